/*
 * Abstract data-binding base for the compact native ad layout, built on the Google Mobile Ads
 * NativeAdView and MediaView types. Of its eight view parameters only the NativeAdView is kept, as
 * a final public field, and the parameters follow NativeAdCompactBinding's cast order.
 */
package app.ads.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class NativeAdCompactBase extends ViewDataBinding {
    public final NativeAdView nativeAdView;

    public NativeAdCompactBase(Object _bindingComponent, View _root,
                               int _localFieldCount, TextView body, TextView cta,
                               ImageView icon, MediaView mediaView, NativeAdView nativeAdView,
                               TextView primary, RatingBar ratingBar, TextView secondary
                               ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.nativeAdView = nativeAdView;
    }
}
