/*
 * Draws a white ring whose arc grows clockwise from the top as progress goes from 0 to 1.
 * setProgress clamps the value and asks for a redraw, and onDraw turns the stored value into a
 * sweep angle each time the view is drawn.
 */
package com.sydetec.burst.cleaner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Skip button of the splash ad: a ring that fills as the countdown runs (progress 0..1).
 */
public class JumpAdView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;

    public JumpAdView(Context context) {
        this(context, null);
    }

    public JumpAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JumpAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 4 dp converted to pixels, so the ring keeps the same visual thickness on
        // every screen density.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    public void setProgress(float progress) {
        // Values outside 0..1 are clamped; for example 1.5 becomes 1, so the arc never sweeps past
        // a full circle.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half of the stroke lies outside the path, so insetting the oval by that much keeps the
        // ring inside the view bounds.
        float inset = paint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // -90 degrees starts the arc at twelve o'clock, and a progress of 0.25 sweeps 90 degrees
        // clockwise, to three o'clock.
        canvas.drawArc(bounds, -90, 360 * progress, false, paint);
    }
}
