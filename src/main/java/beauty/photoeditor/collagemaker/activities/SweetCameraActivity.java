/*
 * Runs two camera paths, only one of them live at a time. At first, CameraPreview opens the front
 * camera and PreviewRenderer draws its frames into camerasurfaceview through GPUImage's bilateral
 * blur. Picking a sticker calls startFaceCamera, which closes that camera and switches to a vision
 * CameraSource; its face detector gives each face a StickerFaceTracker that draws on faceOverlay.
 * faceCameraPreview's visibility alone records which path is live, and onResume, takePicture and
 * startFaceCamera all consult it. JsonParseTask fills the sticker strip from assets on a plain
 * thread.
 */
package beauty.photoeditor.collagemaker.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.collage.ui.JsonErrorToast;
import app.collage.ui.StickerClickListener;
import app.collage.ui.StickerFaceTracker;
import app.collage.ui.SweetCameraCallback;
import app.graphics.util.ImageUtils;
import beauty.photoeditor.collagemaker.R;
import beauty.photoeditor.collagemaker.cameraview.CameraSourcePreview;
import beauty.photoeditor.collagemaker.editdetection.omoshiroilib.glessential.GLRootView;

import camera.preview.CameraPreview;
import camera.render.CameraCallbacks;
import camera.render.PreviewController;
import camera.render.PreviewRenderer;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBilateralBlurFilter;
import jp.co.cyberagent.android.gpuimage.util.Rotation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The camera: a live preview on camerasurfaceview with a smoothing GPUImage filter, whose capture
 * PictureSaver keeps; once a sticker of the list is chosen, the face camera instead, with the sticker
 * drawn on each face, whose capture SweetCameraCallback keeps.
 */
@SuppressWarnings("deprecation")
public class SweetCameraActivity extends AppCompatActivity {

    /**
     * Static, so it is shared by all instances of this activity and outlives any one of them.
     */
    public static Bitmap stickerBitmap;

