/*
 * Holds typed references to the views of a result screen: an ad layout, a close image and two
 * texts. A subclass finds them and passes them in, and the constructor fills each final field
 * once, after the parent is set up.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ResultBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView resultText;

  protected ResultBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount,
                          final LinearLayout adLayout, final ImageView closeImage, final TextView detailText,
                          final TextView resultText) {
    // The parent receives the root and the number of observed objects before any view field is
    // set.
    super(bindingComponent, root, localFieldCount);
    this.adLayout = adLayout;
    this.closeImage = closeImage;
    this.detailText = detailText;
    this.resultText = resultText;
  }
}
