/*
 * Holds the splash screen's logo and text images as final public fields, stored once by the
 * subclass constructor after it finds them in the inflated layout.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

public abstract class SplashBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView logo;
    @NonNull
    public final ImageView text;

    protected SplashBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView logo
        , ImageView text
        ) {
        super(bindingComponent, root, localFieldCount);
        this.logo = logo;
        this.text = text;
    }

}
