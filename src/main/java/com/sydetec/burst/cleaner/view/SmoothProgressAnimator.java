/*
 * Animates a ProgressBar from its current value to a target over 300 ms and calls the finish
 * listener once the animation lands on the bar's maximum. Each animateTo call cancels the running
 * animation first, so only the latest target is animated. A lower target is set at once, without
 * animation.
 */
package com.sydetec.burst.cleaner.view;

import android.animation.ValueAnimator;
import android.widget.ProgressBar;

/**
 * Moves a ProgressBar smoothly to a target value and reports when it reaches the maximum.
 */
public class SmoothProgressAnimator {
    public interface OnFinishListener {
        void onFinish();
    }

    private final ProgressBar progressBar;
    private ValueAnimator animator;
    private OnFinishListener onFinishListener;

    public SmoothProgressAnimator(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    public void animateTo(final int target) {
        // Cancelling first stops an older animator from writing its values over the new one.
        cancel();
        // A target equal to the current value still animates, so sending the maximum again fires
        // the finish listener again.
        if (target < progressBar.getProgress()) {
            // going back (a reset) is immediate
            progressBar.setProgress(target);
            return;
        }
        animator = ValueAnimator.ofInt(progressBar.getProgress(), target);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                progressBar.setProgress(value);
                // Both checks are needed: with a max of 100, animating to 100 fires on the frame
                // whose value is 100, while animating to 60 never fires. Removing the listener
                // keeps the callback from running twice for one animation.
                if (value == target && value >= progressBar.getMax()) {
                    animation.removeUpdateListener(this);
                    if (onFinishListener != null) {
                        onFinishListener.onFinish();
                    }
                }
            }
        });
        animator.start();
    }

    public void cancel() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
