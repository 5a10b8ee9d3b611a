/*
 * Animator listener that keeps a reference to its PressScaleAnimator but does nothing on start,
 * end, cancel or repeat. Ending or cancelling a scale changes no state here.
 */
package app.touch;

import android.animation.Animator;

/**
 * Listener of a press or release scale animation. The scale itself is all the animation does, so
 * no step needs a follow-up.
 *
 */

public class ScaleAnimatorListener implements Animator.AnimatorListener {
    public final PressScaleAnimator owner;

    public ScaleAnimatorListener(PressScaleAnimator owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
