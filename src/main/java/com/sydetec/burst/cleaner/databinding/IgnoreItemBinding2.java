/*
 * Declares the binding contract for a layout showing one HeaderViewModel: subclasses store the
 * model in item through setItem and redraw their views from it, while getItem returns whatever was
 * last set, possibly null.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.sydetec.burst.cleaner.ignorelist.HeaderViewModel;

public abstract class IgnoreItemBinding2 extends ViewDataBinding {

    protected IgnoreItemBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setItem(@Nullable HeaderViewModel item);
    @Nullable
    public HeaderViewModel getItem() { return item; }

    protected HeaderViewModel item;
}
