/*
 * Holds the pattern-lock screen's views as public final fields: a back button, two TextViews, a
 * lock icon, the pattern view and the title bar. The constructor forwards the binding component,
 * root and field count to ViewDataBinding and stores each view.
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

public abstract class PatternLockBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView btnBack;
    /**
     * Filled by PatternLockBinding with the view registered under btn_reset.
     */
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView hint;
    @NonNull
    public final ImageView lockIcon;
    @NonNull
    public final PatternLockView patternLockView;
    @NonNull
    public final LinearLayout titleBar;

    /**
     * The title and hint parameters share a type, so swapping them in a call compiles silently.
     */
    protected PatternLockBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                     ImageView btnBack, TextView title, TextView hint, ImageView lockIcon,
                                     PatternLockView patternLockView, LinearLayout titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.btnBack = btnBack;
        this.title = title;
        this.hint = hint;
        this.lockIcon = lockIcon;
        this.patternLockView = patternLockView;
        this.titleBar = titleBar;
    }
}
