/*
 * Application subclass that, at process start, gives WebView a per-process data directory and
 * registers itself and an AppOpenManagerRecent for activity and process lifecycle callbacks. It
 * then runs an initialization sequence whose completion is reported to a Google Mobile Ads
 * OnInitializationCompleteListener, and finally initializes the Audience Network SDK. Static
 * fields hold ad unit ids, switches and promotion URLs. openQureka reads chromeTabsEnabled and the
 * seven promoUrl fields to open one random URL in a Chrome custom tab. Process foreground events
 * reach onMoveToForeground through SdkAppController_LifecycleAdapter.
 */
package com.sdk.ads;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.webkit.WebView;
import android.widget.Toast;

import beauty.photoeditor.collagemaker.R;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.sdk.ads.ads.AppOpenManagerRecent;

import e.f.b.c.a.z.a.m2;
import e.f.b.c.a.z.a.n2;
import e.f.b.c.a.z.a.q2;
import e.f.b.c.a.z.a.r2;
import e.f.b.c.a.z.a.t_2;
import e.f.b.c.j.a.iv;
import e.f.b.c.j.a.ke0;
import e.f.b.c.j.a.q40;
import e.f.b.c.j.a.xt;
import e.f.b.c.j.a.yd0;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.Map;
import java.util.Objects;
import java.util.Random;

