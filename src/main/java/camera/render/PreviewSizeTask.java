/*
 * Carries a width and height fixed at construction to the UI thread, where run passes them to
 * PreviewController.onPreviewSize; since its fields are final, it can be posted from the camera
 * side without sharing mutable state.
 */
package camera.render;

/**
 * Reports the preview size to the controller on the UI thread. CameraPreview passes the camera's
 * height as the width, since the screen shows the landscape frames upright.
 */
public class PreviewSizeTask implements Runnable {
    public final PreviewController controller;
    public final int width;
    public final int height;

    public PreviewSizeTask(PreviewController controller, int width, int height) {
        this.controller = controller;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        controller.onPreviewSize(width, height);
    }
}
