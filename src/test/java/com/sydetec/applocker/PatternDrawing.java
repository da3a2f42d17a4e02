package com.sydetec.applocker;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws a pattern on a pattern view the way a finger does: down on the first dot, through the
 * others, up on the last. Dots are numbered 0-8 row by row.
 */
final class PatternDrawing {
    private PatternDrawing() {
    }

    static void draw(View view, int... dots) {
        if (view.getWidth() == 0) {
            view.layout(0, 0, 300, 300);
        }
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            float x = (dots[i] % 3 + 0.5f) * view.getWidth() / 3;
            float y = (dots[i] / 3 + 0.5f) * view.getHeight() / 3;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, x, y, 0));
            if (i == dots.length - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }
}
