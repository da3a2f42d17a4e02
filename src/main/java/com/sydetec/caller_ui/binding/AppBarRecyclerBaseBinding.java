package com.sydetec.caller_ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Holds the views of the call history screen: the toolbar used as the action bar and the list.
 * All fields are set once in the constructor.
 */
public abstract class AppBarRecyclerBaseBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RecyclerView recyclerView;

    protected AppBarRecyclerBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Toolbar toolbar,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }
}
