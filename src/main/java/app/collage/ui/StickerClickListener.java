/*
 * Click listener for one sticker in the list. It stores the sticker in SweetCameraActivity's
 * static field, then starts the face camera that draws it.
 */
package app.collage.ui;

import android.graphics.Bitmap;
import android.view.View;

import beauty.photoeditor.collagemaker.activities.SweetCameraActivity;

/**
 * A sticker of the list: it becomes the sticker drawn on faces, and the face camera shows.
 */
public class StickerClickListener implements View.OnClickListener {

    public final SweetCameraActivity activity;
    public final Bitmap sticker;

    public StickerClickListener(SweetCameraActivity activity, Bitmap sticker) {
        this.activity = activity;
        this.sticker = sticker;
    }

    @Override
    public void onClick(View v) {
        // Set before startFaceCamera, so the camera reads this sticker and not the previous one.
        SweetCameraActivity.stickerBitmap = sticker;
        activity.startFaceCamera();
    }
}
