/*
 * Exposes two included sub-bindings of a layout as public final fields. Each one is registered as
 * a contained binding of this one as soon as it is stored, which links the child back to the
 * parent that holds it.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Uninstall reminder views: the two included cards, with and without an ad.
 */
public abstract class InstallIncludesBinding extends ViewDataBinding {

    @NonNull
    public final AdViewBinding install;

    @NonNull
    public final AdBannerBindingBase installUninstall;

    protected InstallIncludesBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , AdViewBinding install
        , AdBannerBindingBase installUninstall
        ) {
        super(bindingComponent, root, localFieldCount);
        this.install = install;
        // Links the child to this binding as its container. A child that is stored but not
        // registered would not be tied to this parent.
        setContainedBinding(this.install);
        this.installUninstall = installUninstall;
        setContainedBinding(this.installUninstall);
    }
}
