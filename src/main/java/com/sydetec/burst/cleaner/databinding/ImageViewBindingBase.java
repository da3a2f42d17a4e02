/*
 * Holds one image view as a final field set at construction; SquareCoverBinding fills it from slot
 * 1 and forwards a localFieldCount of 0 to ViewDataBinding.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

public abstract class ImageViewBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    protected ImageViewBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }

}
