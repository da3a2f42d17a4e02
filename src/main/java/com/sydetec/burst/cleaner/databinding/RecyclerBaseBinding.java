/*
 * Stores the RecyclerView of a simple list layout in a public final field. A subclass maps the
 * view and passes it to the constructor, so callers set the adapter and layout manager directly.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    protected RecyclerBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
