/*
 * Holds the pattern-and-fingerprint screen's views as public final fields: back, fingerprint and
 * forget buttons, a hint, a lock icon, the pattern view and the title bar. The constructor
 * forwards its first three arguments to ViewDataBinding and stores each view.
 */
package com.sydetec.applocker.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andrognito.patternlockview.PatternLockView;

public abstract class PatternFingerBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ImageView btnFinger;
    @NonNull
    public final TextView btnForget;
    @NonNull
    public final TextView hint;
    @NonNull
    public final ImageView lockIcon;
    @NonNull
    public final PatternLockView patternLockView;
    @NonNull
    public final LinearLayout titleBar;

    /**
     * Two ImageView parameters come first and two TextViews follow, so reordering either pair in a
     * call still compiles but assigns the wrong views.
     */
    protected PatternFingerBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                       ImageView btnBack, ImageView btnFinger, TextView btnForget,
                                       TextView hint, ImageView lockIcon, PatternLockView patternLockView,
                                       LinearLayout titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.btnBack = btnBack;
        this.btnFinger = btnFinger;
        this.btnForget = btnForget;
        this.hint = hint;
        this.lockIcon = lockIcon;
        this.patternLockView = patternLockView;
        this.titleBar = titleBar;
    }
}