    public Bitmap capturedBitmap;
    /**
     * Its renderer is handed to PreviewRenderer and receives the camera rotation in startGlCamera,
     * so it must exist before either.
     */
    public GPUImage imageFilter;
    public GLRootView camerasurfaceview;
    public CameraPreview cameraPreview;
    public CameraSourcePreview faceCameraPreview;
    /**
     * Shared by every face tracker and by faceCameraPreview.start.
     */
    public GraphicOverlay faceOverlay;
    /**
     * Built once in onCreate on the front camera and reused by every startCameraSource call.
     */
    public CameraSource cameraSource;
    public LinearLayout stickerList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sweet_camera);
        // CameraPreview reads the screen's rotation through it.
        ImageUtils.appContext = this;
        camerasurfaceview = findViewById(R.id.camerasurfaceview);
        faceCameraPreview = findViewById(R.id.faceCameraPreview);
        faceOverlay = findViewById(R.id.faceOverlay);
        stickerList = findViewById(R.id.stickerList);

        imageFilter = new GPUImage(this);
        imageFilter.setFilter(new GPUImageBilateralBlurFilter());
        // cameraPreview's two listener fields both route through one CameraCallbacks:
        // surfaceListener to PreviewController, renderListener to the renderer that also wraps
        // GPUImage's renderer.
        cameraPreview = new CameraPreview();
        CameraCallbacks callbacks = new CameraCallbacks(this, camerasurfaceview);
        cameraPreview.surfaceListener = new PreviewController(callbacks);
        PreviewRenderer renderer = new PreviewRenderer(callbacks, cameraPreview, imageFilter.getRenderer());
        cameraPreview.renderListener = renderer;
        // GLSurfaceView needs the client version set before setRenderer; swapping these two lines
        // would fail.
        camerasurfaceview.setEGLContextClientVersion(2);
        camerasurfaceview.setRenderer(renderer);

        FaceDetector detector = new FaceDetector.Builder(this).build();
        // MultiProcessor makes one tracker per detected face, each drawing on the shared overlay.
        detector.setProcessor(new MultiProcessor.Builder<>(new MultiProcessor.Factory<Face>() {
            @Override
            public Tracker<Face> create(Face face) {
                return new StickerFaceTracker(faceOverlay);
            }
        }).build());
        cameraSource = new CameraSource.Builder(this, detector)
                .setFacing(CameraSource.CAMERA_FACING_FRONT)
                .build();

        findViewById(R.id.btn_capture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture();
            }
        });
        // Stickers load off the UI thread; the strip stays empty until the task posts them back.
        new Thread(new JsonParseTask(this, "stickers/stickers.json")).start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes whichever path is visible, so a chosen sticker keeps the face camera across
        // pause and resume.
        if (faceCameraPreview.getVisibility() == View.VISIBLE) {
            startCameraSource();
        } else {
            startGlCamera();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both paths are stopped whichever one is running.
        stopGlCamera();
        faceCameraPreview.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The face preview is only stopped in onPause and released here, so it can restart in
        // onResume until the activity ends.
        faceCameraPreview.release();
    }

    /**
     * Opens the front camera for the GL preview; the preview starts once the GL surface exists.
     */
    public void startGlCamera() {
        cameraPreview.openCamera(true);
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The lookup uses cameraPreview.cameraId, so it has to come after openCamera.
        Camera.getCameraInfo(cameraPreview.cameraId, info);
        // The camera's landscape frames are drawn upright, mirrored for the front camera.
        imageFilter.getRenderer().setRotationCamera(Rotation.fromInt(info.orientation),
                info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT, false);
        // Restarting the GL view comes last, after the camera is open and the rotation set.
        camerasurfaceview.onResume();
    }

    public void stopGlCamera() {
        // The reverse of startGlCamera: the GL view pauses before the camera is stopped and
        // released.
        camerasurfaceview.onPause();
        cameraPreview.stopPreview();
        cameraPreview.releaseCamera();
    }

    public void startCameraSource() {
        try {
            faceCameraPreview.start(cameraSource, faceOverlay);
        } catch (IOException e) {
            cameraSource.release();
        }
    }

    /**
     * A sticker was chosen: the GL camera closes and the face camera shows.
     */
    public void startFaceCamera() {
        // The guard turns every sticker tap after the first into a no-op as far as the camera
        // switch goes.
        if (faceCameraPreview.getVisibility() != View.VISIBLE) {
            stopGlCamera();
            camerasurfaceview.setVisibility(View.GONE);
            faceCameraPreview.setVisibility(View.VISIBLE);
            startCameraSource();
        }
    }

    public void takePicture() {
        if (faceCameraPreview.getVisibility() == View.VISIBLE) {
            // No shutter callback; the JPEG goes to SweetCameraCallback.
            cameraSource.takePicture(null, new SweetCameraCallback(this));
        } else if (cameraPreview.camera != null) {
            // Shutter and raw callbacks are null; only the JPEG reaches PictureSaver.
            cameraPreview.camera.takePicture(null, null, new PictureSaver(this));
        }
    }

    public void showStickers(List<Bitmap> stickers) {
        // Each sticker shows as a square whose side is camera_sticker_size in pixels.
        int size = getResources().getDimensionPixelSize(R.dimen.camera_sticker_size);
        for (Bitmap sticker : stickers) {
            ImageView view = new ImageView(this);
            view.setImageBitmap(sticker);
            view.setOnClickListener(new StickerClickListener(this, sticker));
            stickerList.addView(view, new LinearLayout.LayoutParams(size, size));
        }
    }

    /**
     * Reads the sticker list, a JSON object whose "stickers" array names pictures in the assets, off
     * the UI thread, then shows the stickers; a malformed list is told in a toast.
     */
    public static class JsonParseTask implements Runnable {
        public final SweetCameraActivity activity;
        public final String fileName;

        public JsonParseTask(SweetCameraActivity activity, String fileName) {
            this.activity = activity;
            this.fileName = fileName;
        }

        @Override
        public void run() {
            try {
                InputStream in = activity.getAssets().open(fileName);
                ByteArrayOutputStream json = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Reads 4 KB at a time until read returns -1 at the end of the asset.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    json.write(buffer, 0, n);
                }
                in.close();
                // The text is decoded as UTF-8 and expected in a shape like
                // {"stickers":["stickers/a.png"]}, each name an asset path opened from the assets
                // root.
                JSONArray names = new JSONObject(json.toString("UTF-8")).getJSONArray("stickers");
                final ArrayList<Bitmap> stickers = new ArrayList<>();
                for (int i = 0; i < names.length(); i++) {
                    InputStream picture = activity.getAssets().open(names.getString(i));
                    stickers.add(BitmapFactory.decodeStream(picture));
                    picture.close();
                }
                // Views can only be changed on the UI thread, so the finished list is posted
                // there.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.showStickers(stickers);
                    }
                });
            } catch (JSONException e) {
                // The toast runnable receives this task and the parse error.
                activity.runOnUiThread(new JsonErrorToast(this, e));
            } catch (IOException e) {
                // A missing asset is only logged, and no stickers appear.
                e.printStackTrace();
            }
        }
    }
}
