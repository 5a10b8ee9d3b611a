/*
 * Holds the context and GL view that both halves of the camera preview reach through, and declares
 * their two roles: FrameListener for the GL renderer and SurfaceListener for the UI controller
 * that reacts to the preview size.
 */
package camera.render;

import android.content.Context;

import beauty.photoeditor.collagemaker.editdetection.omoshiroilib.glessential.GLRootView;

/**
 * What the camera preview's two listeners share: the camera screen (an Activity) and the GL view the
 * preview is drawn on.
 */
public class CameraCallbacks {
    public final Context context;
    public final GLRootView glSurface;

    public CameraCallbacks(Context context, GLRootView glSurface) {
        this.context = context;
        this.glSurface = glSurface;
    }

    /**
     * The GL side, which draws the camera's frames (CameraPreview.renderListener).
     */
    public interface FrameListener {
    }

    /**
     * The UI side, told the size the preview shows at (CameraPreview.surfaceListener).
     */
    public interface SurfaceListener {
        void onPreviewSize(int width, int height);
    }
}
