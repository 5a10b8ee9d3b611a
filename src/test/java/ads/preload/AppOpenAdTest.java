/*
 * Robolectric tests of the app-open ad. setUp finds the AppOpenManagerRecent that the test
 * Application registered as an activity lifecycle callback, trims the process lifecycle's
 * observers down to it and the Application, and switches ads on. Each test fires ON_STOP then
 * ON_START on the process lifecycle to act out a return to the app, and idles the main looper so
 * that queued loads and dismissals finish. AdState.reset in tearDown clears the shared static
 * state.
 */
package ads.preload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Lifecycling;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.sdk.ads.SdkAppController;
import com.sdk.ads.ads.AppOpenManagerRecent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app-open ad: the AppOpenManagerRecent the Application starts, told by the process lifecycle
 * that the app went to the background and came back.
 */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
    private Activity activity;
    private AppOpenManagerRecent appOpen;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // mActivityLifecycleCallbacks is Application's private list, so it is read by reflection.
        List<?> callbacks = ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "mActivityLifecycleCallbacks");
        for (Object callback : callbacks) {
            if (callback instanceof AppOpenManagerRecent) {
                appOpen = (AppOpenManagerRecent) callback;
            }
        }
        // The process lifecycle outlives the Application Robolectric makes for each test: drop the
        // observers earlier tests' Applications left on it, as a fresh process has none.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        Iterable<Map.Entry<LifecycleObserver, ?>> observers = ReflectionHelpers.getField(process, "mObserverMap");
        List<LifecycleObserver> stale = new ArrayList<>();
        for (Map.Entry<LifecycleObserver, ?> observer : observers) {
            // Only this test's Application and its manager are kept.
            if (observer.getKey() != appOpen && observer.getKey() != RuntimeEnvironment.getApplication()) {
                stale.add(observer.getKey());
            }
        }
        for (LifecycleObserver observer : stale) {
            process.removeObserver(observer);
        }
        SdkAppController.secondaryFeatureFlag = "on";
        SdkAppController.adsStatus = "on";
    }

    @After
    public void tearDown() {
        AdState.reset();
    }

    /** The app goes to the background and comes back. */
    private static void returnToForeground() {
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // ON_STOP comes first so that ON_START is a real change of state; a registry that is
        // already started would treat ON_START alone as no change.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aReturnShowsTheLoadedAdOnTheCurrentActivityAndItsDismissalLoadsTheNext() {
        // The manager follows the resumed activity through its lifecycle callbacks.
        assertSame(activity, appOpen.currentActivity);
        SdkAppController.appOpenAdUnitId = "open-unit";
        // The first return only starts a load, since no ad was ready; the idle finishes it.
        returnToForeground();
        idle();
        assertNotNull(appOpen.appOpenAd);
        // Not over an interstitial that is on screen.
        SdkAppController.launchCount = 1;
        SdkAppController.primaryInterstitialId = "inter-unit";
        // Two calls with an idle between them put an interstitial on screen, so the return just
        // after must not show the app-open ad.
        InterstitialManager.showInterstitial(activity);
        idle();
        InterstitialManager.showInterstitial(activity);
        returnToForeground();
        assertFalse(appOpen.isShowing);
        // Idling lets the interstitial close; the next return then shows the app-open ad and sets
        // adState to StrOpen.
        idle();
        returnToForeground();
        assertTrue(appOpen.isShowing);
        assertEquals("StrOpen", InterstitialManager.adState);
        // Idling dismisses it: adState goes back to StrClosed and a new ad has loaded in its
        // place.
        idle();
        assertEquals("StrClosed", InterstitialManager.adState);
        assertNotNull(appOpen.appOpenAd);
        returnToForeground();
        // Ads are switched off after this return shows the ad and before its dismissal runs, so
        // the reload after dismissal leaves appOpenAd null.
        SdkAppController.adsStatus = "off";
        idle();
        assertNull(appOpen.appOpenAd);
    }

    @Test
    public void emptyUnitFallsBackToTheSecondUnitAndSwitchOffLoadsNothing() {
        // With the secondary feature flag off nothing loads, even with a unit set.
        SdkAppController.secondaryFeatureFlag = "off";
        SdkAppController.appOpenAdUnitId = "open-unit";
        returnToForeground();
        idle();
        assertNull(appOpen.appOpenAd);
        SdkAppController.secondaryFeatureFlag = "on";
        // An empty primary unit with no fallback unit loads nothing either.
        SdkAppController.appOpenAdUnitId = "";
        returnToForeground();
        idle();
        assertNull(appOpen.appOpenAd);
        // With a fallback unit set, the next return loads from it and the one after shows it.
        SdkAppController.appOpenFallbackAdUnitId = "fallback-unit";
        returnToForeground();
        idle();
        returnToForeground();
        assertEquals("StrOpen", InterstitialManager.adState);
        // Ads go off before the final idle, as in the first test.
        SdkAppController.adsStatus = "off";
        idle();
    }

    @Test
    public void theLifecycleLibraryCallsTheGeneratedAdapters() throws Exception {
        // lifecycleEventObserver is private in Lifecycling, so it is called by reflection; it
        // returns the wrapper the library will use for an observer.
        Method observerFor = Lifecycling.class.getDeclaredMethod("lifecycleEventObserver", Object.class);
        observerFor.setAccessible(true);
        Application app = RuntimeEnvironment.getApplication();
        for (Object observer : new Object[]{app, appOpen}) {
            // SingleGeneratedAdapterObserver means a generated adapter class was found for the
            // observer, so lifecycle events reach it through generated code and not through
            // reflective method calls.
            assertEquals("SingleGeneratedAdapterObserver", observerFor.invoke(null, observer).getClass().getSimpleName());
        }
    }
}
