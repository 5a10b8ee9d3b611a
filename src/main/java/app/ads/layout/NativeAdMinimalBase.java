/*
 * Abstract data-binding base for a minimal native ad layout built from plain Android views, with a
 * Button as the call to action. It keeps five of its views as final public fields and stores the
 * llFullNativeBanner argument as containerLayout.
 */
package app.ads.layout;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class NativeAdMinimalBase extends ViewDataBinding {
    public final TextView bodyView;
    public final Button ctaButton;
    public final ImageView iconView;
    public final LinearLayout containerLayout;
    public final TextView primaryView;

    /**
     * Position decides which view lands in each field, so callers must pass body, cta, icon,
     * llFullNativeBanner and primary in exactly these slots of the argument list.
     */
    public NativeAdMinimalBase(Object _bindingComponent, View _root,
                                 int _localFieldCount, TextView adAdvertiserView,
                                 TextView adPriceView, TextView adStoreView, TextView body,
                                 Button cta, ImageView icon,
                                 LinearLayout llFullNativeBanner, TextView primary, RatingBar ratingBar,
                                 TextView tvIdTag
    ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.bodyView = body;
        this.ctaButton = cta;
        this.iconView = icon;
        this.containerLayout = llFullNativeBanner;
        this.primaryView = primary;
    }
}
