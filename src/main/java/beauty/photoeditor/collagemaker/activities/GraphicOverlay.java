/*
 * Draws a set of graphics over a camera preview and maps their coordinates from the preview's size
 * to this view's size. Callers add and remove Graphic objects and set the preview size, possibly
 * from another thread. Every access to the set and to the preview info happens under lock, and
 * each change posts an invalidate so that onDraw runs on the UI thread. onDraw recomputes the
 * scale factors before drawing, so Graphic.scaleX and scaleY always use the values of the current
 * draw.
 */
package beauty.photoeditor.collagemaker.activities;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.vision.CameraSource;

import java.util.HashSet;
import java.util.Set;

/**
 * Draws its graphics over the face camera's preview. Graphics work in preview coordinates; the scale
 * factors map them to this view's size once setCameraInfo has given the preview size.
 */
public class GraphicOverlay extends View {
    /**
     * Guards graphics, the preview size and facing between the callers' threads and onDraw.
     */
    public final Object lock = new Object();
    public int previewWidth;
    public float widthScaleFactor = 1.0f;
    public int previewHeight;
    public float heightScaleFactor = 1.0f;
    public int facing = CameraSource.CAMERA_FACING_BACK;
    /**
     * This is a HashSet, so drawing order is not the order of add, and adding the same graphic
     * twice keeps only one.
     */
    public Set<Graphic> graphics = new HashSet<>();

    /**
     * One item drawn on the overlay.
     */
    public static abstract class Graphic {
        public GraphicOverlay overlay;

        public Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        /**
         * Called from draw, after onDraw has set the factor under the same lock. For example, a
         * preview 480 wide on a 1080-wide view gives 2.25, so 100 maps to 225.
         */
        public float scaleX(float horizontal) {
            return horizontal * overlay.widthScaleFactor;
        }

        public float scaleY(float vertical) {
            return vertical * overlay.heightScaleFactor;
        }
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void add(Graphic graphic) {
        synchronized (lock) {
            graphics.add(graphic);
        }
        // postInvalidate, unlike invalidate, may be called off the UI thread. It stays outside the
        // lock because it only schedules a redraw.
        postInvalidate();
    }

    public void remove(Graphic graphic) {
        synchronized (lock) {
            graphics.remove(graphic);
        }
        postInvalidate();
    }

    /**
     * The preview's size as the screen shows it and the camera's facing (CAMERA_FACING_FRONT is drawn mirrored).
     */
    public void setCameraInfo(int previewWidth, int previewHeight, int facing) {
        synchronized (lock) {
            this.previewWidth = previewWidth;
            this.previewHeight = previewHeight;
            this.facing = facing;
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (lock) {
            // Until setCameraInfo gives a non-zero size, the factors keep their previous values
            // (1.0 at first), so a zero size never produces infinite factors.
            if (previewWidth != 0 && previewHeight != 0) {
                widthScaleFactor = (float) getWidth() / (float) previewWidth;
                heightScaleFactor = (float) getHeight() / (float) previewHeight;
            }
            for (Graphic graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }
}
