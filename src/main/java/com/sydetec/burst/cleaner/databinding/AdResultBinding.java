/*
 * Holds typed, final references to the views of a result screen that carries an ad area: a layout,
 * an ad stub, a close image and two texts. A subclass finds these views in the inflated layout and
 * passes them to the constructor, which stores each one as given.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydetec.burst.cleaner.ad.AdViewStub;

public abstract class AdResultBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final AdViewStub adViewStub;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView resultText;

  protected AdResultBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount,
                            final LinearLayout adLayout, final AdViewStub adViewStub,
                            final ImageView closeImage, final TextView detailText, final TextView resultText) {
    // The parent is set up with the root and the count of observed objects before any view field
    // is filled.
    super(bindingComponent, root, localFieldCount);
    this.adLayout = adLayout;
    this.adViewStub = adViewStub;
    this.closeImage = closeImage;
    this.detailText = detailText;
    this.resultText = resultText;
  }
}
