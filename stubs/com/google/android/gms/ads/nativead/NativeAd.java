// Stand-in for Google Mobile Ads' com.google.android.gms.ads.nativead.NativeAd and its
// OnNativeAdLoadedListener: a loaded native ad (texts made from its unit id, see e.f.b.c.a.c0.b)
// that keeps its loader's ad listener, told of the impression once a NativeAdView shows the ad.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.AdListener;

public class NativeAd extends e.f.b.c.a.c0.b {
    final AdListener adListener;

    public NativeAd(String adUnitId, AdListener adListener) {
        super(adUnitId);
        this.adListener = adListener;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
