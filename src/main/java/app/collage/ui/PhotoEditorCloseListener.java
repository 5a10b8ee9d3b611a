/*
 * When clicked, it dismisses the dialog given at construction and changes nothing else; the photo
 * editor activity argument is not kept.
 */
package app.collage.ui;

import android.app.Dialog;
import android.view.View;

import beauty.photoeditor.collagemaker.activities.PhotoEditorActivity;

public class PhotoEditorCloseListener implements View.OnClickListener {
    public final Dialog dialog;

    public PhotoEditorCloseListener(PhotoEditorActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
