/*
 * Exposes the card's ad view stub, close button and content text view as final fields fixed at
 * construction, which subclasses fill from their mapped view array. localFieldCount is forwarded
 * unchanged to ViewDataBinding; AdCardBinding passes 0 because nothing is observed.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydetec.burst.cleaner.ad.AdViewStub;

public abstract class AdCardBindingBase extends ViewDataBinding {

    @NonNull
    public final AdViewStub adViewStub;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView content;

    protected AdCardBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , AdViewStub adViewStub
        , ImageView closeButton
        , TextView content) {
        super(bindingComponent, root, localFieldCount);
        this.adViewStub = adViewStub;
        this.closeButton = closeButton;
        this.content = content;
    }

}
