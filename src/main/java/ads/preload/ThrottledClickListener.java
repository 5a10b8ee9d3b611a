package ads.preload;

import android.os.SystemClock;
import android.view.View;

/**
 * Provides the same functionality of OnClickListener, but it adds an
 * interval to what the capturedClick event is triggered.
 * This thus prevent to perform more than one action due to
 * rapidly consecutive clicks.
 */
public abstract class ThrottledClickListener implements View.OnClickListener {
    public long lastClickTime = 0;
    public int intervalMs;

    public ThrottledClickListener() {
        this.intervalMs = 1000;
    }


    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // A click within intervalMs (1000 ms by default) of the last accepted one is dropped, e.g.
        // a tap 300 ms later. A lastClickTime of 0 lets the first click through.
        if (now - lastClickTime < this.intervalMs)
            return;
        lastClickTime = SystemClock.elapsedRealtime();
        onThrottledClick(v);
    }

    abstract public void onThrottledClick(View v);
}
