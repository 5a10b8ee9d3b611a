/*
 * Drives a PressScaleAnimator from touch events: a press shrinks the view, and release, cancel or
 * a first move outside the view's bounds restores its rest scale. It always returns false, so the
 * view's own click handling still gets every event.
 */
package app.touch;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * Scales a view down while it is pressed.
 *
 */

public class ScaleTouchListener implements View.OnTouchListener {
    public final PressScaleAnimator helper;
    public Rect hitRect;
    /**
     * Set on the first move outside the view, so the restore runs once per drag out; reset on each
     * press.
     */
    public boolean moved;


    public ScaleTouchListener(PressScaleAnimator helper) {
        this.helper = helper;
    }

    /**
     * Animates the press and release scale; the event is never consumed.
     *
     * @param v v
     * @param event event
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!v.isClickable()) {
            return false;
        }
        final int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            moved = false;
            // Bounds in parent coordinates, captured at press time.
            hitRect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());

            helper.animateScale(
                    v, helper.pressAction,
                    helper.pressScale, helper.maxScale,
                    helper.pressDuration, helper.pressInterpolator
            );
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Event coordinates are relative to the view, so adding left and top puts them in the
            // parent's space. Example: left 100, width 50 and x 60 give 160, outside the rect, so
            // the restore runs.
            if (hitRect == null || moved
                    || hitRect.contains(
                    v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY()
            )) {
                return false;
            }
            moved = true;
            helper.animateScale(
                    v, helper.pressAction,
                    helper.originalScale, 0,
                    helper.releaseDuration, helper.releaseInterpolator
            );
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            helper.animateScale(
                    v, helper.pressAction,
                    helper.originalScale, 0,
                    helper.releaseDuration, helper.releaseInterpolator
            );
        }
        return false;
    }
}
