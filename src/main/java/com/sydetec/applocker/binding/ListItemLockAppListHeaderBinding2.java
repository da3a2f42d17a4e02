package com.sydetec.applocker.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.sydetec.applocker.mvp.binder.HeaderBinder;

/**
 * Binding of the header row of the locked-app list, which shows how many apps are locked.
 */
public abstract class ListItemLockAppListHeaderBinding2 extends ViewDataBinding {

    @Nullable
    protected HeaderBinder mViewModel;

    protected ListItemLockAppListHeaderBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable HeaderBinder viewModel);

    @Nullable
    public HeaderBinder getViewModel() {
        return mViewModel;
    }
}
