/*
 * On click, starts the main activity from the photo editor activity and then dismisses the dialog
 * it was built with.
 */
package app.collage.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import beauty.photoeditor.collagemaker.activities.MainActivity;
import beauty.photoeditor.collagemaker.activities.PhotoEditorActivity;

public class PhotoEditorHomeListener implements View.OnClickListener {
    public final PhotoEditorActivity activity;
    public final Dialog dialog;

    public PhotoEditorHomeListener(PhotoEditorActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The intent is built on the application context. The editor activity is not finished
        // here, so it stays behind the main screen.
        activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
        dialog.dismiss();
    }
}
