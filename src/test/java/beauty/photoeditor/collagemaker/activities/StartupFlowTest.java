/*
 * Walks through the first-run flow in order: splash, privacy policy, onboarding, language and
 * permissions, then main. The splash is built with no active network so it sends no request, and
 * the tests call its Volley listeners directly to choose a path. The listeners write public static
 * fields on SdkAppController, and the language screen changes the default Locale. Because that
 * state would otherwise carry into later tests, the @After method puts it back. nextStarted idles
 * the main looper before reading the started intent, since some screens start the next activity
 * from a posted task.
 */
package beauty.photoeditor.collagemaker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.collage.ui.SplashCallback;
import app.collage.ui.SplashResponseListener;
import beauty.photoeditor.collagemaker.R;
import com.android.volley.VolleyError;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sdk.ads.SdkAppController;
import java.time.Duration;
import java.util.Locale;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartupFlowTest {
    /**
     * The default locale is saved when the class is built so that restoreDefaults can put it back
     * after the language test changes it.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreDefaults() {
        // Puts back the fields that the config response and the interstitial tests write.
        SdkAppController.launchCount = 0;
        SdkAppController.admobNativeId = "";
        SdkAppController.secondaryFeatureFlag = "off";
        SdkAppController.primaryInterstitialId = "";
        Locale.setDefault(locale);
    }

    /** The splash with no network: it sends no request (the tests drive its listeners instead). */
    private static SplashScreenActivity offlineSplash() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        return Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
    }

    private static Intent nextStarted(Activity activity) {
        // Runs posted work first, because a start that is posted to the looper is not recorded
        // until the looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void offlineSplashShowsTheSnackbarAndStays() {
        SplashScreenActivity splash = offlineSplash();
        // Five seconds pass with no screen started, so without a network the splash stays open and
        // shows only the snackbar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TextView text = splash.findViewById(R.id.snackbar_text);
        assertEquals("No Active Internet/WiFi Connection!", text.getText().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());
        splash.findViewById(R.id.snackbar_action).performClick();
        // The snackbar action opens the wireless settings screen.
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, nextStarted(splash).getAction());
    }

    @Test
    public void configResponseSetsTheFieldsOfItsKeysAndOpensThePolicyOnFirstRun() throws Exception {
        SplashScreenActivity splash = offlineSplash();
        // Only the keys present in the JSON set their fields. launchCount and admobNativeId
        // change, while adsStatus is not in the response and still reads off.
        new SplashResponseListener(splash).onResponse(new JSONObject("{\"launchCount\":3,\"admobNativeId\":\"native-1\"}"));
        assertEquals(3, SdkAppController.launchCount);
        assertEquals("native-1", SdkAppController.admobNativeId);
        assertEquals("off", SdkAppController.adsStatus);
        // With the policy not yet accepted, the response opens the privacy policy and finishes the
        // splash.
        assertEquals(PrivacyPolicyActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void interstitialsOnLeaveThroughTheSplashInterstitialCountdown() throws Exception {
        // no ad unit: the load fails and the splash leaves when the 12 s countdown ends
        SplashScreenActivity splash = offlineSplash();
        new SplashResponseListener(splash).onResponse(new JSONObject("{\"secondaryFeatureFlag\":\"on\"}"));
        // At 11 seconds no screen has started yet. The extra second then takes the countdown to
        // 12, and the policy screen opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertNull(nextStarted(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(PrivacyPolicyActivity.class.getName(), nextStarted(splash).getComponent().getClassName());

        // a loaded ad is shown at once, and its dismissal opens the next screen
        splash = offlineSplash();
        new SplashResponseListener(splash).onResponse(new JSONObject("{\"primaryInterstitialId\":\"inter-1\"}"));
        // The policy screen is expected without moving the clock forward.
        assertEquals(PrivacyPolicyActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void acceptedPolicyOpensOnboardingAndLaterAnErrorResponseOpensMain() {
        PrivacyPolicyActivity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        privacy.findViewById(R.id.tv_accept).performClick();
        assertEquals(OnboardingActivity.class.getName(), nextStarted(privacy).getComponent().getClassName());
        // Acceptance is stored where a fresh splash can read it. That is why the error response
        // below opens Main instead of the policy screen, so this order of steps matters.
        assertTrue(PrivacyPolicyActivity.isPolicyAccepted(privacy));

        SplashScreenActivity splash = offlineSplash();
        new SplashCallback(splash).onErrorResponse(new VolleyError("offline"));
        Intent main = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // This route passes my_boolean_key as false. The permission screen passes true, and the
        // default of true makes a missing extra fail here.
        assertFalse(main.getBooleanExtra("my_boolean_key", true));
        // An error response leaves launchCount at 0.
        assertEquals(0, SdkAppController.launchCount);
    }

    @Test
    public void onboardingNextOpensTheLanguageScreen() {
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        onboarding.findViewById(R.id.cv_next).performClick();
        assertEquals(LanguageActivity.class.getName(), nextStarted(onboarding).getComponent().getClassName());
    }

    @Test
    public void chosenLanguageIsRememberedAppliedAndNextOpensPermissions() {
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        ListView list = language.findViewById(R.id.lv_language);
        // performItemClick is given no view. The position and id are both 3, and item 3 turns out
        // to be French.
        list.performItemClick(null, 3, 3);
        language.findViewById(R.id.tv_next).performClick();
        assertEquals(PermissionActivity.class.getName(), nextStarted(language).getComponent().getClassName());
        // Pressing Next both opens the permission screen and switches the default locale.
        assertEquals("fr", Locale.getDefault().getLanguage());
        LanguageActivity again = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // A new instance checks row 3 again, so the choice is kept beyond the first instance.
        assertEquals(3, ((ListView) again.findViewById(R.id.lv_language)).getCheckedItemPosition());
    }

    @Test
    public void permissionNextAppearsOnlyWhenAllThreeAreGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // With only the two storage permissions granted, Next stays hidden and Allow All is shown.
        assertEquals(View.GONE, permission.nextButton.getVisibility());
        assertEquals(View.VISIBLE, permission.allowAllButton.getVisibility());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        // The result is sent by hand with code 5555 after CAMERA is granted, and the screen then
        // swaps the two buttons.
        permission.onRequestPermissionsResult(5555, new String[]{"android.permission.CAMERA"}, new int[]{0});
        assertEquals(View.VISIBLE, permission.nextButton.getVisibility());
        assertEquals(View.GONE, permission.allowAllButton.getVisibility());
        permission.nextButton.performClick();
        Intent main = nextStarted(permission);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("my_boolean_key", false));
    }

    @Test
    public void backOnEachFirstRunScreenAndMainOpensTheExitSheetThatClosesTheApp() {
        Class<?>[] screens = {PrivacyPolicyActivity.class, OnboardingActivity.class, LanguageActivity.class,
                PermissionActivity.class, MainActivity.class};
        for (Class<?> screen : screens) {
            // Each screen is built fresh, so the sheet checked is the one this screen's back press
            // opened.
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            activity.onBackPressed();
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(screen.getSimpleName(), sheet instanceof BottomSheetDialog && sheet.isShowing());
            // Back opens the exit sheet instead of finishing. Only Exit on the sheet finishes the
            // activity.
            assertFalse(activity.isFinishing());
            sheet.findViewById(R.id.tv_exit).performClick();
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }

    @Test
    public void pressingScalesTheViewDownAndReleasingRestoresIt() {
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        View button = permission.allowAllButton;
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state. The down
        // event at (5, 5) starts the press animation, and 200 ms lets it reach 0.97 scale.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(0.97f, button.getScaleX(), 0.001f);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // After release, 300 ms lets the scale go back to 1.
        assertEquals(1f, button.getScaleX(), 0.001f);
    }
}
