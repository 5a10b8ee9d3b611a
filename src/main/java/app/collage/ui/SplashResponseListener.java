/*
 * Takes the JSON delivered by a Volley request, copies it into static SdkAppController fields, and
 * then calls leaveSplash. leaveSplash reads secondaryFeatureFlag and either starts an ad load with
 * a countdown on the activity, or posts a SplashStartRunnable to the main thread that calls back
 * through this listener.
 */
package app.collage.ui;

import beauty.photoeditor.collagemaker.activities.SplashScreenActivity;

import android.os.Handler;
import android.os.Looper;

import ads.preload.InterstitialHelper;

import com.android.volley.Response;
import com.sdk.ads.SdkAppController;

import org.json.JSONObject;

/**
 * Stores the remote config and leaves the splash. SplashStartRunnable reads the activity to open the
 * next screen.
 */
public class SplashResponseListener implements Response.Listener<JSONObject> {
    /**
     * Passed to InterstitialHelper.loadAd, and it is also the activity whose countdown is started.
     */
    public final SplashScreenActivity activity;

    public SplashResponseListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    /**
     * Each config field takes the value of the JSON key of its own name; an absent key keeps the
     * field's current value.
     */
    @Override
    public void onResponse(JSONObject response) {
        SdkAppController.adsStatus = response.optString("adsStatus", SdkAppController.adsStatus);
        // optInt also accepts a numeric string such as "3". A value it cannot read as a number
        // falls back to the current count.
        SdkAppController.launchCount = response.optInt("launchCount", SdkAppController.launchCount);
        SdkAppController.chromeTabsEnabled = response.optString("chromeTabsEnabled", SdkAppController.chromeTabsEnabled);
        SdkAppController.secondaryFeatureFlag = response.optString("secondaryFeatureFlag", SdkAppController.secondaryFeatureFlag);
        SdkAppController.qurekaStatus = response.optString("qurekaStatus", SdkAppController.qurekaStatus);
        SdkAppController.primaryInterstitialId = response.optString("primaryInterstitialId", SdkAppController.primaryInterstitialId);
        SdkAppController.backupInterstitialId = response.optString("backupInterstitialId", SdkAppController.backupInterstitialId);
        SdkAppController.appOpenAdUnitId = response.optString("appOpenAdUnitId", SdkAppController.appOpenAdUnitId);
        SdkAppController.appOpenFallbackAdUnitId = response.optString("appOpenFallbackAdUnitId", SdkAppController.appOpenFallbackAdUnitId);
        // These five fields read the keys settingY, settingU, settingS, settingW and settingP
        // rather than keys matching their names, so a response must carry those keys to change
        // them.
        SdkAppController.nativeAdUnitId = response.optString("settingY", SdkAppController.nativeAdUnitId);
        SdkAppController.nativeFallbackAdUnitId = response.optString("settingU", SdkAppController.nativeFallbackAdUnitId);
        SdkAppController.bannerAdUnitId = response.optString("settingS", SdkAppController.bannerAdUnitId);
        SdkAppController.exitBannerAdUnitId = response.optString("settingW", SdkAppController.exitBannerAdUnitId);
        SdkAppController.facebookNativeId = response.optString("settingP", SdkAppController.facebookNativeId);
        SdkAppController.admobNativeId = response.optString("admobNativeId", SdkAppController.admobNativeId);
        SdkAppController.facebookInterstitialId = response.optString("facebookInterstitialId", SdkAppController.facebookInterstitialId);
        SdkAppController.facebookNativeBannerId = response.optString("facebookNativeBannerId", SdkAppController.facebookNativeBannerId);
        // This runs last because leaveSplash reads secondaryFeatureFlag, which has just been
        // written above.
        leaveSplash();
    }

    /**
     * With interstitial ads on, the splash waits for its interstitial; otherwise it opens the next
     * screen at once.
     */
    public void leaveSplash() {
        // The comparison ignores case, so "ON" or "On" also take the ad path; any other value
        // opens the next screen.
        if (SdkAppController.secondaryFeatureFlag.equalsIgnoreCase("on")) {
            InterstitialHelper.loadAd(activity);
            activity.startAdCountdown();
        } else {
            // Posting to the main looper runs openNextScreen on the UI thread after this callback
            // returns, whichever thread delivered the response.
            new Handler(Looper.getMainLooper()).post(new SplashStartRunnable(this));
        }
    }
}
