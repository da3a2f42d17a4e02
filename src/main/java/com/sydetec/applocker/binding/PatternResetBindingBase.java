/*
 * Declares the views of a pattern-reset screen as public final fields: the title bar, a hint, back
 * and fingerprint buttons, a lock icon and the pattern view. The constructor forwards its first
 * three arguments to ViewDataBinding and then stores each view. It declares no variable and no
 * abstract method, so a subclass only has to supply ViewDataBinding's own abstract methods.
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

public abstract class PatternResetBindingBase extends ViewDataBinding {

    @NonNull
    public final LinearLayout titleBar;
    @NonNull
    public final TextView hint;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ImageView lockIcon;
    @NonNull
    public final ImageView btnFinger;
    @NonNull
    public final PatternLockView patternLockView;

    /**
     * Three ImageView parameters sit in a row (btnBack, lockIcon, btnFinger), so a misordered call
     * compiles and assigns the wrong views.
     */
    protected PatternResetBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                      LinearLayout titleBar, TextView hint, ImageView btnBack,
                                      ImageView lockIcon, ImageView btnFinger, PatternLockView patternLockView) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.hint = hint;
        this.btnBack = btnBack;
        this.lockIcon = lockIcon;
        this.btnFinger = btnFinger;
        this.patternLockView = patternLockView;
    }
}
