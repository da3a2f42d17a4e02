/*
 * Holds the banner's layout, close button and text view as final public fields set once in the
 * constructor, so callers reach them after binding without any lookup. localFieldCount passes
 * through to ViewDataBinding as the number of observable slots; the banner subclass passes 0.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class AdBannerBindingBase extends ViewDataBinding {

    @NonNull
    public final LinearLayout adLayout;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView content;

    protected AdBannerBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout adLayout
        , ImageView closeButton
        , TextView content) {
        super(bindingComponent, root, localFieldCount);
        this.adLayout = adLayout;
        this.closeButton = closeButton;
        this.content = content;
    }

}
