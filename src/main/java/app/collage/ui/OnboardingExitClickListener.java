package app.collage.ui;

import android.view.View;

import beauty.photoeditor.collagemaker.activities.OnboardingActivity;

/**
 * Closes the app from the onboarding screen.
 *
 */

public final class OnboardingExitClickListener implements View.OnClickListener {
    public final OnboardingActivity activity;

    /**
     * Constructs a new click listener with the given parameters.
     *
     * @param activity window to exit from
     */
    public OnboardingExitClickListener(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Finishes the onboarding screen and the activities below it that share its affinity.
        activity.finishAffinity();
    }
}
