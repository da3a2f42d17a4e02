/*
 * Holds typed references to a card layout's root, icon, title, description and two action texts. A
 * subclass constructor fills them once, and they stay fixed after that. The root ConstraintLayout
 * is itself a public field here, so the subclass keeps no private copy.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class CardBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView action;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView des;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView secondaryAction;
    @NonNull
    public final TextView title;

    /**
     * The parameter order is action first, then root; the subclass must keep to it because four of
     * the parameters are TextViews.
     */
    protected CardBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView action
            , ConstraintLayout rootLayout
            , TextView des
            , ImageView icon
            , TextView secondaryAction
            , TextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.action = action;
        this.rootLayout = rootLayout;
        this.des = des;
        this.icon = icon;
        this.secondaryAction = secondaryAction;
        this.title = title;
    }
}
