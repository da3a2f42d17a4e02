/*
 * Keeps typed references to the views of an ad card: the ad stub, the close button and the content
 * text. A subclass locates them and passes them in, and the constructor fills each final field
 * once, after the parent is set up.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydetec.burst.cleaner.ad.AdViewStub;

public abstract class AdViewBinding extends ViewDataBinding {

  @NonNull
  public final AdViewStub adViewStub;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView content;

  protected AdViewBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount,
                          final AdViewStub adViewStub, final ImageView closeButton, final TextView content) {
    super(bindingComponent, root, localFieldCount);
    this.adViewStub = adViewStub;
    this.closeButton = closeButton;
    this.content = content;
  }
}
