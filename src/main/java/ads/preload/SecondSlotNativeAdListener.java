/*
 * Load callback that stores the second slot's native ad in a shared static field rather than
 * showing it.
 */
package ads.preload;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Keeps the second slot's loaded native ad in AdPreloader.secondSlotInterstitial, where the ad
 * containers pick it up.
 */
public final class SecondSlotNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    /**
     * One shared instance handles every load, and a newly loaded ad overwrites the stored one, so
     * only the latest is kept.
     */
    public static final SecondSlotNativeAdListener INSTANCE = new SecondSlotNativeAdListener();

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        AdPreloader.secondSlotInterstitial = nativeAd;
    }
}
