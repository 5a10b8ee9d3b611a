/*
 * Load listener for the fallback banner in BannerAdLoader. A load marks it ready, while an error
 * or a logged impression drops the ad and its flag so that showBanner can request another.
 */
package ads.preload;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

public class BannerAdListener implements NativeAdListener {

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Checks the static fallback field rather than the ad passed in; a null or invalidated one
        // leaves fallbackLoaded false.
        if (BannerAdLoader.fallbackBannerAd == null) {
            return;
        }
        if (BannerAdLoader.fallbackBannerAd.isAdInvalidated()) {
            return;
        }

        if (BannerAdLoader.fallbackBannerAd != null) {
            BannerAdLoader.fallbackBannerAd.unregisterView();
        }
        BannerAdLoader.fallbackLoaded = true;

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        adError.getErrorMessage();
        BannerAdLoader.fallbackBannerAd = null;
        BannerAdLoader.fallbackLoaded = false;
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        BannerAdLoader.fallbackBannerAd = null;
        BannerAdLoader.fallbackLoaded = false;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}
