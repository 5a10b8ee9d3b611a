/*
 * Shows a camera preview on a SurfaceView child and starts the camera only once a caller has asked
 * through start and the surface exists. start, onLayout and the surface callback each call
 * startIfReady. That method opens the camera under its lock, binds it to the surface and starts
 * the frame processing thread. It then tells the overlay the preview size and facing and clears
 * its graphics. Because every path ends in startIfReady, start may come before or after surface
 * creation. onLayout sizes the child to the preview's aspect ratio, and stop and release act on
 * the camera source directly.
 */
package beauty.photoeditor.collagemaker.cameraview;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import beauty.photoeditor.collagemaker.activities.GraphicOverlay;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.CameraSource;

import java.io.IOException;

public class CameraSourcePreview extends ViewGroup {

    public Context mContext;
    public SurfaceView mSurfaceView;
    /**
     * Set by start and cleared at the end of a successful startIfReady; if that call throws, it
     * stays set, so a later layout or surface creation tries again.
     */
    public boolean mStartRequested = false;
    /**
     * Follows the surface lifecycle through SurfaceCallback: true between surfaceCreated and
     * surfaceDestroyed.
     */
    public boolean mSurfaceAvailable = false;
    public CameraSource cameraSource;
    public GraphicOverlay faceOverlay;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mSurfaceView = new SurfaceView(context);
        mSurfaceView.getHolder().addCallback(new SurfaceCallback());
        addView(mSurfaceView);
    }

    /**
     * Requests the start of cameraSource, with overlay told the preview's size and facing.
     */
    public void start(CameraSource cameraSource, GraphicOverlay overlay) throws IOException {
        faceOverlay = overlay;
        this.cameraSource = cameraSource;
        mStartRequested = true;
        startIfReady();
    }

    /**
     * Leaves cameraSource set, unlike release, so onLayout keeps using its preview size.
     */
    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    /**
     * Nulling the field makes onLayout fall back to its 320x240 default until start supplies
     * another source.
     */
    public void release() {
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
    }

    /**
     * Only ORIENTATION_PORTRAIT counts as portrait; landscape and undefined orientations both
     * return false.
     */
    public final boolean isPortraitMode() {
        int orientation = mContext.getResources().getConfiguration().orientation;
        return orientation == Configuration.ORIENTATION_LANDSCAPE ? false
                : orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // 320x240 is used until a source reports a preview size.
        int previewWidth = 320;
        int previewHeight = 240;
        CameraSource source = this.cameraSource;
        if (source != null) {
            Size size = source.getPreviewSize();
            if (size != null) {
                previewWidth = size.getWidth();
                previewHeight = size.getHeight();
            }
        }
        // In portrait the sides are swapped before fitting, so a 640x480 preview is fitted as
        // 480x640.
        if (this.isPortraitMode()) {
            int temp = previewWidth;
            previewWidth = previewHeight;
            previewHeight = temp;
        }
        int layoutWidth = right - left;
        int layoutHeight = bottom - top;
        float width = (float) previewWidth;
        float height = (float) previewHeight;
        // Fit the preview inside the layout while keeping its aspect ratio
        int childHeight = (int) (layoutWidth / width * height);
        int childWidth = layoutWidth;
        // Example: a 480x640 preview in a 1080x1920 layout gives 1080x1440, which fits. A 640x480
        // preview in 1920x1080 gives a height of 1440, which is too tall, so the child becomes
        // 1440x1080. Children are placed at the top-left corner, not centred.
        if (childHeight > layoutHeight) {
            childWidth = (int) (layoutHeight / height * width);
            childHeight = layoutHeight;
        }
        for (int i = 0; i < this.getChildCount(); i++) {
            this.getChildAt(i).layout(0, 0, childWidth, childHeight);
        }
        // Layout may be the first moment both flags are true; an IOException is dropped here and
        // the request stays pending.
        try {
            startIfReady();
        } catch (IOException e) {
        }
    }

    public void startIfReady() throws IOException {
        if (mStartRequested && mSurfaceAvailable) {
            CameraSource source = cameraSource;
            SurfaceHolder holder = mSurfaceView.getHolder();
            // Open the camera once and start the frame processing thread
            synchronized (source.mCameraLock) {
                // If a camera is already open, this block is skipped and only the overlay step
                // below runs.
                if (source.mCamera == null) {
                    source.mCamera = source.createCamera();
                    try {
                        source.mCamera.setPreviewDisplay(holder);
                    } catch (IOException e) {
                        // The camera is let go, so that the next attempt opens it again.
                        source.mCamera.release();
                        source.mCamera = null;
                        throw e;
                    }
                    source.mCamera.startPreview();
                    source.mProcessingThread = new Thread(source.mFrameProcessor);
                    CameraSource.FrameProcessingRunnable processor = source.mFrameProcessor;
                    // mActive is set and waiters are notified under the processor's own lock
                    // before the thread starts.
                    synchronized (processor.mLock) {
                        processor.mActive = true;
                        processor.mLock.notifyAll();
                    }
                    source.mProcessingThread.start();
                }
            }

            if (faceOverlay != null) {
                Size size = cameraSource.getPreviewSize();
                // The overlay gets the smaller side as its width in portrait and the larger in
                // landscape. Unlike onLayout, this requires the preview size to be known.
                int min = Math.min(size.getWidth(), size.getHeight());
                int max = Math.max(size.getWidth(), size.getHeight());
                if (isPortraitMode()) {
                    faceOverlay.setCameraInfo(min, max, cameraSource.getCameraFacing());
                } else {
                    faceOverlay.setCameraInfo(max, min, cameraSource.getCameraFacing());
                }
                GraphicOverlay overlay = faceOverlay;
                // Old graphics are cleared under the overlay's lock, and postInvalidate then
                // redraws the overlay.
                synchronized (overlay.lock) {
                    overlay.graphics.clear();
                }
                overlay.postInvalidate();
            }

            mStartRequested = false;
        }
    }

    /**
     * Passes surface lifecycle events to the flags; destroying the surface does not stop the
     * camera.
     */
    public class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder surface) {
            mSurfaceAvailable = true;
            try {
                startIfReady();
            } catch (IOException e) {
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surface) {
            mSurfaceAvailable = false;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }
    }
}
