package ads.preload;

import com.sdk.ads.SdkAppController;
import com.sdk.ads.ads.AppOpenManagerRecent;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * With this code, a dismissal clears the ad, resets isShowing and reloads unless ads are "off". A show
 * marks the ad as showing, and a dismissal or failed show sets InterstitialManager.adState to "StrClosed".
 */
public class AppOpenCallback extends FullScreenContentCallback {
    public final AppOpenManagerRecent appOpenManager;


    public AppOpenCallback(final AppOpenManagerRecent appOpenManagerRecent) {
        this.appOpenManager = appOpenManagerRecent;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        appOpenManager.appOpenAd = null;
        appOpenManager.isShowing = false;
        if (!SdkAppController.adsStatus.equalsIgnoreCase("off")) {
            appOpenManager.loadAd();
        }


        InterstitialManager.adState = "StrClosed";
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        InterstitialManager.adState = "StrClosed";
    }

    @Override
    public void onAdImpression() {

    }

    @Override
    public void onAdShowedFullScreenContent() {
        InterstitialManager.adState = "StrOpen";

        appOpenManager.isShowing = true;
    }


}
