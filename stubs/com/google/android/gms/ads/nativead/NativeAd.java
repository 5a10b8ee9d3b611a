// Stand-in for Google Mobile Ads' com.google.android.gms.ads.nativead.NativeAd and its
// OnNativeAdLoadedListener: a loaded native ad (texts made from its unit id, see e.f.b.c.a.c0.b).
package com.google.android.gms.ads.nativead;

public class NativeAd extends e.f.b.c.a.c0.b {
    public NativeAd(String adUnitId) {
        super(adUnitId);
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
