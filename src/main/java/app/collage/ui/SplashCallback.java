package app.collage.ui;

import ext.core.ScreenCallback;

import beauty.photoeditor.collagemaker.activities.SplashScreenActivity;

/**
 * Callback bound to the splash screen.
 *
 */
public class SplashCallback implements ScreenCallback {
    /**
     * A strong reference, so holding this callback keeps the splash activity reachable.
     */
    public final SplashScreenActivity activity;

    public SplashCallback(SplashScreenActivity activity) {
        this.activity = activity;
    }
}
