/*
 * Test helper that each test class's @After calls. Static fields keep their values from one test
 * to the next in the same run, so without it the remote config strings and the ad managers' held
 * ads, flags and counters would leak between tests. Switches go back to "off", unit ids to "", ads
 * to null, flags to false, counters and slot states to 0, and InterstitialManager.adState to
 * "StrClosed".
 */
package ads.preload;

import com.sdk.ads.SdkAppController;
import com.sdk.ads.ads.AppOpenManagerRecent;

/** Puts the remote config and the ad code's shared (static) state back as a fresh start has them. */
final class AdState {
    static void reset() {
        SdkAppController.adsStatus = "off";
        SdkAppController.launchCount = 0;
        SdkAppController.chromeTabsEnabled = "off";
        SdkAppController.secondaryFeatureFlag = "off";
        SdkAppController.qurekaStatus = "off";
        // A chained assignment gives every field in the line the same value.
        SdkAppController.primaryInterstitialId = SdkAppController.backupInterstitialId = "";
        SdkAppController.appOpenAdUnitId = SdkAppController.appOpenFallbackAdUnitId = "";
        SdkAppController.nativeAdUnitId = SdkAppController.nativeFallbackAdUnitId = SdkAppController.bannerAdUnitId = "";
        SdkAppController.exitBannerAdUnitId = SdkAppController.facebookNativeId = SdkAppController.admobNativeId = "";
        SdkAppController.facebookInterstitialId = SdkAppController.facebookNativeBannerId = "";
        InterstitialManager.primaryAd = InterstitialManager.secondaryAd = null;
        InterstitialManager.primaryLoading = InterstitialManager.secondaryLoading = false;
        InterstitialManager.firstLoadStep = InterstitialManager.secondLoadStep = InterstitialManager.showCounter = 0;
        // StrClosed is also the state AppOpenAdTest sees once a shown ad is dismissed, so the
        // reset matches an app with no ad on screen.
        InterstitialManager.adState = "StrClosed";
        FacebookInterstitialLoader.primaryFbAd = FacebookInterstitialLoader.secondaryFbAd = null;
        FacebookInterstitialLoader.primaryFbLoaded = FacebookInterstitialLoader.secondaryFbLoaded = false;
        NativeAdManager.nativeAd = NativeAdManager.exitNativeAd = null;
        NativeAdManager.nativeAdLoaded = NativeAdManager.exitNativeAdLoaded = false;
        BannerAdLoader.bannerAd = BannerAdLoader.fallbackBannerAd = null;
        BannerAdLoader.bannerLoaded = BannerAdLoader.fallbackLoaded = false;
        // Slot states return to 0; AdPreloaderTest expects 1 after a successful load.
        AdPreloader.firstSlotState = AdPreloader.secondSlotState = AdPreloader.thirdSlotState = AdPreloader.fourthSlotState = 0;
        AdPreloader.firstSlotInterstitial = AdPreloader.secondSlotInterstitial = null;
        AdPreloader.thirdSlotInterstitial = AdPreloader.fourthSlotInterstitial = null;
        AdPreloader.firstSlotBanner = AdPreloader.secondSlotBanner = AdPreloader.thirdSlotBanner = AdPreloader.fourthSlotBanner = null;
        AppOpenManagerRecent.retryCount = 0;
    }
}
