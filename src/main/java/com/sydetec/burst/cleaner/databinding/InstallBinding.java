/*
 * Holds two included layout bindings as public final fields: a card binding and a banner binding.
 * The subclass builds them, and both are registered as contained bindings of this one.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class InstallBinding extends ViewDataBinding {
  @NonNull
  public final AdCardBindingBase includeInstall;

  @NonNull
  public final AdBannerBindingBase includeInstallUninstallNoAds;

  protected InstallBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AdCardBindingBase includeInstall, AdBannerBindingBase includeInstallUninstallNoAds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeInstall = includeInstall;
     // Marks the included binding as contained in this one, so its rebind requests are passed up
     // through this parent instead of being scheduled on their own.
     setContainedBinding(this.includeInstall);
    this.includeInstallUninstallNoAds = includeInstallUninstallNoAds;
     setContainedBinding(this.includeInstallUninstallNoAds);
  }
}
