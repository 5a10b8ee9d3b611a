/*
 * Tracks the load of NativeAdManager.exitNativeAd, the backup Facebook native ad. Success marks it
 * ready for showNativeAd, while an error or a logged impression clears both fields so that a later
 * showNativeAd call can request a new one.
 */
package ads.preload;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

public class FacebookNativeListener implements NativeAdListener {

    @Override
    public void onAdLoaded(Ad ad) {
        NativeAd exitNativeAd = NativeAdManager.exitNativeAd;

        // Unlike the listener in loadNativeAd, this does not compare the callback's ad with the
        // field, so a load marks whatever exitNativeAd holds now as ready.
        if (exitNativeAd != null && !exitNativeAd.isAdInvalidated()) {
            if (exitNativeAd != null) {
                exitNativeAd.unregisterView();
            }
            NativeAdManager.exitNativeAdLoaded = true;
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        adError.getErrorMessage();
        NativeAdManager.exitNativeAd = null;
        NativeAdManager.exitNativeAdLoaded = false;
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Once the ad has logged an impression, clearing both fields keeps showNativeAd from
        // rendering it again.
        NativeAdManager.exitNativeAd = null;
        NativeAdManager.exitNativeAdLoaded = false;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
