/*
 * Declares the binding contract for a junk-item row holding a name text, an icon and a size text;
 * subclasses keep the JunkItemViewModel in junkItem through setJunkItem and push its values into
 * these three views.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydetec.burst.cleaner.junkclean.JunkItemViewModel;

public abstract class JunkItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView sizeView;

    /**
     * The three views are located and ordered by the subclass, so this constructor only stores
     * them in public final fields.
     */
    protected JunkItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView nameView
            , ImageView iconView
            , TextView sizeView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.nameView = nameView;
        this.iconView = iconView;
        this.sizeView = sizeView;
    }
    public abstract void setJunkItem(@Nullable JunkItemViewModel junkItem);
    @Nullable
    public JunkItemViewModel getJunkItem() { return junkItem; }

    protected JunkItemViewModel junkItem;
}
