/*
 * Click handler that only dismisses the dialog given at construction; the collage activity
 * argument is not stored.
 */
package app.collage.ui;

import android.app.Dialog;
import android.view.View;

import beauty.photoeditor.collagemaker.activities.PhotoCollageActivity;

public class PhotoCollageCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public PhotoCollageCancelListener(PhotoCollageActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
