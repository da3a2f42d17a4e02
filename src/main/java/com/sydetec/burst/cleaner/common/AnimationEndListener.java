package com.sydetec.burst.cleaner.common;

import android.animation.AnimatorListenerAdapter;

/**
 * Animator listener with empty callbacks; subclasses override only the ones they need.
 */
public abstract class AnimationEndListener extends AnimatorListenerAdapter {
}
