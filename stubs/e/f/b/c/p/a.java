// Stand-in for Play Services Vision's com.google.android.gms.vision.CameraSource (e.f.b.c.p.a): opens the camera
// facing d (1 = front) on a preview surface, keeps its preview size f, and takes pictures with it. Faces come from
// its FaceDetector, which reports the faces it is given (no frames are analysed).
package e.f.b.c.p;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import e.f.b.c.p.g.FaceDetector;

import java.io.IOException;

@SuppressWarnings("deprecation")
public class a {
    /** The picture callback (CameraSource.PictureCallback): the JPEG bytes of a picture taken. */
    public interface CameraCallback {
        void onPictureTaken(byte[] data);
    }

    public final Object cameraLock = new Object();
    public final FaceDetector detector;
    public Camera camera;
    public int d;
    public e.f.b.c.f.o.a f;

    public a(FaceDetector detector, int facing) {
        this.detector = detector;
        this.d = facing;
    }

    /** Opens the camera facing d on the holder and starts its preview; an opened camera is left as it is. */
    public a start(SurfaceHolder holder) throws IOException {
        synchronized (cameraLock) {
            if (camera != null) {
                return this;
            }
            int id = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == d) {
                    id = i;
                    break;
                }
            }
            camera = Camera.open(id);
            Camera.Size size = camera.getParameters().getPreviewSize();
            f = new e.f.b.c.f.o.a(size.width, size.height);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        }
        return this;
    }

    public void stop() {
        synchronized (cameraLock) {
            if (camera != null) {
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        }
    }

    public void release() {
        stop();
    }

    /** The camera's JPEG goes to callback; the preview then runs again. */
    public void takePicture(final CameraCallback callback) {
        synchronized (cameraLock) {
            if (camera != null) {
                camera.takePicture(null, null, new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data, Camera taken) {
                        callback.onPictureTaken(data);
                        taken.startPreview();
                    }
                });
            }
        }
    }
}
