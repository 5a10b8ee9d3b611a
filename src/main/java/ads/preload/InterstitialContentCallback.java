/*
 * Full-screen callback that keeps InterstitialHelper and InterstitialManager in step with the
 * splash interstitial and hands control back through InterstitialHelper.callback.
 */
package ads.preload;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Splash interstitial's state as it is shown, dismissed or fails to show; the splash continues
 * through InterstitialHelper.callback once it is gone.
 */
public class InterstitialContentCallback extends FullScreenContentCallback {

    @Override
    public void onAdShowedFullScreenContent() {
        InterstitialHelper.isShowingAd = true;
        InterstitialManager.adState = "StrOpen";
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Dropping the ad means it is never shown twice. InterstitialHelper.callback must be set
        // before the ad shows.
        InterstitialHelper.interstitialAd = null;
        InterstitialHelper.isShowingAd = false;
        InterstitialManager.adState = "StrClosed";
        InterstitialHelper.callback.onAdClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show takes the dismiss path, so the splash still moves on.
        onAdDismissedFullScreenContent();
    }
}
