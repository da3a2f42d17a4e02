/*
 * Inflates the nav drawer header layout through DataBindingUtil and exposes its image as a final
 * field. The three-argument inflate delegates to the four-argument one, passing DataBindingUtil's
 * default component. The result is cast to this base type, so the layout's binding class must
 * extend it or the cast throws ClassCastException.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.sydetec.burst.cleaner.R;

public abstract class HeaderNavDrawerBindingBase extends ViewDataBinding {
    @NonNull
    public static HeaderNavDrawerBindingBase inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * root may be null; attachToRoot decides whether the inflated view is added to it, as with
     * LayoutInflater.inflate.
     */
    @NonNull
    public static HeaderNavDrawerBindingBase inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (HeaderNavDrawerBindingBase)android.databinding.DataBindingUtil.inflate(inflater, R.layout.header_nav_drawer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public final ImageView imageView;

    protected HeaderNavDrawerBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }

}
