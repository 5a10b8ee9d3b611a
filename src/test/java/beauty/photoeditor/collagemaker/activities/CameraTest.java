/*
 * Robolectric tests for the camera screens: the start screen's permission request, the GL preview,
 * plain capture and the face-sticker flow. Most tests share one sequence. openCamera waits for the
 * background sticker list. chooseSticker switches to the face camera and fires surfaceCreated by
 * hand. The face detector is then fed face() so the overlay has something to draw. stickerAt
 * repeats the overlay's placement arithmetic, so tests can sample the sticker's pixels both in the
 * live overlay and in the saved picture. Every file lands under the public Pictures folder, which
 * pictures() resolves.
 */
package beauty.photoeditor.collagemaker.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.opengl.GLSurfaceView;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.View;

import beauty.photoeditor.collagemaker.R;
import beauty.photoeditor.collagemaker.cameraview.CameraSourcePreview;
import camera.render.PreviewRenderer;

import com.google.android.gms.vision.face.Face;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics mode makes Bitmap, Canvas and BitmapFactory really draw, encode and decode
 * pixels, which every pixel and size assertion below relies on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTest {
    /**
     * The sticker pixels sampled in these tests must have this colour in the first sticker's
     * artwork.
     */
    static final int PINK = 0xFFE91E63;

    static File pictures(String path) {
        // An empty path yields the Pictures folder itself, which the unwritable-capture test
        // creates.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), path);
    }

    /** The camera screen with its sticker list read (JsonParseTask runs on a thread of its own). */
    static SweetCameraActivity openCamera() throws Exception {
        SweetCameraActivity camera = Robolectric.buildActivity(SweetCameraActivity.class).setup().get();
        // Polls for at most 250 rounds of 20 ms, about five seconds, and idles the main looper
        // each round so the parse thread's posted results can add views. It returns even if the
        // list is still empty and leaves the failure to the caller's assertions.
        for (int i = 0; i < 250 && camera.stickerList.getChildCount() == 0; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        return camera;
    }

    /** The first sticker chosen, and the face camera's surface created as a device creates it. */
    static void chooseSticker(SweetCameraActivity camera) {
        // Clicking the first sticker brings up the face preview, so its SurfaceView exists before
        // the surface callbacks are fired.
        camera.stickerList.getChildAt(0).performClick();
        ShadowSurfaceView.FakeSurfaceHolder holder =
                shadowOf(camera.faceCameraPreview.mSurfaceView).getFakeSurfaceHolder();
        // Robolectric never creates a real surface, so every registered callback gets the fake
        // holder, as a device would deliver it.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // Gives posted work 100 ms of fake time so the camera source is running before any face is
        // reported.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** A face of 100 x 100 preview pixels near the preview's left edge, 400 pixels down. */
    static Face face() {
        // With left 20, top 400 and a size of 100, the face's centre sits at (70, 450) in the 480
        // x 640 preview, the values stickerAt builds on.
        return new Face(1, 20, 400, 100, 100);
    }

    /** Where StickerOverlay puts the sticker's top-left for face() on overlay (front camera: mirrored). */
    static float[] stickerAt(GraphicOverlay overlay) {
        // Scale from the 480 x 640 upright preview to the overlay's laid-out size.
        float sx = overlay.getWidth() / 480f;
        float sy = overlay.getHeight() / 640f;
        // x mirrors the face centre 70 across the width and steps back half the face width. y
        // moves the centre 450 up by 140 and by half the face height. On a 480 x 640 overlay sx =
        // sy = 1, which gives (480 - 70 - 50, 450 - 140 - 50) = (360, 260).
        return new float[]{overlay.getWidth() - 70 * sx - 50 * sx, 450 * sy - 140 - 50 * sy};
    }

    @Test
    public void startScreenAsksForTheCameraThenOpensIt() {
        CameraStartActivity start = Robolectric.buildActivity(CameraStartActivity.class).setup().get();
        start.findViewById(R.id.btn_open_camera).performClick();
        // The click must request CAMERA. Robolectric records the request and also records it as a
        // started activity with the system permission action.
        assertEquals(Manifest.permission.CAMERA, shadowOf(start).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(start).getNextStartedActivity().getAction());

        // Robolectric shows no permission dialog, so the result is delivered by hand; a denial
        // must start nothing.
        start.onRequestPermissionsResult(CameraStartActivity.CAMERA_PERMISSION_REQUEST,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(start).getNextStartedActivity());
        // The permission is granted in the shadow application before the granted result arrives,
        // so the permission state and the result agree.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        start.onRequestPermissionsResult(CameraStartActivity.CAMERA_PERMISSION_REQUEST,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(SweetCameraActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        // Once the permission is held, a second click opens the camera screen directly.
        start.findViewById(R.id.btn_open_camera).performClick();
        assertEquals(SweetCameraActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void previewStartsOnTheGlSurfaceAtTheCameraAspect() throws Exception {
        SweetCameraActivity camera = openCamera();
        // what the GL thread does once the surface exists (Robolectric has none)
        ((PreviewRenderer) camera.cameraPreview.renderListener).onSurfaceCreated(null, null);
        // Lets the work the renderer posted run, so the camera starts previewing.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(shadowOf(camera.cameraPreview.camera).isPreviewing());
        // the 640 x 480 preview, upright
        assertEquals(480, camera.camerasurfaceview.width);
        assertEquals(640, camera.camerasurfaceview.height);
        // The measured height is the measured width times 4 / 3, within 1 pixel for rounding; a
        // width of 480 needs a height of 640.
        assertEquals(camera.camerasurfaceview.getMeasuredWidth() * 4 / 3, camera.camerasurfaceview.getMeasuredHeight(), 1);
        // Stops the shadow camera's preview at the end of the test.
        camera.cameraPreview.stopPreview();
    }

    @Test
    public void captureSavesThePictureAndItsFilteredCopyThenShowsIt() throws Exception {
        SweetCameraActivity camera = openCamera();
        camera.findViewById(R.id.btn_capture).performClick();
        // Runs the posted picture callback and the save before the assertions.
        shadowOf(getMainLooper()).idle();

        // the camera's 800 x 600 picture, kept as it came and turned upright for the filter
        Intent share = shadowOf(camera).getNextStartedActivity();
        assertEquals(PhotoShareActivity.class.getName(), share.getComponent().getClassName());
        // FinalURI carries a plain file path, not a URI string.
        File saved = new File(share.getStringExtra("FinalURI"));
        assertEquals(pictures("Beauty Collage Maker"), saved.getParentFile());
        // The name must be IMG_, 8 digits, an underscore, 6 digits, an underscore, 3 digits and
        // .jpg.
        assertTrue(saved.getName().matches("IMG_\\d{8}_\\d{6}_\\d{3}\\.jpg"));
        // The saved file keeps the camera's 800-wide orientation, while capturedBitmap is the 600
        // x 800 upright copy.
        assertEquals(800, BitmapFactory.decodeFile(saved.getPath()).getWidth());
        assertEquals(600, camera.capturedBitmap.getWidth());
        assertEquals(800, camera.capturedBitmap.getHeight());
        // temp_3.jpg holds the filtered copy, which has the upright size.
        Bitmap filtered = BitmapFactory.decodeFile(pictures("temp/temp_3.jpg").getPath());
        assertEquals(600, filtered.getWidth());
        assertEquals(800, filtered.getHeight());
        // After a capture the GL view is back in continuous rendering, so the preview keeps
        // updating.
        assertEquals(GLSurfaceView.RENDERMODE_CONTINUOUSLY, camera.camerasurfaceview.getRenderMode());
    }

    @Test
    public void aCaptureThatCannotBeWrittenOpensNoScreen() throws Exception {
        SweetCameraActivity camera = openCamera();
        // a file stands where each camera's folder goes
        pictures("").mkdirs();
        pictures("Beauty Collage Maker").createNewFile();
        camera.findViewById(R.id.btn_capture).performClick();
        shadowOf(getMainLooper()).idle();
        // A write that fails must not reach the share screen.
        assertNull(shadowOf(camera).getNextStartedActivity());

        // The same blocking file is placed where the sticker capture's temp folder goes.
        pictures("temp").createNewFile();
        chooseSticker(camera);
        // A reported face makes the capture take the sticker path, which writes into temp.
        camera.faceCameraPreview.cameraSource.detector.report(face());
        camera.findViewById(R.id.btn_capture).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(camera).getNextStartedActivity());
    }

    @Test
    public void stickerListIsReadAndAMalformedOneIsToasted() throws Exception {
        SweetCameraActivity camera = openCamera();
        // The bundled list gives three stickers.
        assertEquals(3, camera.stickerList.getChildCount());
        camera.stickerList.getChildAt(1).performClick();
        // Clicking the second sticker loads its bitmap into the static stickerBitmap; pixel (10,
        // 10) shows which artwork was loaded.
        assertEquals(0xFFFFC107, SweetCameraActivity.stickerBitmap.getPixel(10, 10));
        assertEquals(View.VISIBLE, camera.faceCameraPreview.getVisibility());
        // Sticker mode hides the GL preview and releases its camera, so only the face camera stays
        // open.
        assertEquals(View.GONE, camera.camerasurfaceview.getVisibility());
        assertNull(camera.cameraPreview.camera);

        // a sticker picture is no JSON object
        new SweetCameraActivity.JsonParseTask(camera, "stickers/sticker_1.png").run();
        // The parse failure is reported by a toast, not thrown.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Json parsing error: "));
        // A failed parse leaves the existing list as it was.
        assertEquals(3, camera.stickerList.getChildCount());
    }

    @Test
    public void stickerIsDrawnOnEachReportedFaceMirroredForTheFrontCamera() throws Exception {
        SweetCameraActivity camera = openCamera();
        chooseSticker(camera);
        CameraSourcePreview preview = camera.faceCameraPreview;
        GraphicOverlay overlay = camera.faceOverlay;
        // Facing 1 is the mirrored case that stickerAt computes. The overlay takes the upright 480
        // x 640 preview size.
        assertEquals(1, overlay.facing);
        assertEquals(480, overlay.previewWidth);
        assertEquals(640, overlay.previewHeight);

        // Simulates a detector frame that contains the face.
        preview.cameraSource.detector.report(face());
        Bitmap drawn = Bitmap.createBitmap(overlay.getWidth(), overlay.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the overlay off screen, into a bitmap of its own size.
        overlay.draw(new Canvas(drawn));
        float[] at = stickerAt(overlay);
        // Mirroring moves a face at the preview's left onto the overlay's right half.
        assertTrue(at[0] > overlay.getWidth() / 2f);
        // The offset (10, 48) from the computed top-left lies inside the drawn sticker.
        assertEquals(PINK, drawn.getPixel((int) at[0] + 10, (int) at[1] + 48));
        // The same point reflected across the width, where an unmirrored sticker would be, stays
        // transparent.
        assertEquals(0, drawn.getPixel(overlay.getWidth() - (int) at[0] - 10, (int) at[1] + 48));

        // the face is gone from the next frame: so is its sticker
        preview.cameraSource.detector.report();
        assertTrue(overlay.graphics.isEmpty());

        // the screen pauses: the face camera is let go
        camera.onPause();
        // onPause releases the camera source's camera.
        assertNull(preview.cameraSource.mCamera);
    }

    @Test
    public void stickerCaptureIsSavedWithTheStickerLaidOver() throws Exception {
        SweetCameraActivity camera = openCamera();
        chooseSticker(camera);
        camera.faceCameraPreview.cameraSource.detector.report(face());
        // Lets the overlay's posted update run before any positions are read.
        shadowOf(getMainLooper()).idle();
        GraphicOverlay overlay = camera.faceOverlay;
        float[] at = stickerAt(overlay);
        // The temp files are checked without idling, so they must be written during the click.
        camera.findViewById(R.id.btn_capture).performClick();

        // temp_1: the camera's 800 x 600 photo; temp_2: the overlay as it shows
        assertEquals(800, BitmapFactory.decodeFile(pictures("temp/temp_1.png").getPath()).getWidth());
        assertEquals(overlay.getWidth(), BitmapFactory.decodeFile(pictures("temp/temp_2.png").getPath()).getWidth());
        Intent next = shadowOf(camera).getNextStartedActivity();
        assertEquals(CameraStickerPhotoSaveActivity.class.getName(), next.getComponent().getClassName());

        // Setting up the save screen merges the two temp files and starts the share screen at
        // once.
        CameraStickerPhotoSaveActivity save = Robolectric.buildActivity(CameraStickerPhotoSaveActivity.class, next).setup().get();
        Intent share = shadowOf(save).getNextStartedActivity();
        assertEquals(PhotoShareActivity.class.getName(), share.getComponent().getClassName());
        File merged = new File(share.getStringExtra("FinalURI"));
        assertEquals(pictures("Beauty Collage Maker/Beauty Editor"), merged.getParentFile());
        Bitmap picture = BitmapFactory.decodeFile(merged.getPath());
        assertEquals(600, picture.getWidth());
        assertEquals(800, picture.getHeight());
        // The overlay point is scaled into the 600 x 800 picture, x by 600 / overlay width and y
        // by 800 / overlay height. On a 480 x 640 overlay, (370, 308) maps to (462, 385).
        assertEquals(PINK, picture.getPixel((int) ((at[0] + 10) * 600f / overlay.getWidth()),
                (int) ((at[1] + 48) * 800f / overlay.getHeight())));
        // A corner far from the face keeps the photo's pixel, so the sticker is laid over the
        // photo and does not fill it.
        assertNotEquals(PINK, picture.getPixel(10, 10));
        // The save screen finishes itself once it has handed off to sharing.
        assertTrue(save.isFinishing());
    }
}
