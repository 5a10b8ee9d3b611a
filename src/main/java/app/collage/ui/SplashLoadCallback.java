/*
 * Moves the splash screen on to its next screen once an ad has been closed.
 */
package app.collage.ui;

import ads.preload.AdCloseListener;

import beauty.photoeditor.collagemaker.activities.SplashScreenActivity;

/**
 * Opens the next screen when the ad is closed.
 *
 */
public final class SplashLoadCallback implements AdCloseListener {
    public final SplashScreenActivity.LoadCallback owner;

    public SplashLoadCallback(SplashScreenActivity.LoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdClosed() {
        // The activity is reached through the load callback passed to the constructor.
        owner.activity.openNextScreen();
    }
}
