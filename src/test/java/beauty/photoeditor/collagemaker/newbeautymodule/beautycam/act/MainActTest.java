/*
 * Drives the beauty screen under Robolectric. Each test builds the activity, clicks its pick
 * button and answers the image pick request with a file URI. It then checks the result through the
 * public `beautified` bitmap, the started share intent and the latest toast. One test saves a
 * 20x20 PNG and checks smoothing strength, edge keeping and where the file is saved. The other
 * checks that a file that is not a picture is refused.
 */
package beauty.photoeditor.collagemaker.newbeautymodule.beautycam.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.widget.SeekBar;

import beauty.photoeditor.collagemaker.R;
import beauty.photoeditor.collagemaker.activities.PhotoShareActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActTest {

    /** Picks the file through the pick request the screen makes. */
    private MainAct pick(File file) {
        MainAct activity = Robolectric.buildActivity(MainAct.class).setup().get();
        activity.findViewById(R.id.beautyPick).performClick();
        // The click must start an activity for result. receiveResult answers that captured
        // request, so the activity gets the file URI as if a gallery had returned it.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        assertEquals("image/*", request.intent.getType());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return activity;
    }

    @Test
    public void pickedPictureIsSavedSmoothedWithItsEdgeAndOpenedInTheShareScreen() throws Exception {
        // Left half grey 100 with one noisy pixel of 130, right half light 240: an edge at x = 10.
        Bitmap picture = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(100, 100, 100));
        for (int y = 0; y < 20; y++) {
            for (int x = 10; x < 20; x++) {
                picture.setPixel(x, y, Color.rgb(240, 240, 240));
            }
        }
        picture.setPixel(4, 10, Color.rgb(130, 130, 130));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        FileOutputStream out = new FileOutputStream(file);
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        MainAct activity = pick(file);
        SeekBar strength = activity.findViewById(R.id.beautyStrength);
        strength.setProgress(0);
        // Strength 0 must leave the noisy pixel at exactly 130, so moving the seek bar alone has
        // to re-render the picture without smoothing.
        assertEquals(130, Color.red(activity.beautified.getPixel(4, 10)));
        strength.setProgress(50);
        activity.findViewById(R.id.beautySave).performClick();

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoShareActivity.class.getName(), share.getComponent().getClassName());
        // The share screen receives the saved file's path as the plain string extra "FinalURI",
        // which is read back here as a file path.
        File saved = new File(share.getStringExtra("FinalURI"));
        // The file must land in the public Pictures folder, under a folder named after the app, in
        // its "Beauty Editor" subfolder.
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                activity.getString(R.string.app_name) + "/Beauty Editor"), saved.getParentFile());
        Bitmap result = BitmapFactory.decodeFile(saved.getPath());
        // At strength 50 the 130 pixel, surrounded by grey 100, must be pulled below 105.
        assertTrue(Color.red(result.getPixel(4, 10)) < 105);
        // Columns 9 and 10 straddle the edge and must keep exactly 100 and 240, so the smoothing
        // may not blend across the jump from 100 to 240.
        assertEquals(100, Color.red(result.getPixel(9, 10)));
        assertEquals(240, Color.red(result.getPixel(10, 10)));
    }

    @Test
    public void unreadablePickIsToasted() throws Exception {
        // Text content under a .txt name cannot be decoded as an image, which drives the refusal
        // path.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.txt");
        FileOutputStream out = new FileOutputStream(file);
        out.write("not a picture".getBytes("UTF-8"));
        out.close();

        MainAct activity = pick(file);
        assertEquals(activity.getString(R.string.beauty_unreadable), ShadowToast.getTextOfLatestToast());
        // A failed decode must leave no beautified bitmap behind.
        assertNull(activity.beautified);
    }
}
