/*
 * Stores the logo image and text image of a splash layout as public final fields. A subclass finds
 * both views and passes them to the constructor, so the splash screen can animate or change them
 * directly.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

public abstract class SplashBaseBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ImageView textImage;
    protected SplashBaseBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView logoImage
        , ImageView textImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.logoImage = logoImage;
        this.textImage = textImage;
    }
}
