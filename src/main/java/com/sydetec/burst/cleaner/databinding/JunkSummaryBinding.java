/*
 * Declares the binding contract for a junk summary row with a title and a size text; subclasses
 * keep the JunkItemViewModel in junkItem through setJunkItem and refresh both views from it, while
 * getJunkItem returns the last one set.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.sydetec.burst.cleaner.junkclean.JunkItemViewModel;

public abstract class JunkSummaryBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView sizeView;

    protected JunkSummaryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView titleView
            , TextView sizeView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.sizeView = sizeView;
    }
    public abstract void setJunkItem(@Nullable JunkItemViewModel junkItem);
    @Nullable
    public JunkItemViewModel getJunkItem() { return junkItem; }

    protected JunkItemViewModel junkItem;
}
