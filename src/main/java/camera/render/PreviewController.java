/*
 * Receives the preview size on the UI thread, through PreviewSizeTask, and passes it on to the
 * shared GL view's setSize.
 */
package camera.render;

/**
 * The UI side of the camera preview: keeps the GL view at the preview's aspect ratio.
 */
public class PreviewController implements CameraCallbacks.SurfaceListener {
    public final CameraCallbacks holder;

    public PreviewController(CameraCallbacks holder) {
        this.holder = holder;
    }

    @Override
    public void onPreviewSize(int width, int height) {
        holder.glSurface.setSize(width, height);
    }
}
