package app.collage.ui;

import ext.camera.CameraCallback;

import beauty.photoeditor.collagemaker.activities.SweetCameraActivity;

public class SweetCameraCallback implements CameraCallback {
    /**
     * FaceOverlaySaveTask reaches the activity through this field to find views and start screens.
     */
    public final SweetCameraActivity activity;

    public SweetCameraCallback(SweetCameraActivity activity) {
        this.activity = activity;
    }
}
