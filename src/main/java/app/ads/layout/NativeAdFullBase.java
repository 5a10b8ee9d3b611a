/*
 * Abstract data-binding base for the full native ad layout, using the Google Mobile Ads
 * NativeAdView and MediaView plus CardView wrappers for the icon and media. It keeps only the
 * NativeAdView in a final public field, and its eleven view parameters follow the order
 * NativeAdFullBinding casts them in.
 */
package app.ads.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class NativeAdFullBase extends ViewDataBinding {
    public final NativeAdView nativeAdView;

    public NativeAdFullBase(Object _bindingComponent, View _root,
                               int _localFieldCount, TextView body, TextView cta,
                               CardView cvIcon, CardView cvMedia, ImageView icon,
                               MediaView mediaView, NativeAdView nativeAdView,
                               TextView primary, RatingBar ratingBar, TextView secondary,
                               TextView tvIdTag
                               ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.nativeAdView = nativeAdView;
    }
}
