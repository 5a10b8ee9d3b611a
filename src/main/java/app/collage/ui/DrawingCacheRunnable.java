/*
 * When run, turns off the drawing cache of the photo editor's layout, reaching the layout through
 * the holder's activity field.
 */
package app.collage.ui;

import beauty.photoeditor.collagemaker.activities.PhotoEditorActivity;

public class DrawingCacheRunnable implements Runnable {
    public final PhotoEditorActivity.PhotoEditorHolder holder;

    public DrawingCacheRunnable(PhotoEditorActivity.PhotoEditorHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.editorLayout.setDrawingCacheEnabled(false);
    }
}
