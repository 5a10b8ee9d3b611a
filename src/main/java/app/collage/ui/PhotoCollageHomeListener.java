/*
 * On click, starts the main activity from the collage activity and then dismisses the dialog it
 * was built with.
 */
package app.collage.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import beauty.photoeditor.collagemaker.activities.MainActivity;
import beauty.photoeditor.collagemaker.activities.PhotoCollageActivity;

public class PhotoCollageHomeListener implements View.OnClickListener {
    public final PhotoCollageActivity activity;
    public final Dialog dialog;

    public PhotoCollageHomeListener(PhotoCollageActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The intent is built on the application context. The collage activity is not finished
        // here, so it stays behind the main screen.
        activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
        dialog.dismiss();
    }
}
