// Stand-in for Google Mobile Ads' com.google.android.gms.ads.nativead.NativeAdView: a plain
// FrameLayout that takes the asset views it is given; showing an ad reports its impression to the
// ad's loader listener on the next main-looper turn.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
    }

    public void setBodyView(View view) {
    }

    public void setCallToActionView(View view) {
    }

    public void setAdvertiserView(View view) {
    }

    public void setMediaView(MediaView view) {
    }

    /**
     * Reports the impression at once, on screen or not, and the asset setters above ignore their
     * views, unlike the SDK.
     */
    public void setNativeAd(NativeAd ad) {
        new Handler(Looper.getMainLooper()).post(ad.adListener::onAdImpression);
    }
}
