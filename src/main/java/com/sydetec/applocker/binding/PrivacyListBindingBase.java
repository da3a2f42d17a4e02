/*
 * Holds the privacy-list screen's views as public final fields, plus the
 * LockListContract.Presenter variable, and leaves setViewModel and rebinding to a subclass such as
 * PrivacyListBinding. The constructor passes the binding component, root and local field count to
 * ViewDataBinding and stores each view. Screen code reaches the list, the swipe layout, the
 * privacy texts and the title controls through these fields.
 */
package com.sydetec.applocker.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydetec.applocker.mvp.contract.LockListContract;

public abstract class PrivacyListBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final LinearLayout privacyLayout;
    @NonNull
    public final TextView privacyDesc;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeLayout;
    @NonNull
    public final LinearLayout titleBar;

    /**
     * Four TextView and LinearLayout parameters alternate in this list, so swapping two of the
     * same type compiles and misassigns. PrivacyListBinding already passes privacy_des as hintText
     * and privacy_title as privacyDesc.
     */
    protected PrivacyListBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                     ImageView btnBack, TextView titleText, TextView hintText,
                                     LinearLayout privacyLayout, TextView privacyDesc, RecyclerView recyclerView,
                                     SwipeRefreshLayout swipeLayout, LinearLayout titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.btnBack = btnBack;
        this.titleText = titleText;
        this.hintText = hintText;
        this.privacyLayout = privacyLayout;
        this.privacyDesc = privacyDesc;
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
        this.titleBar = titleBar;
    }
    /**
     * Implementations store the presenter and schedule a rebind. PrivacyListBinding reads it again
     * on each click instead of binding it into the listeners.
     */
    public abstract void setViewModel(@Nullable LockListContract.Presenter viewModel);
    @Nullable
    protected LockListContract.Presenter viewModel;
}
