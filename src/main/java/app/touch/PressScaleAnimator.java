/*
 * Animates a view's scale as press feedback. attach installs a ScaleTouchListener that calls
 * animateScale on press and release, reading the settings from the public fields here. The view is
 * held weakly, and its scale at construction is the rest scale to return to. Each new animation
 * cancels the one before, so press and release never run together.
 */
package app.touch;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.lang.ref.WeakReference;

/**
 * Press animation helper.
 *
 */

public class PressScaleAnimator {
    public static final AccelerateDecelerateInterpolator
            DEFAULT_INTERPOLATOR = new AccelerateDecelerateInterpolator();
    public final float originalScale;
    /**
     * Durations are in milliseconds: a quick press and a slower release.
     */
    public long pressDuration = 50;
    public long releaseDuration = 125;
    /**
     * 0 uses pressScale as the target; 1 derives the target from maxScale as a dp inset.
     */
    public int pressAction = 0;
    public float pressScale = 0.97f;
    public float maxScale = 2f;
    public AccelerateDecelerateInterpolator pressInterpolator = DEFAULT_INTERPOLATOR;
    public AccelerateDecelerateInterpolator releaseInterpolator = DEFAULT_INTERPOLATOR;
    public WeakReference<View> viewRef;
    public AnimatorSet animatorSet;

    /**
     * Attach and set up.
     *
     * @param view view
     * @return the animator attached to the view
     */
    public static PressScaleAnimator attach(View view) {
        PressScaleAnimator viewHelper = new PressScaleAnimator(view);
        if (viewHelper.viewRef.get() != null) {
            viewHelper.viewRef.get().setOnTouchListener(new ScaleTouchListener(viewHelper));
        }
        return viewHelper;
    }

    public PressScaleAnimator(View view) {
        viewRef = new WeakReference<View>(view);
        // Made clickable because the touch listener skips views that are not.
        viewRef.get().setClickable(true);
        originalScale = view.getScaleX();
    }

    public final void animateScale(View view, int action,
                                    float presetScale, float maxScale,
                                    long duration, TimeInterpolator interpolator) {


        float preset = presetScale;
        // Action 1 derives the scale from a dp inset instead of using presetScale.
        if (action == 1) {
            // A zero or negative inset, which the release calls pass, targets the rest scale.
            if (maxScale <= 0f) {
                preset = originalScale;
            } else {
                // The inset comes off both ends of the longer side. Example: a 200 by 100 px view
                // with 10 dp at density 2 gives 20 px, so the scale is (200 - 40) / 200 = 0.8; an
                // inset wider than that side gives 1.
                float measureWidth = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, maxScale,
                        viewRef.get().getResources().getDisplayMetrics()
                );
                if (getViewWidth() > getViewHeight()) {
                    if (measureWidth > getViewWidth()) {
                        preset = 1f;
                    } else {
                        preset = (getViewWidth() - measureWidth * 2) / getViewWidth();
                    }
                } else {
                    if (measureWidth > getViewHeight()) {
                        preset = 1f;
                    } else {
                        preset = (getViewHeight() - measureWidth * 2) / getViewHeight();
                    }
                }
            }
        }
        // Stops any running view animation and the previous set so the new target starts from the
        // current scale.
        view.animate().cancel();
        if (animatorSet != null) {
            animatorSet.cancel();
        }

        final ObjectAnimator animX = ObjectAnimator.ofFloat(view, "scaleX", preset);
        final ObjectAnimator animY = ObjectAnimator.ofFloat(view, "scaleY", preset);
        animX.setInterpolator(interpolator);
        animX.setDuration(duration);
        animY.setInterpolator(interpolator);
        animY.setDuration(duration);

        animatorSet = new AnimatorSet();
        animatorSet.play(animX).with(animY);
        // Both animators share duration and interpolator, so listening on animX alone follows the
        // pair.
        animX.addListener(new ScaleAnimatorListener(this));
        animX.addUpdateListener(new ScaleAnimatorUpdateListener(this, view));
        animatorSet.start();
    }

    /**
     * Measured sizes, so both read 0 before the first layout pass.
     */
    public final int getViewHeight() {
        return viewRef.get().getMeasuredHeight();
    }

    public final int getViewWidth() {
        return viewRef.get().getMeasuredWidth();
    }
}
