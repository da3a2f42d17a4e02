/*
 * Binds one ignore-list row: an AppViewModel supplies the icon, the app name and whether it is a
 * system app, which picks one of two description strings. A tap on the toggle image passes the
 * item's app to IgnoreRemoveListener.onRemoveClick. Setters store the value, OR a bit into
 * mDirtyFlags under this object's lock and request a rebind; the item is also observed in slot 0,
 * so its change notices set bit 0x1 through onFieldChange. executeBindings() takes and clears the
 * mask, attaches the toggle listener for bit 0x4 and refreshes the three displayed values for 0x1
 * or 0x4.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.cardclick.ItemClickListener;
import com.sydetec.burst.cleaner.ignorelist.AppViewModel;
import com.sydetec.burst.cleaner.ignorelist.IgnoreRemoveListener;

public class IgnoreItemBinding extends IgnoreItemBase implements ItemClickListener.ItemClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  private long mDirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final TextView titleView;
  @NonNull
  private final TextView descriptionView;
  @Nullable
  private final View.OnClickListener toggleClickListener;

  public IgnoreItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent,
      @NonNull View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
  }

  private IgnoreItemBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Slot 2 is the toggle image and slot 1 the icon; slots 3 and 4 are read below for the text
    // views.
    super(bindingComponent, view, 1
        , (ImageView) bindings[2], (ImageView) bindings[1]);
    this.toggleView.setTag(null);
    this.iconView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView = (TextView) bindings[3];
    this.titleView.setTag(null);
    this.descriptionView = (TextView) bindings[4];
    this.descriptionView.setTag(null);
    setRootTag(view);
    this.toggleClickListener = new ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is the first-bind bit; assignment drops older bits, which still leaves a full pass
      // because 0x4 falls inside both masks tested in executeBindings().
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    switch (variableId) {
      case 1:
        setListener((IgnoreRemoveListener) variable);
        return true;
      case 4:
        setItem((AppViewModel) variable);
        return true;
    }
    return false;
  }

  @Override
  public void setListener(@Nullable IgnoreRemoveListener Listener) {
    this.listener = Listener;
    synchronized (this) {
      // Bit 0x2 lies outside the 0x4 and 0x5 masks, so the rebind changes no view; the new
      // listener takes effect because onItemClick reads it at tap time.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setItem(@Nullable AppViewModel Item) {
    // Moves the observer from any previous item to this one; a null item only unregisters.
    updateRegistration(0, Item);
    this.item = Item;
    synchronized (this) {
      // Bit 0x1 rebinds the icon, title and description on the next executeBindings() pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeItem((AppViewModel) object, fieldId);
      }
    }
    return false;
  }

  /**
   * Returns true only for a notice about all properties, which marks the row dirty;
   * single-property notices leave the views untouched.
   */
  private boolean onChangeItem(AppViewModel Item, int fieldId) {
    // field id 0: the whole observable changed
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    IgnoreRemoveListener listener = this.listener;
    java.lang.String itemGetAppName = null;
    boolean itemSystemApp = false;
    AppViewModel item = this.item;
    android.graphics.drawable.Drawable itemIcon = null;
    java.lang.String descriptionViewJavaLangObjectResourcesGetStringRstringIgnoreSystemTaskItemDescriptionViewJavaLangObjectResourcesGetStringRstringIgnoreUserTask =
        null;
    // True when the item bit 0x1 or the first-bind bit 0x4 is pending.
    boolean dirtyFlagsP0 = (dirtyFlags & 0x5L) != 0;
    if (dirtyFlagsP0) {
      if (item != null) {
        itemGetAppName = item.getAppName();
        itemSystemApp = item.isSystemApp();
        itemIcon = item.getIcon();
      }
      if (dirtyFlagsP0) {
        if (itemSystemApp) {
          dirtyFlags |= 0x10L;
        } else {
          dirtyFlags |= 0x8L;
        }
      }
      // Example: an item whose isSystemApp() returns true shows ignore_system_task. A user app
      // shows ignore_user_task, and so does no item at all, since the flag then stays false.
      if (itemSystemApp) {
        descriptionViewJavaLangObjectResourcesGetStringRstringIgnoreSystemTaskItemDescriptionViewJavaLangObjectResourcesGetStringRstringIgnoreUserTask =
            this.descriptionView.getResources().getString(R.string.ignore_system_task);
      } else {
        descriptionViewJavaLangObjectResourcesGetStringRstringIgnoreSystemTaskItemDescriptionViewJavaLangObjectResourcesGetStringRstringIgnoreUserTask =
            this.descriptionView.getResources().getString(R.string.ignore_user_task);
      }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.toggleView.setOnClickListener(toggleClickListener);
    }
    // A null item sets a null icon and title, clearing what a recycled row showed.
    if ((dirtyFlags & 0x5L) != 0) {
      android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, itemIcon);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemGetAppName);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView,
          descriptionViewJavaLangObjectResourcesGetStringRstringIgnoreSystemTaskItemDescriptionViewJavaLangObjectResourcesGetStringRstringIgnoreUserTask);
    }
  }

  @Override
  public final void onItemClick(int sourceId, View view) {
    // Listener and item are both read at tap time; if either is null the tap does nothing.
    IgnoreRemoveListener listener = this.listener;
    AppViewModel item = this.item;
    boolean listenerJavaLangObjectNull = (listener) != (null);
    boolean itemJavaLangObjectNull = (item) != (null);
    boolean listenerJavaLangObjectNullItemJavaLangObjectNull =
        listenerJavaLangObjectNull && itemJavaLangObjectNull;
    if (listenerJavaLangObjectNullItemJavaLangObjectNull) {
      listener.onRemoveClick(item.getApp());
    }
  }
}
