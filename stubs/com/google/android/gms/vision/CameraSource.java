// Stand-in for Play Services Vision's com.google.android.gms.vision.CameraSource: opens the camera facing
// getCameraFacing() for a preview surface, keeps its preview size (getPreviewSize()), and takes pictures with
// it. Faces come from its FaceDetector, which reports the faces it is given (no frames are analysed).
// CameraSourcePreview inlines start(SurfaceHolder), so the internals it uses are public here under the names
// of the open-source CameraSource: mCameraLock, mCamera, createCamera(), mProcessingThread, mFrameProcessor.
package com.google.android.gms.vision;

import android.content.Context;
import android.hardware.Camera;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.face.FaceDetector;

@SuppressWarnings("deprecation")
public class CameraSource {
    public static final int CAMERA_FACING_BACK = Camera.CameraInfo.CAMERA_FACING_BACK;
    public static final int CAMERA_FACING_FRONT = Camera.CameraInfo.CAMERA_FACING_FRONT;

    /** Told when the picture is taken, before its JPEG arrives. */
    public interface ShutterCallback {
        void onShutter();
    }

    /** The JPEG bytes of a picture taken. */
    public interface PictureCallback {
        void onPictureTaken(byte[] data);
    }

    public final Object mCameraLock = new Object();
    public final FaceDetector detector;
    public Camera mCamera;
    private final int mFacing;
    private Size mPreviewSize;
    public Thread mProcessingThread;
    public FrameProcessingRunnable mFrameProcessor = new FrameProcessingRunnable();

    /** The frame-processing runnable: its lock and active flag. No frames are analysed here. */
    public static class FrameProcessingRunnable implements Runnable {
        public final Object mLock = new Object();
        public boolean mActive;

        @Override
        public void run() {
        }
    }

    /** Takes a FaceDetector (the library takes any Detector), so that tests can report faces to it. */
    public static class Builder {
        private final FaceDetector detector;
        private int facing = CAMERA_FACING_BACK;

        public Builder(Context context, FaceDetector detector) {
            this.detector = detector;
        }

        public Builder setFacing(int facing) {
            this.facing = facing;
            return this;
        }

        public CameraSource build() {
            return new CameraSource(detector, facing);
        }
    }

    private CameraSource(FaceDetector detector, int facing) {
        this.detector = detector;
        this.mFacing = facing;
    }

    public int getCameraFacing() {
        return mFacing;
    }

    public Size getPreviewSize() {
        return mPreviewSize;
    }

    /** Opens the camera facing mFacing and keeps its preview size. */
    public Camera createCamera() {
        // Falls back to camera 0 when none faces mFacing; the open-source CameraSource throws
        // instead.
        int id = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == mFacing) {
                id = i;
                break;
            }
        }
        Camera camera = Camera.open(id);
        // Keeps the camera's current preview size, while the library picks one close to a
        // requested size and sets it.
        Camera.Size size = camera.getParameters().getPreviewSize();
        mPreviewSize = new Size(size.width, size.height);
        return camera;
    }

    public void stop() {
        // Leaves mProcessingThread and mFrameProcessor alone; the open-source stop also
        // deactivates the processor and joins the thread.
        synchronized (mCameraLock) {
            if (mCamera != null) {
                mCamera.stopPreview();
                mCamera.release();
                mCamera = null;
            }
        }
    }

    public void release() {
        // Only stops, while the open-source release also releases the frame processor and its
        // detector.
        stop();
    }

    /** shutter (if any) is told, the camera's JPEG goes to jpeg; the preview then runs again. */
    public void takePicture(final ShutterCallback shutter, final PictureCallback jpeg) {
        synchronized (mCameraLock) {
            if (mCamera != null) {
                mCamera.takePicture(shutter == null ? null : new Camera.ShutterCallback() {
                    @Override
                    public void onShutter() {
                        shutter.onShutter();
                    }
                }, null, new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data, Camera taken) {
                        jpeg.onPictureTaken(data);
                        taken.startPreview();
                    }
                });
            }
        }
    }
}
