package app.collage.ui;

import beauty.photoeditor.collagemaker.activities.GraphicOverlay;

import e.f.b.c.p.Tracker;

/**
 * Keeps a sticker on the overlay over one face for as long as the detector follows it.
 */
public class StickerFaceTracker extends Tracker<e.f.b.c.p.g.b> {

    public final GraphicOverlay overlay;
    public final StickerOverlay stickerOverlay;

    public StickerFaceTracker(GraphicOverlay overlay) {
        this.overlay = overlay;
        this.stickerOverlay = new StickerOverlay(overlay);
    }

    @Override
    public void onUpdate(e.f.b.c.p.g.b face) {
        stickerOverlay.stickerModel = face;
        overlay.add(stickerOverlay);
    }

    @Override
    public void onDone() {
        overlay.remove(stickerOverlay);
    }
}
