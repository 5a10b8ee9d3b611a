package ads.preload;

import com.sdk.ads.SdkAppController;
import com.sdk.ads.ads.AppOpenManagerRecent;

import e.f.b.c.a.l_2;

/**
 * With this code, b clears the ad, resets isShowing and reloads unless ads are "off". e marks the
 * ad as showing, and b and c set InterstitialManager.adState to "StrClosed".
 */
public class AppOpenCallback extends l_2 {
    public final AppOpenManagerRecent appOpenManager;


    public AppOpenCallback(final AppOpenManagerRecent appOpenManagerRecent) {
        this.appOpenManager = appOpenManagerRecent;
    }

    @Override
    public void b() {
        appOpenManager.appOpenAd = null;
        appOpenManager.isShowing = false;
        if (!SdkAppController.adsStatus.equalsIgnoreCase("off")) {
            appOpenManager.loadAd();
        }


        InterstitialManager.adState = "StrClosed";
    }

    @Override
    public void c(e.f.b.c.a.a adError) {
        InterstitialManager.adState = "StrClosed";
    }

    @Override
    public void d() {

    }

    @Override
    public void e() {
        InterstitialManager.adState = "StrOpen";

        appOpenManager.isShowing = true;
    }


}
