/*
 * Keeps one app-open ad cached and shows it when the app process comes back to the foreground. The
 * constructor registers this object with the process lifecycle, so each ON_START reaches
 * onMoveToForeground. onActivityStarted records the activity that the ad is shown over. loadAd
 * fills appOpenAd asynchronously, trying the primary unit first and, after one failure, the
 * fallback unit, with the choice tracked by the static retryCount.
 */
package com.sdk.ads.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.sdk.ads.SdkAppController;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import ads.preload.InterstitialManager;
import ads.preload.AppOpenCallback;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

public class AppOpenManagerRecent implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public static String adUnitId = "";
    /**
     * Static, so all instances share it; 0 selects the primary unit and 1 the fallback, and each
     * foreground event resets it to 0.
     */
    public static int retryCount = 0;
    public AppOpenAd appOpenAd = null;
    public Activity currentActivity;
    public boolean isShowing=false;
    public final Context context;

    public AppOpenManagerRecent(Context cont) {
        this.context = cont;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    public void loadAd() {
        // A cached ad is kept until it is shown, so repeated foreground events do not start
        // overlapping requests.
        if (appOpenAd != null) {
            return;
        }

        // Trace: the first call with 0 uses the primary unit; a failure sets it to 1 and the
        // reload uses the fallback; a failure there sees 1 and stops.
        if (retryCount == 0)
            adUnitId = SdkAppController.appOpenAdUnitId;
        else if (retryCount == 1)
            adUnitId = SdkAppController.appOpenFallbackAdUnitId;

        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                appOpenAd = null;
                // Retry once with the fallback ad unit
                if (retryCount == 0) {
                    // The count rises before the recursive call, so the reload picks the fallback
                    // unit and cannot retry again.
                    retryCount++;
                    loadAd();
                }
            }

            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
            }
        };

        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(context, adUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }


    /**
     * Shows a loaded ad when the app comes to the foreground, otherwise loads one.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // An ad is shown only when InterstitialManager's state reads StrClosed, ignoring case; any
        // other state just loads.
        if (InterstitialManager.adState.equalsIgnoreCase("StrClosed")) {
            if (!isShowing && appOpenAd != null) {
                AppOpenCallback fullScreenContentCallback =
                        new AppOpenCallback(this);
                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                // The ad appears over the activity last recorded by onActivityStarted.
                appOpenAd.show(currentActivity);
                // Resetting lets the next load start again from the primary unit.
                retryCount = 0;
            } else {
                // Loading is skipped when the flag reads off, ignoring case.
                if(!SdkAppController.secondaryFeatureFlag.equalsIgnoreCase("off"))
                    loadAd();
                retryCount = 0;
            }
        }else{
            if(!SdkAppController.secondaryFeatureFlag.equalsIgnoreCase("off"))
                loadAd();
            retryCount = 0;
        }
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Do nothing.
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Stored so that onMoveToForeground has an activity to show the ad over.
        currentActivity = activity;
        currentActivity.getLocalClassName();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Do nothing.
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Do nothing.
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Do nothing.
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // Do nothing.
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Do nothing.
    }

}
