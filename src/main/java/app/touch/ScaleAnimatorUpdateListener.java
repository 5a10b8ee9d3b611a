/*
 * Redraws the parent of a scaled view on each animation frame, so drawing outside the view's old
 * bounds is refreshed.
 */
package app.touch;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Invalidates the parent of the animated view on every frame.
 *
 */

public class ScaleAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public ScaleAnimatorUpdateListener(PressScaleAnimator owner, View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // A detached view has no parent, and then nothing is invalidated.
        View parent = (View) view.getParent();
        if (parent != null) {
            parent.invalidate();
        }
    }
}
