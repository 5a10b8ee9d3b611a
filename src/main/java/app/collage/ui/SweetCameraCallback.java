package app.collage.ui;

import com.google.android.gms.vision.CameraSource;

import beauty.photoeditor.collagemaker.activities.SweetCameraActivity;

public class SweetCameraCallback implements CameraSource.PictureCallback {
    /**
     * FaceOverlaySaveTask reaches the activity through this field to find views and start screens.
     */
    public final SweetCameraActivity activity;

    public SweetCameraCallback(SweetCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(byte[] data) {
        // FaceOverlaySaveTask reads the overlay view, so it runs on the UI thread.
        activity.runOnUiThread(new FaceOverlaySaveTask(this, data));
    }
}
