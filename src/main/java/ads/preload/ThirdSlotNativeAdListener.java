/*
 * Load callback that stores the third slot's native ad in a shared static field instead of showing
 * it.
 */
package ads.preload;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Keeps the third slot's loaded native ad in AdPreloader.thirdSlotInterstitial, where the ad
 * containers pick it up.
 */
public final class ThirdSlotNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    /**
     * The one shared instance serves all loads, and each new ad replaces the previous one, so the
     * last to arrive wins.
     */
    public static final ThirdSlotNativeAdListener INSTANCE = new ThirdSlotNativeAdListener();

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        AdPreloader.thirdSlotInterstitial = nativeAd;
    }
}
