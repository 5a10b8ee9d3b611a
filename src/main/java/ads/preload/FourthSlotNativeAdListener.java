/*
 * Load callback that stores the fourth slot's native ad in a shared static field rather than
 * putting it on screen.
 */
package ads.preload;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Keeps the fourth slot's loaded native ad in AdPreloader.fourthSlotInterstitial, where the ad
 * containers pick it up.
 */
public final class FourthSlotNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    /**
     * A single shared instance handles every load, and each newly loaded ad overwrites the stored
     * one, so only the latest is kept.
     */
    public static final FourthSlotNativeAdListener INSTANCE = new FourthSlotNativeAdListener();

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        AdPreloader.fourthSlotInterstitial = nativeAd;
    }
}
