package app.collage.ui;

import e.f.b.c.p.a.CameraCallback;

import beauty.photoeditor.collagemaker.activities.SweetCameraActivity;

public class SweetCameraCallback implements CameraCallback {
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
