/*
 * Each run smooth-scrolls the main screen's stock list to the scroll position kept on the
 * activity, advances that position, and posts itself again on the given handler. It therefore
 * keeps repeating until its callbacks are removed from that handler.
 */
package app.collage.ui;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import beauty.photoeditor.collagemaker.activities.MainActivity;

/**
 * Scrolls the recycler view one position further every 200 ms.
 */
public class PeriodicScrollRunnable implements Runnable {
    public final MainActivity activity;
    public final Handler handler;

    public PeriodicScrollRunnable(MainActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        RecyclerView recyclerView = activity.stockRecyclerView;
        // Post-increment: the list scrolls to the current value, for example 3, and 4 is left for
        // the next run.
        int position = activity.scrollPosition++;
        recyclerView.smoothScrollToPosition(position);
        handler.postDelayed(this, 200);
    }
}
