/*
 * Drives the home screen through Robolectric, where each call to main() builds a fresh
 * MainActivity and runs it to the resumed state, so each call counts as one app launch. The rating
 * dialog tests depend on that launch count carrying over from one instance to the next. Other
 * tests click the feature buttons and read the intents the shadow activity recorded. The last test
 * moves the main looper clock forward to check the timed scrolling of the demo strip and how it
 * restarts after pause and resume.
 */
package beauty.photoeditor.collagemaker.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.RatingBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import beauty.photoeditor.collagemaker.R;
import beauty.photoeditor.collagemaker.newbeautymodule.beautycam.act.MainAct;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns whichever dialog was shown last and fails right away if it is hidden. Tests use this
     * only on launches where the rating dialog is expected to be up.
     */
    private static Dialog rateDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void ratingDialogShowsOnOddLaunchesOnly() {
        main();
        // The first launch shows a dialog that holds a RatingBar.
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.findViewById(R.id.rating_bar) instanceof RatingBar && first.isShowing());
        main();
        // The second launch shows no new dialog, so the latest one is still the dialog from the
        // first launch.
        assertSame(first, ShadowDialog.getLatestDialog());
        main();
        // The third launch shows a new dialog, so the dialog comes back on every odd launch.
        assertNotSame(first, ShadowDialog.getLatestDialog());
    }

    @Test
    public void rateNowFollowsTheStars() {
        MainActivity main = main();
        Dialog dialog = rateDialog();
        // With zero stars, Rate Now only shows a toast and leaves the dialog open.
        dialog.findViewById(R.id.btn_rate_now).performClick();
        assertEquals("Please provide some rating!", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((RatingBar) dialog.findViewById(R.id.rating_bar)).setRating(2);
        dialog.findViewById(R.id.btn_rate_now).performClick();
        assertFalse(dialog.isShowing());
        // The mail intent sits inside the EXTRA_INTENT extra of the started intent, not on that
        // intent itself.
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{"feedback@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback for " + main.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // Launch two shows no dialog, so two more launches are needed to reach launch three, where
        // the dialog shows again for the four-star case.
        main();
        main = main();
        dialog = rateDialog();
        ((RatingBar) dialog.findViewById(R.id.rating_bar)).setRating(4);
        dialog.findViewById(R.id.btn_rate_now).performClick();
        assertFalse(dialog.isShowing());
        // Four stars sends the user to the store listing, while the two-star case above opens mail
        // feedback instead.
        assertEquals("market://details?id=beauty.photoeditor.collagemaker",
                shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void maybeLaterAndBackCloseTheRatingDialog() {
        main();
        Dialog dialog = rateDialog();
        dialog.findViewById(R.id.bt_maybe_later).performClick();
        assertFalse(dialog.isShowing());
        main();
        main();
        dialog = rateDialog();
        // Back is sent to the dialog itself, not to the activity, so this checks that the dialog
        // can be cancelled with the back key.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void missingPermissionsAreRequestedWithCode124() {
        ShadowActivity.PermissionsRequest request = shadowOf(main()).getLastRequestedPermission();
        assertEquals(124, request.requestCode);
        // Three permissions are requested in one call with request code 124.
        assertEquals(3, request.requestedPermissions.length);
    }

    @Test
    public void eachFeatureButtonOpensItsScreen() {
        MainActivity main = main();
        ShadowActivity shadow = shadowOf(main);
        main.findViewById(R.id.smart_ai_beautifier).performClick();
        assertEquals(MainAct.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.ll_edit_photo).performClick();
        // Edit Photo starts a picker for a result with request code 222. As with the mail intent,
        // the pick intent sits inside EXTRA_INTENT.
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(222, pick.requestCode);
        Intent picker = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        assertEquals("image/*", picker.getType());

        main.findViewById(R.id.ll_camera).performClick();
        assertEquals(CameraStartActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.ll_collage).performClick();
        Intent collage = shadow.getNextStartedActivity();
        assertEquals(PhotoSelectActivity.class.getName(), collage.getComponent().getClassName());
        // Collage sets the selection limits to at least 1 image and at most 10. The default of 0
        // makes a missing extra fail the check.
        assertEquals(10, collage.getIntExtra("KEY_LIMIT_MAX_IMAGE", 0));
        assertEquals(1, collage.getIntExtra("KEY_LIMIT_MIN_IMAGE", 0));

        main.findViewById(R.id.ll_my_creation).performClick();
        assertEquals(MYCreationActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void demoStripAdvancesWithOneRunnableAfterPauseAndResume() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        RecyclerView strip = main.findViewById(R.id.rec_scroll_stock);
        assertEquals(8, strip.getAdapter().getItemCount());
        assertEquals(RecyclerView.HORIZONTAL, ((LinearLayoutManager) strip.getLayoutManager()).getOrientation());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // After 400 ms of looper time, the auto-scroll runnable has moved the position to 2.
        assertEquals(2, main.scrollPosition);

        controller.pause().resume();
        // Resuming resets the position to 0.
        assertEquals(0, main.scrollPosition);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // The position is back at 2 after the same 400 ms, not further along. This shows that only
        // one runnable is running after resume; if pausing had left the old one posted, the two
        // would move the position past 2.
        assertEquals(2, main.scrollPosition);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A further second of looper time shows the strip has really scrolled, not just that the
        // field changed.
        assertTrue(strip.computeHorizontalScrollOffset() > 0);
    }
}
