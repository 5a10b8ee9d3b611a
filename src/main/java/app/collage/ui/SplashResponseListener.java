package app.collage.ui;

import beauty.photoeditor.collagemaker.activities.SplashScreenActivity;

import org.json.JSONObject;

/**
 * Only stores the splash activity, which SplashStartRunnable reads to open the next screen.
 */
public class SplashResponseListener implements e.d.c.q_2.b<JSONObject> {
    public final SplashScreenActivity activity;

    public SplashResponseListener(SplashScreenActivity activity) {
        this.activity = activity;
    }
}
