/*
 * Face tracker that draws one StickerOverlay per tracked face. Each update hands the new face to
 * the overlay and adds it to the GraphicOverlay, and onDone takes it off when tracking ends.
 */
package app.collage.ui;

import beauty.photoeditor.collagemaker.activities.GraphicOverlay;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.face.Face;

/**
 * Keeps a sticker on the overlay over one face for as long as the detector follows it.
 */
public class StickerFaceTracker extends Tracker<Face> {

    public final GraphicOverlay overlay;
    public final StickerOverlay stickerOverlay;

    public StickerFaceTracker(GraphicOverlay overlay) {
        this.overlay = overlay;
        // Each tracker owns its own overlay, so several faces get separate stickers.
        this.stickerOverlay = new StickerOverlay(overlay);
    }

    @Override
    public void onUpdate(Detector.Detections<Face> detections, Face face) {
        stickerOverlay.face = face;
        overlay.add(stickerOverlay);
    }

    @Override
    public void onDone() {
        overlay.remove(stickerOverlay);
    }
}
