package app.collage.ui;

import android.view.View;

import beauty.photoeditor.collagemaker.activities.LanguageActivity;

/**
 * Closes the app from the language screen.
 *
 */

public final class ExitAppClickListener implements View.OnClickListener {
    public final LanguageActivity activity;

    /**
     * Constructs a new click listener with the given parameters.
     *
     * @param activity window to exit from
     */
    public ExitAppClickListener(LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // finishAffinity closes this activity and the activities below it in the task that share
        // its affinity.
        activity.finishAffinity();
    }
}
