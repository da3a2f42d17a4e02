/*
 * Small helpers for the lock screen views: setHint puts a string resource into a TextView, and
 * shake builds an animator without starting it.
 */
package com.sydetec.applocker.security;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.TextView;

public class LockViewUtils {

    public static void setHint(TextView view, @StringRes int resId) {
        view.setText(resId);
    }

    /**
     * A short sideways shake; the caller starts it.
     */
    public static Animator shake(View view) {
        // The offsets are in pixels and shrink from 20 to 6 on alternate sides, ending at 0 so the
        // view settles back in place, over 400 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0, 20, -20, 15, -15, 6, -6, 0);
        animator.setDuration(400);
        return animator;
    }
}
