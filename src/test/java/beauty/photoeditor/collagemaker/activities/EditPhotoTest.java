/*
 * Robolectric tests for the single-photo editor and the screens around it: the gallery pick and
 * crop from MainActivity, effects, filters, stickers, drawing, the clear and home dialogs, saving
 * and sharing. png writes solid test pictures. openEditor puts one in FileUtils.appDirectory and
 * opens the editor with its name in the img extra. started waits for the activity launched for a
 * given request code and skips any others. The crop test runs the real UCropActivity and hands its
 * result back to MainActivity, which tests the whole pick, crop and edit chain.
 */
package beauty.photoeditor.collagemaker.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import app.collage.core.util.FileUtils;
import beauty.photoeditor.collagemaker.R;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics mode lets the tests decode PNGs and read the editor's pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditPhotoTest {

    /** A solid PNG of w x h at file. */
    public static File png(File file, int w, int h, int color) throws Exception {
        // Creates the parent folders, so any path under the cache or appDirectory works.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    /** The editor opened as MainActivity opens it, on a red 40 x 30 picture in appDirectory. */
    public static PhotoEditorActivity openEditor(boolean isEffect) throws Exception {
        png(new File(FileUtils.appDirectory, "image1.png"), 40, 30, Color.RED);
        // iseffect picks the tool list: true shows the effect adapter, false shows the filters.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoEditorActivity.class)
                .putExtra("img", "image1.png").putExtra("iseffect", isEffect);
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup().get();
        // Runs the editor's posted loading before the tests inspect it.
        shadowOf(getMainLooper()).idle();
        return editor;
    }

    /** The next activity started for requestCode, waiting for Glide's threads if need be. */
    public static ShadowActivity.IntentForResult started(Activity activity, int requestCode) throws Exception {
        for (int i = 0; i < 250; i++) {
            // Each round takes one recorded start. A start with another request code is dropped,
            // and the loop goes on without sleeping.
            ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            if (next != null && next.requestCode == requestCode) {
                return next;
            }
            // With nothing recorded yet, the round idles and sleeps 20 ms. After 250 rounds, about
            // five seconds of waiting, the test fails.
            if (next == null) {
                shadowOf(getMainLooper()).idle();
                Thread.sleep(20);
            }
        }
        throw new AssertionError("nothing started for " + requestCode);
    }

    public static Bitmap bitmapOf(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void pickedPictureReachesTheEditorThroughTheCrop() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_edit_photo).performClick();
        // Edit photo starts a chooser with request code 222.
        ShadowActivity.IntentForResult chooser = started(main, 222);

        Uri picked = Uri.parse("content://media/external/images/media/7");
        File source = png(new File(main.getCacheDir(), "gallery.png"), 40, 30, Color.BLUE);
        // The content Uri is backed by a registered stream of the blue PNG, so the app reads the
        // picture through the content resolver.
        shadowOf(main.getContentResolver()).registerInputStream(picked, new FileInputStream(source));
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));

        // The picked Uri is sent to crop with request code 69.
        ShadowActivity.IntentForResult crop = started(main, 69);
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        cropScreen.cropButton.performClick();
        // The crop screen's real result code and intent are forwarded by hand, as the system would
        // deliver them.
        shadowOf(main).receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());

        // The cropped picture reaches the editor through request code 2.
        Intent editorIntent = started(main, 2).intent;
        assertEquals(PhotoEditorActivity.class.getName(), editorIntent.getComponent().getClassName());
        assertTrue(editorIntent.getBooleanExtra("iseffect", false));
        // img names a file the app wrote into appDirectory.
        assertTrue(new File(FileUtils.appDirectory, editorIntent.getStringExtra("img")).exists());
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class, editorIntent).setup().get();
        // The editor decodes the cropped 40 x 30 blue picture and, with iseffect true, shows the
        // effect list.
        assertEquals(40, editor.photoWidth);
        assertEquals(30, editor.photoHeight);
        assertEquals(Color.BLUE, bitmapOf(editor.photoImageView).getPixel(5, 5));
        assertEquals(editor.effectAdapter, editor.toolList.getAdapter());
    }

    @Test
    public void cropErrorsShowTheirToasts() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.startCrop(Uri.fromFile(new File(main.getCacheDir(), "missing.png")));
        ShadowActivity.IntentForResult crop = started(main, 69);
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        // A missing source file makes the crop screen finish during setup with result code 96.
        assertEquals(96, shadowOf(cropScreen).getResultCode());
        shadowOf(main).receiveResult(crop.intent, 96, shadowOf(cropScreen).getResultIntent());
        // The error toast names the missing file.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("missing.png"));

        // RESULT_OK without an output Uri shows the Crop toast.
        main.onActivityResult(69, Activity.RESULT_OK, new Intent());
        assertEquals("Crop", ShadowToast.getTextOfLatestToast());
        // An output Uri that cannot be read shows the Error toast.
        main.onActivityResult(69, Activity.RESULT_OK,
                new Intent().putExtra("com.yalantis.ucrop.OutputUri", Uri.parse("content://media/1")));
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void effectIsLaidOverAndItsOpacityFollowsTheBar() throws Exception {
        PhotoEditorActivity editor = openEditor(true);
        editor.toolList.findViewHolderForAdapterPosition(1).itemView.performClick();
        Bitmap overlay = bitmapOf(editor.effectOverlay);
        // The effect picture is scaled to the photo's size, 40 x 30.
        assertEquals(40, overlay.getWidth());
        assertEquals(30, overlay.getHeight());
        assertEquals(0xFF29B6F6, overlay.getPixel(3, 3));
        // The overlay starts at alpha 120.
        assertEquals(120, editor.effectOverlay.getImageAlpha());
        editor.opacitySeekBar.setProgress(80);
        // Progress is a share of 255: 80 gives 80 * 255 / 100 = 204.
        assertEquals(204, editor.effectOverlay.getImageAlpha());
    }

    @Test
    public void effectWithoutPictureShowsTheToast() {
        // No img extra, so the editor opens with no picture.
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class,
                new Intent().putExtra("iseffect", true)).setup().get();
        shadowOf(getMainLooper()).idle();
        editor.toolList.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNull(editor.effectOverlay.getDrawable());
        // The tool click is refused with a custom toast and no overlay is set.
        assertTrue(ShadowToast.showedCustomToast("Please Select Photo ! After You Can Use Effect", R.id.txt_toast));
    }

    @Test
    public void filterIsAppliedToThePicture() throws Exception {
        PhotoEditorActivity editor = openEditor(false);
        // With iseffect false the list shows the filters.
        assertEquals(PhotoEditorActivity.FILTER_COUNT, editor.toolList.getAdapter().getItemCount());
        // 1 is grey: red turns to equal channels.
        editor.toolList.findViewHolderForAdapterPosition(1).itemView.performClick();
        int pixel = bitmapOf(editor.photoImageView).getPixel(5, 5);
        // The channels must be equal but not zero, so the filter greys the red picture and does
        // not blank it.
        assertTrue(Color.red(pixel) > 0);
        assertEquals(Color.red(pixel), Color.green(pixel));
        assertEquals(Color.red(pixel), Color.blue(pixel));
    }

    @Test
    public void drawingInTheChosenColourAndTheStickerAreClearedByTheClearDialog() throws Exception {
        PhotoEditorActivity editor = openEditor(false);
        editor.findViewById(R.id.btn_overlay).performClick();
        // The overlay button swaps in the sticker list; idling lets it bind before position 2 is
        // clicked.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        editor.toolList.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertNotNull(bitmapOf(editor.overlayImageView));
        editor.findViewById(R.id.btn_draw).performClick();
        // The draw button swaps in the colour list, whose position 2 must be red.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        editor.toolList.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cardfont).performClick();
        long t = SystemClock.uptimeMillis();
        // A down, move and up make one stroke, which adds one path and its paint.
        editor.drawingView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        editor.drawingView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 30, 40, 0));
        editor.drawingView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 30, 40, 0));
        assertEquals(Color.RED, editor.drawingView.paints.get(0).getColor());

        editor.findViewById(R.id.btn_clear).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_dialog_no).performClick();
        assertFalse(dialog.isShowing());
        // No keeps the drawing.
        assertEquals(1, editor.drawingView.paths.size());

        editor.findViewById(R.id.btn_clear).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_dialog_yes).performClick();
        assertFalse(dialog.isShowing());
        // Yes clears both the paths and the sticker overlay.
        assertEquals(0, editor.drawingView.paths.size());
        assertNull(bitmapOf(editor.overlayImageView));
    }

    @Test
    public void homeDialogGoesBackToTheHomeScreen() throws Exception {
        PhotoEditorActivity editor = openEditor(false);
        editor.findViewById(R.id.btn_home).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_dialog_yes).performClick();
        // Yes closes the dialog before MainActivity is started.
        assertFalse(dialog.isShowing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void saveWritesThePngInBeautyEditorAndOpensTheShareScreen() throws Exception {
        PhotoEditorActivity editor = openEditor(false);
        editor.findViewById(R.id.btn_save).performClick();
        // The PNG is written during the click, so the share screen starts without idling.
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(PhotoShareActivity.class.getName(), share.getComponent().getClassName());
        File saved = new File(share.getStringExtra("FinalURI"));
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                editor.getString(R.string.app_name) + "/Beauty Editor");
        // The folder is the app name's folder plus Beauty Editor under Pictures.
        assertEquals(folder, saved.getParentFile());
        Bitmap png = BitmapFactory.decodeFile(saved.getAbsolutePath());
        // The PNG is the editor layout's size.
        assertEquals(editor.editorLayout.getWidth(), png.getWidth());
        assertEquals(editor.editorLayout.getHeight(), png.getHeight());
        shadowOf(getMainLooper()).idle();
        // After the posted work runs, the layout's drawing cache is turned off again.
        assertFalse(editor.editorLayout.isDrawingCacheEnabled());
    }

    @Test
    public void shareScreenShowsAndSharesThePicture() throws Exception {
        File picture = png(new File(RuntimeEnvironment.getApplication().getCacheDir(), "saved.png"), 20, 10, Color.GREEN);
        PhotoShareActivity shareScreen = Robolectric.buildActivity(PhotoShareActivity.class,
                new Intent().putExtra("FinalURI", picture.getAbsolutePath())).setup().get();
        // The share screen decodes the picture named by the path in FinalURI.
        assertEquals(20, bitmapOf((ImageView) shareScreen.findViewById(R.id.shareImageView)).getWidth());
        shareScreen.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(shareScreen).getNextStartedActivity();
        // Share wraps an ACTION_SEND in a chooser, and the picture goes as a file Uri in
        // EXTRA_STREAM.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(picture), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The home button returns to MainActivity.
        shareScreen.findViewById(R.id.btn_share_home).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(shareScreen).getNextStartedActivity().getComponent().getClassName());
    }
}
