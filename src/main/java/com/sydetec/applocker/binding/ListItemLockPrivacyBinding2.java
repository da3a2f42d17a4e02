package com.sydetec.applocker.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.sydetec.applocker.mvp.binder.LockAppBinder;
import com.sydetec.applocker.mvp.binder.PrivacyClickAction;

/**
 * Binding of a row of the first-run list: viewModel supplies icon, name and whether the app is
 * picked, and handler receives the row click.
 */
public abstract class ListItemLockPrivacyBinding2 extends ViewDataBinding {

    @Nullable
    protected LockAppBinder mViewModel;
    @Nullable
    protected PrivacyClickAction mHandler;

    protected ListItemLockPrivacyBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable LockAppBinder viewModel);

    @Nullable
    public LockAppBinder getViewModel() {
        return mViewModel;
    }

    public abstract void setHandler(@Nullable PrivacyClickAction handler);

    @Nullable
    public PrivacyClickAction getHandler() {
        return mHandler;
    }
}
