/*
 * Horizontal ProgressBar with a 0 to 100 scale that hands every move to a SmoothProgressAnimator,
 * which animates toward each target and calls the finish listener.
 */
package com.sydetec.burst.cleaner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Thin horizontal page-load bar that glides to each new value; the finish listener runs when it
 * reaches the maximum.
 */
public class HorizontalSmoothProgressBar extends ProgressBar {
    private final SmoothProgressAnimator smoothAnimator = new SmoothProgressAnimator(this);

    public HorizontalSmoothProgressBar(Context context) {
        this(context, null);
    }

    public HorizontalSmoothProgressBar(Context context, AttributeSet attrs) {
        // Passing progressBarStyleHorizontal as the default style makes the bar horizontal even
        // when the layout gives no style.
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public HorizontalSmoothProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A fixed maximum of 100 makes progress values read as percentages, such as
        // smoothProgressTo(50) for half.
        setMax(100);
    }

    public void setOnFinishListener(SmoothProgressAnimator.OnFinishListener listener) {
        smoothAnimator.setOnFinishListener(listener);
    }

    public void smoothProgressTo(int progress) {
        smoothAnimator.animateTo(progress);
    }
}
