package com.sydetec.applocker.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.sydetec.applocker.mvp.binder.AppItemBinder;

/**
 * Binding of a section title row of the locked-app list; the title is the entry's text.
 */
public abstract class ListItemLockAppListTitleBinding2 extends ViewDataBinding {

    @Nullable
    protected AppItemBinder mViewModel;

    protected ListItemLockAppListTitleBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable AppItemBinder viewModel);

    @Nullable
    public AppItemBinder getViewModel() {
        return mViewModel;
    }
}
