/*
 * When run, opens the splash activity's next screen, reaching the activity through the response
 * listener it holds.
 */
package app.collage.ui;

public class SplashStartRunnable implements Runnable {
    public final SplashResponseListener holder;

    public SplashStartRunnable(SplashResponseListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        this.holder.activity.openNextScreen();
    }
}
