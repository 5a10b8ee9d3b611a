// Stand-in for Play Services Vision's com.google.android.gms.vision.CameraSource (e.f.b.c.p.a): opens the camera
// facing d (1 = front) for a preview surface, keeps its preview size f, and takes pictures with it. Faces come from
// its FaceDetector, which reports the faces it is given (no frames are analysed).
package e.f.b.c.p;

import android.hardware.Camera;

import com.google.android.gms.common.images.Size;

import e.f.b.c.p.g.FaceDetector;

@SuppressWarnings("deprecation")
public class a {
    /** The picture callback (CameraSource.PictureCallback): the JPEG bytes of a picture taken. */
    public interface CameraCallback {
        void onPictureTaken(byte[] data);
    }

    /** The camera lock (b), the opened camera (c), the frame thread (l) and its runnable (m). */
    public final Object b = new Object();
    public final FaceDetector detector;
    public Camera c;
    public int d;
    public Size f;
    public Thread l;
    public d m = new d();

    /** The frame-processing runnable: its lock p and active flag q. No frames are analysed here. */
    public static class d implements Runnable {
        public final Object p = new Object();
        public boolean q;

        @Override
        public void run() {
        }
    }

    public a(FaceDetector detector, int facing) {
        this.detector = detector;
        this.d = facing;
    }

    /** Opens the camera facing d and keeps its preview size in f. */
    public Camera b() {
        int id = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == d) {
                id = i;
                break;
            }
        }
        Camera camera = Camera.open(id);
        Camera.Size size = camera.getParameters().getPreviewSize();
        f = new Size(size.width, size.height);
        return camera;
    }

    public void stop() {
        synchronized (b) {
            if (c != null) {
                c.stopPreview();
                c.release();
                c = null;
            }
        }
    }

    public void release() {
        stop();
    }

    /** The camera's JPEG goes to callback; the preview then runs again. */
    public void takePicture(final CameraCallback callback) {
        synchronized (b) {
            if (c != null) {
                c.takePicture(null, null, new Camera.PictureCallback() {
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
