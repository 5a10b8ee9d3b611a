package app.collage.ui;

import android.view.View;

import beauty.photoeditor.collagemaker.activities.PrivacyPolicyActivity;

/**
 * Closes the app from the privacy policy screen.
 *
 */

public final class PrivacyExitClickListener implements View.OnClickListener {
    public final PrivacyPolicyActivity activity;

    /**
     * Constructs a new click listener with the given parameters.
     *
     * @param activity window to exit from
     */
    public PrivacyExitClickListener(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Finishes the privacy policy screen and the activities below it that share its affinity.
        activity.finishAffinity();
    }
}
