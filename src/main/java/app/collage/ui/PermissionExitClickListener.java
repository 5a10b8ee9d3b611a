package app.collage.ui;

import android.view.View;

import beauty.photoeditor.collagemaker.activities.PermissionActivity;

/**
 * Closes the app from the permission screen.
 *
 */

public final class PermissionExitClickListener implements View.OnClickListener {
    public final PermissionActivity activity;

    /**
     * Constructs a new click listener with the given parameters.
     *
     * @param activity window to exit from
     */
    public PermissionExitClickListener(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Finishes the permission screen and the activities below it that share its affinity.
        activity.finishAffinity();
    }
}