public class SdkAppController extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Of these settings, the shown code reads only chromeTabsEnabled and promoUrl1 to promoUrl7,
     * all in openQureka. With the default "off", openQureka does nothing.
     */
    public static String promoUrl2 = "http://offers.example/";
    public static String promoUrl3 = "http://offers.example/";
    public static String promoUrl4 = "https://www.play.example/?id=YOUR_PARTNER_ID";
    public static String promoUrl5 = "https://www.play.example/?id=YOUR_PARTNER_ID";
    public static String promoUrl6 ="https://www.play.example/?id=YOUR_PARTNER_ID";
    public static String promoUrl7 = "https://www.play.example/?id=YOUR_PARTNER_ID";
    public static String adsStatus = "off";
    public static int launchCount = 0;
    public static String chromeTabsEnabled = "off";
    public static String secondaryFeatureFlag = "off";
    public static String qurekaStatus = "off";
    public static String primaryInterstitialId = "";
    public static String backupInterstitialId = "";
    public static String appOpenAdUnitId = "";
    public static String appOpenFallbackAdUnitId = "";
    public static String nativeAdUnitId = "";
    public static String nativeFallbackAdUnitId = "";
    public static String bannerAdUnitId = "";
    public static String exitBannerAdUnitId = "";
    public static String facebookNativeId = "";
    public static String admobNativeId = "";
    public static String facebookInterstitialId = "";
    public static String facebookNativeBannerId = "";
    public static String promoUrl1 = "http://offers.example/";

    /**
     * Holds the most recently started activity; it is null until the first activity starts.
     */
    public Activity mCurrentActivity = null;

    @Override
    public void onCreate() {
        super.onCreate();

        try {
            // Application.getProcessName and WebView.setDataDirectorySuffix both need API 28. From
            // API 28 WebView refuses to share one data directory between processes. The suffix
            // must be set before any WebView is created in the process; otherwise the
            // IllegalStateException it throws is caught below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName =
                        Application.getProcessName();
                WebView.setDataDirectorySuffix(processName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This instance is registered both as an activity callback (to track mCurrentActivity) and
        // as a process lifecycle observer (ON_START reaches onMoveToForeground).
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        registerActivityLifecycleCallbacks(new AppOpenManagerRecent(this));

        OnInitializationCompleteListener listener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initStatus) {
                Map<String, AdapterStatus> statusMap = initStatus.getAdapterStatusMap();
                for (String adapterName : statusMap.keySet()) {
                    AdapterStatus adapterStatus = statusMap.get(adapterName);
                    String.format(
                    "Adapter name: %s, Description: %s, Latency: %d",adapterName,adapterStatus.getDescription(),adapterStatus.getLatency());
                }
            }
        };

        r2 adsManager = r2.b();
        // Only the first caller starts the initialization; later callers are queued or notified directly.
        boolean startInit = false;
        synchronized (adsManager.a_4) {
            if (!adsManager.c) {
                if (!adsManager.d) {
                    adsManager.c = true;
                    adsManager.b.add(listener);
                    startInit = true;
                } else {
                    listener.onInitializationComplete(adsManager.a());
                }
            } else {
                adsManager.b.add(listener);
            }
        }
        if (startInit) {
            synchronized (adsManager.e_4) {
                try {
                    adsManager.e(this) ;
                    adsManager.f.v0(new q2(adsManager));
                    adsManager.f.O0(new q40());
                    Objects.requireNonNull(adsManager.g);
                    Objects.requireNonNull(adsManager.g);
                } catch (RemoteException e) {
                    ke0.h("MobileAdsSettingManager initialization failed", e);
                }
                xt.c(this) ;
                boolean bgThreadFlag =
                        ((Boolean) iv.a.e()).booleanValue() ;

                // Three branches, checked in order. If iv.a.e() and the xt.H7 value are both true,
                // m2 runs on yd0.a. Otherwise, if iv.b.e() and xt.H7 are true, n2 runs on yd0.b.
                // Otherwise adsManager.d(this) runs right here on the main thread inside onCreate.
                if (bgThreadFlag
                        && ((Boolean)t_2.d.c.a(xt.H7)).booleanValue()) {
                    ke0.b("Initializing on bg thread");
                    yd0.a.execute(new m2(adsManager,this,listener));
                }
                else if (((Boolean)iv.b.e()).booleanValue()
                        && ((Boolean)t_2.d.c.a(xt.H7)).booleanValue()) {
                    yd0.b.execute(new n2(adsManager,this,listener));
                }
                else {
                    ke0.b("Initializing on calling thread");
                    adsManager.d(this) ;
                }
            }
        }
        // Called whether or not this call started the initialization above.
        AudienceNetworkAds.initialize(this);
    }

    /**
     * Called on the process ON_START event; the body is empty, so going to the foreground changes
     * nothing here.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {

        mCurrentActivity = activity;
        activity.getLocalClassName();
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public static void openQureka(final Context context) {
        // Does nothing unless chromeTabsEnabled is "on", compared ignoring case.
        if (chromeTabsEnabled.equalsIgnoreCase("on")) {
            String url;
            // nextInt(7) yields 0 to 6, so choice is 1 to 7 with equal odds. For example, 0 gives
            // promoUrl1 and 6 falls to the else branch, giving promoUrl7.
            int choice = new Random().nextInt(7) + 1;
            if (choice == 1) {
                url = promoUrl1;
            } else if (choice == 2) {
                url = promoUrl2;
            } else if (choice == 3) {
                url = promoUrl3;
            } else if (choice == 4) {
                url = promoUrl4;
            } else if (choice == 5) {
                url = promoUrl5;
            } else if (choice == 6) {
                url = promoUrl6;
            } else {
                url = promoUrl7;
            }
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().setToolbarColor(ContextCompat.getColor(context, R.color.chrome_tab_color)).build();
            // Pinning the package makes the launch throw ActivityNotFoundException when Chrome is
            // not installed, which triggers the fallback below.
            customTabsIntent.intent.setPackage("com.android.chrome");

            try {
                customTabsIntent.launchUrl(context, Uri.parse(url));
            } catch (ActivityNotFoundException e) {
                // Chrome is missing: fall back to any browser.
                Intent fallbackIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // NEW_TASK lets the fallback start from a non-activity context such as the
                // application.
                fallbackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(fallbackIntent);
                } catch (ActivityNotFoundException ignored) {
                    // If no app handles ACTION_VIEW either, the user sees a short toast and
                    // nothing is thrown to the caller.
                    Toast.makeText(context, "Supported browser not available!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
