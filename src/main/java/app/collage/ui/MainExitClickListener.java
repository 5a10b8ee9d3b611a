package app.collage.ui;

import android.view.View;

import beauty.photoeditor.collagemaker.activities.MainActivity;

/**
 * Closes the app from the main screen.
 *
 */

public final class MainExitClickListener implements View.OnClickListener {
    public final MainActivity activity;

    /**
     * Constructs a new click listener with the given parameters.
     *
     * @param activity window to exit from
     */
    public MainExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Finishes the main screen along with the activities below it that share its affinity.
        activity.finishAffinity();
    }
}
