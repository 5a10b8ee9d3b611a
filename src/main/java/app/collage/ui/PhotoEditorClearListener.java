/*
 * On click, clears the photo editor's drawing view, removes the bitmap shown in its overlay image
 * view, and then dismisses the dialog.
 */
package app.collage.ui;

import android.app.Dialog;
import android.view.View;

import beauty.photoeditor.collagemaker.activities.PhotoEditorActivity;

public class PhotoEditorClearListener implements View.OnClickListener {
    public final PhotoEditorActivity activity;
    public final Dialog dialog;

    public PhotoEditorClearListener(PhotoEditorActivity activity, Dialog dialog) {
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
