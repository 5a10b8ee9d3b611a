/*
 * Abstract data-binding base for the simple native ad layout built on the Google Mobile Ads
 * NativeAdView. It keeps that view as a final public field and takes nine view parameters in the
 * order NativeAdSimpleBinding casts them from its mapped array.
 */
package app.ads.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class NativeAdSimpleBase extends ViewDataBinding {
    public final NativeAdView nativeAdView;

    public NativeAdSimpleBase(Object _bindingComponent, View _root,
                                  int _localFieldCount, TextView body, TextView cta,
                                  CardView cvIcon, ImageView icon, NativeAdView nativeAdView,
                                  TextView primary, RatingBar ratingBar, TextView secondary,
                                  TextView tvIdTag

    ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.nativeAdView = nativeAdView;
    }
}
