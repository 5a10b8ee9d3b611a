/*
 * Load callback that stores the first slot's native ad in a shared static field instead of showing
 * it.
 */
package ads.preload;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Keeps the first slot's loaded native ad in AdPreloader.firstSlotInterstitial, where the ad
 * containers pick it up.
 */
public final class FirstSlotNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    /**
     * One shared instance serves every load, and each new ad replaces the one stored before, so
     * the last to arrive wins.
     */
    public static final FirstSlotNativeAdListener INSTANCE = new FirstSlotNativeAdListener();

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        AdPreloader.firstSlotInterstitial = nativeAd;
    }
}
