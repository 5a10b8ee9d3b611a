/*
 * Drives InterstitialManager.showInterstitial the way screens call it, with SdkAppController's
 * static settings choosing the ad units and feature switches. Loads, shows and dismissals complete
 * only when the main looper is idled, so each test alternates calls with idle() and then reads the
 * manager's static fields (primaryAd, secondaryAd, adState, showCounter) and
 * FacebookInterstitialLoader's flags. Every test starts with the feature flag on and launchCount
 * 2, and AdState.reset afterwards clears the shared static state.
 */
package ads.preload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import beauty.photoeditor.collagemaker.R;

import com.sdk.ads.SdkAppController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Interstitials between screens: InterstitialManager.showInterstitial as the screens call it. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialManagerTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkAppController.secondaryFeatureFlag = "on";
        // With launchCount 2, the first call below starts a load, the second only counts and the
        // third shows, so shows fall on the third and fifth calls.
        SdkAppController.launchCount = 2;
    }

    @After
    public void tearDown() {
        // The manager's ads and counters are static fields, so without this one test's loaded ads
        // and counters would carry into the next.
        AdState.reset();
    }

    /**
     * Runs every task pending on the main looper; load results and ad dismissals are delivered
     * there in these tests.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void everyLaunchCountThCallShowsTheFirstReadyAdMobAd() {
        SdkAppController.primaryInterstitialId = "inter-unit";
        InterstitialManager.showInterstitial(activity);
        idle();
        assertNotNull(InterstitialManager.primaryAd);
        InterstitialManager.showInterstitial(activity);
        assertEquals("StrClosed", InterstitialManager.adState);
        InterstitialManager.showInterstitial(activity);
        assertEquals("StrOpen", InterstitialManager.adState);
        idle();
        // After the first ad closes, the primary slot is empty and the secondary slot holds the
        // next ad, so the fifth call below shows from the secondary slot.
        assertEquals("StrClosed", InterstitialManager.adState);
        assertNull(InterstitialManager.primaryAd);
        assertNotNull(InterstitialManager.secondaryAd);
        InterstitialManager.showInterstitial(activity);
        InterstitialManager.showInterstitial(activity);
        assertEquals("StrOpen", InterstitialManager.adState);
        idle();
        assertNull(InterstitialManager.secondaryAd);
    }

    @Test
    public void facebookInterstitialsWhenBothAdMobUnitsFail() {
        // launchCount 1 makes every call try to show rather than only count.
        SdkAppController.launchCount = 1;
        SdkAppController.facebookInterstitialId = "fb-inter";
        SdkAppController.primaryInterstitialId = "inter-unit";
        InterstitialManager.showInterstitial(activity);
        idle();
        // The AdMob ad shows; its units then fail for the second slot, which loads Facebook's.
        SdkAppController.primaryInterstitialId = "";
        InterstitialManager.showInterstitial(activity);
        idle();
        assertTrue(FacebookInterstitialLoader.secondaryFbLoaded);
        InterstitialManager.showInterstitial(activity);
        assertEquals("StrOpen", InterstitialManager.adState);
        // Showing the Facebook ad clears its loaded flag, so the same ad is never shown twice.
        assertFalse(FacebookInterstitialLoader.secondaryFbLoaded);
        idle();
        // Meanwhile the first slot's units failed too, which loaded Facebook's first ad.
        assertNull(InterstitialManager.primaryAd);
        assertTrue(FacebookInterstitialLoader.primaryFbLoaded);
        InterstitialManager.showInterstitial(activity);
        assertEquals("StrOpen", InterstitialManager.adState);
        assertFalse(FacebookInterstitialLoader.primaryFbLoaded);
        idle();
        assertEquals("StrClosed", InterstitialManager.adState);
    }

    @Test
    public void promoDialogWhenNoAdIsReady() {
        // No unit ids are set, so no ad can be ready, and with chromeTabsEnabled on the call shows
        // InterstitialDialog instead.
        SdkAppController.launchCount = 1;
        SdkAppController.chromeTabsEnabled = "on";
        InterstitialManager.showInterstitial(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof InterstitialDialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.mRelative).performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());

        final int[] closed = {0};
        // Built directly with a callback that counts invocations, so the test can check that
        // closing calls it exactly once.
        InterstitialDialog own = new InterstitialDialog(activity, () -> closed[0]++);
        own.show();
        own.findViewById(R.id.ImgClose).performClick();
        idle();
        assertFalse(own.isShowing());
        assertEquals(1, closed[0]);
    }

    @Test
    public void switchOffOrLaunchCountZeroShowsAndLoadsNothing() {
        SdkAppController.primaryInterstitialId = "inter-unit";
        SdkAppController.secondaryFeatureFlag = "off";
        InterstitialManager.showInterstitial(activity);
        SdkAppController.secondaryFeatureFlag = "on";
        SdkAppController.launchCount = 0;
        // launchCount 0 stops showing as well as the off flag does; neither call counts a show or
        // starts a load.
        InterstitialManager.showInterstitial(activity);
        idle();
        assertEquals(0, InterstitialManager.showCounter);
        assertNull(InterstitialManager.primaryAd);
    }
}
