/*
 * Runs on the GL thread. onSurfaceCreated sets up GPUImage's renderer, makes a GL texture, wraps
 * it in a SurfaceTexture stored on CameraPreview and only then starts the preview. onDrawFrame
 * latches the newest camera image and feeds the last completed byte frame to GPUImage before
 * drawing. It works directly on CameraPreview's fields (surfaceTexture, frameBuffers,
 * activeBuffer, preview sizes) and locks on the preview object while reading them.
 */
package camera.render;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import camera.preview.CameraPreview;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;

/**
 * The GL side of the camera preview: once the GL surface exists it gives the camera a texture to
 * preview into and starts the preview; each frame the camera copied into CameraPreview's buffers is
 * drawn through GPUImage's renderer, so the live picture shows the filter.
 */
public class PreviewRenderer implements CameraCallbacks.FrameListener, GLSurfaceView.Renderer {
    public final CameraCallbacks holder;
    public final CameraPreview preview;
    public final GPUImageRenderer renderer;

    public PreviewRenderer(CameraCallbacks holder, CameraPreview preview, GPUImageRenderer renderer) {
        this.holder = holder;
        this.preview = preview;
        this.renderer = renderer;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        renderer.onSurfaceCreated(gl, config);
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        preview.surfaceTexture = new SurfaceTexture(textures[0]);
        // Registered before startPreview so that no frame arriving right away goes unnoticed; the
        // preview object itself is the listener.
        preview.surfaceTexture.setOnFrameAvailableListener(preview);
        preview.startPreview();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        renderer.onSurfaceChanged(gl, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // surfaceTexture is set in onSurfaceCreated, which GLSurfaceView runs before the first
        // onDrawFrame.
        preview.surfaceTexture.updateTexImage();
        synchronized (preview) {
            // The FrameLoop has switched activeBuffer away from the last complete frame.
            byte[] frame = preview.frameBuffers[1 - preview.activeBuffer].data;
            // Until the first frame has been copied the buffer holds no data, and GPUImage just
            // draws what it already has.
            if (frame != null) {
                renderer.onPreviewFrame(frame, preview.previewWidth, preview.previewHeight);
            }
            // Drawn while the camera cannot write to the frame being converted.
            renderer.onDrawFrame(gl);
        }
    }
}
