/*
 * On click, clears the collage activity's drawing view, removes the bitmap shown in its overlay
 * image view, and then dismisses the dialog.
 */
package app.collage.ui;

import android.app.Dialog;
import android.view.View;

import beauty.photoeditor.collagemaker.activities.PhotoCollageActivity;

public class PhotoCollageClearListener implements View.OnClickListener {
    public final PhotoCollageActivity activity;
    public final Dialog dialog;

    public PhotoCollageClearListener(PhotoCollageActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.drawingView.clear();
        // A null bitmap leaves the ImageView showing nothing, so no earlier overlay stays on
        // screen.
        activity.overlayImageView.setImageBitmap(null);
        dialog.dismiss();
    }
}
