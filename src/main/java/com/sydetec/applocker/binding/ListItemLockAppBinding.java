package com.sydetec.applocker.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.sydetec.applocker.mvp.binder.AppClickAction;
import com.sydetec.applocker.mvp.binder.AppItemBinder;

/**
 * Binding of an app row of the locked-app list: viewModel supplies icon, name and lock state, and
 * handler receives the row click.
 */
public abstract class ListItemLockAppBinding extends ViewDataBinding {

    @Nullable
    protected AppItemBinder mViewModel;
    @Nullable
    protected AppClickAction mHandler;

    protected ListItemLockAppBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable AppItemBinder viewModel);

    @Nullable
    public AppItemBinder getViewModel() {
        return mViewModel;
    }

    public abstract void setHandler(@Nullable AppClickAction handler);

    @Nullable
    public AppClickAction getHandler() {
        return mHandler;
    }
}
