package app.collage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import beauty.photoeditor.collagemaker.activities.SplashScreenActivity;

/**
 * Callback bound to the splash screen.
 *
 */
public class SplashCallback implements Response.ErrorListener {
    /**
     * A strong reference, so holding this callback keeps the splash activity reachable.
     */
    public final SplashScreenActivity activity;

    public SplashCallback(SplashScreenActivity activity) {
        this.activity = activity;
    }

    /**
     * The config keeps its defaults and the splash moves on.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        new SplashResponseListener(activity).leaveSplash();
    }
}
