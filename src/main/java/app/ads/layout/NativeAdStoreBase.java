/*
 * Abstract data-binding base for a store-style native ad layout built from plain Android views,
 * with a Button for the call to action and an ImageView for media. It keeps six views as final
 * public fields: body, cta, icon, media, primary, and the llFullNativeBanner container under the
 * name containerLayout. Its twelve parameters follow the order NativeAdStoreBinding casts them in.
 */
package app.ads.layout;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class NativeAdStoreBase extends ViewDataBinding {
    public final TextView bodyView;
    public final Button ctaButton;
    public final ImageView iconView;
    public final LinearLayout containerLayout;
    public final ImageView mediaView;
    public final TextView primaryView;

    public NativeAdStoreBase(Object _bindingComponent, View _root,
                                 int _localFieldCount, TextView adAdvertiserView,
                                 TextView adPriceView, TextView adStoreView, TextView body,
                                 Button cta, CardView cvMedia, ImageView icon,
                                 LinearLayout llFullNativeBanner, ImageView mediaView,
                                 TextView primary, RatingBar ratingBar, TextView tvIdTag
    ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.bodyView = body;
        this.ctaButton = cta;
        this.iconView = icon;
        this.containerLayout = llFullNativeBanner;
        this.mediaView = mediaView;
        this.primaryView = primary;
    }
}
