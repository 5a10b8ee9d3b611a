/*
 * Draws the camera screen's sticker bitmap above a tracked face. The face's frame coordinates are
 * mapped to view coordinates through the overlay's scale factors and its camera facing. The colour
 * counter is static and shared by every instance.
 */
package app.collage.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import beauty.photoeditor.collagemaker.activities.GraphicOverlay;
import beauty.photoeditor.collagemaker.activities.SweetCameraActivity;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.face.Face;

public class StickerOverlay extends GraphicOverlay.Graphic {

    public static final int[] PALETTE_COLORS = {
            Color.BLUE,
            Color.CYAN,
            Color.GREEN,
            Color.MAGENTA,
            Color.RED,
            Color.WHITE,
            Color.YELLOW
    };
    /**
     * It is never reset and is incremented before use, so the first instance gets index 1, which
     * is CYAN.
     */
    public static int colorIndex = 0;

    public Paint fillPaint;
    public Paint strokePaint;
    public Paint textPaint;

    public volatile Face face;

    /**
     * The reference is taken once, at construction. A later reassignment of
     * SweetCameraActivity.stickerBitmap does not reach an existing overlay.
     */
    public Bitmap stickerBitmap = SweetCameraActivity.stickerBitmap;

    public StickerOverlay(GraphicOverlay overlay) {
        super(overlay);
        // each instance takes the next colour of the palette
        int color = PALETTE_COLORS[colorIndex = (colorIndex + 1) % PALETTE_COLORS.length];
        fillPaint = new Paint();
        fillPaint.setColor(color);
        textPaint = new Paint();
        textPaint.setColor(color);
        textPaint.setTextSize(40.0f);
        strokePaint = new Paint();
        strokePaint.setColor(color);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(5.0f);
    }

    /**
     * Draws the sticker bitmap at the tracked face, if there is one.
     */
    @Override
    public void draw(Canvas canvas) {
        // Reading the volatile field once means it cannot change to null between the check and its
        // use.
        final Face face = this.face;
        if (face != null) {
            float left, top;
            // The position is the face's top-left corner, so adding half the width gives the
            // centre x.
            float faceCenterX = face.getPosition().x + (face.getWidth() / 2.0f);
            // For the front camera the x position is mirrored, measured back from the overlay's right
            // edge.
            if (overlay.facing == CameraSource.CAMERA_FACING_FRONT) {
                // Example: an overlay width of 1080, a centre of 200 and a scale of 2.0 give left
                // = 1080 - 400 = 680.
                left = overlay.getWidth() - (faceCenterX * overlay.widthScaleFactor);
            } else {
                left = faceCenterX * overlay.widthScaleFactor;
            }
            float faceCenterY = face.getPosition().y + (face.getHeight() / 2.0f);
            top = faceCenterY * overlay.heightScaleFactor;
            // Lifts the sticker a fixed 140 pixels above the face centre.
            top -= 140;
            // Moves left and up by half the face size, passed through scaleX and scaleY, so that
            // drawBitmap's top-left anchor lands there.
            left -= scaleX(face.getWidth() / 2.0f);
            top -= scaleY(face.getHeight() / 2.0f);
            canvas.drawBitmap(stickerBitmap, left, top, new Paint());
        }
    }
}
