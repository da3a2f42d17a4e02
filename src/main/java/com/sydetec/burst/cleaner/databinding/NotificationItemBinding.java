/*
 * Binds one notification cleaner row: an AppItemViewModel supplies the app name and icon, and its
 * ignored state hides or shows the checked image and the description. A tap anywhere on the row
 * passes the item's app to IgnoredAppToggleHandler.toggle. Setters store the value, OR a bit into
 * mDirtyFlags under this object's lock and request a rebind; the item is also observed in slot 0,
 * so its change notices set bit 0x1 via onFieldChange. executeBindings() takes and clears the
 * mask, attaches the row listener for bit 0x4 and refreshes the views for 0x1 or 0x4.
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
import com.sydetec.burst.cleaner.notificationcleaner.viewmodel.AppItemViewModel;
import com.sydetec.burst.cleaner.notificationcleaner.viewmodel.IgnoredAppToggleHandler;

public class NotificationItemBinding extends NotificationItemBase implements
    ItemClickListener.ItemClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  private long mDirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout rootLayout;
  @Nullable
  private final View.OnClickListener clickListener;

  static {
    sViewsWithIds = new SparseIntArray();
    // The unchecked image is found by its id into slot 5. It is the one mapped view whose tag the
    // constructor leaves alone, and executeBindings() never changes it.
    sViewsWithIds.put(R.id.checkbox_unchecked, 5);
  }

  public NotificationItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent,
      @NonNull View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
  }

  private NotificationItemBinding(android.databinding.DataBindingComponent bindingComponent, View view,
      Object[] bindings) {
    // Slot order: 4 title, 2 checked image, 5 unchecked image, 3 description, 1 icon.
    super(bindingComponent, view, 1
        , (TextView) bindings[4], (ImageView) bindings[2], (ImageView) bindings[5],
        (TextView) bindings[3], (ImageView) bindings[1]);
    this.titleView.setTag(null);
    this.checkedView.setTag(null);
    this.descriptionView.setTag(null);
    this.iconView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(view);
    // The whole row, not a child view, gets this listener in executeBindings(). Any tap on the row calls toggle.
    this.clickListener = new ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is the first-bind bit; assigning it drops other bits, yet 0x4 alone passes both masks
      // in executeBindings().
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
      case 4:
        setNotificationItem((AppItemViewModel) variable);
        return true;
      case 1:
        setListener((IgnoredAppToggleHandler) variable);
        return true;
    }
    return false;
  }

  @Override
  public void setNotificationItem(@Nullable AppItemViewModel NotificationItem) {
    // Switches the observer from the old item to the new one; a null item only unregisters.
    updateRegistration(0, NotificationItem);
    this.notificationItem = NotificationItem;
    synchronized (this) {
      // Bit 0x1 rebinds the title, icon and visibilities on the next executeBindings() pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable IgnoredAppToggleHandler Listener) {
    this.listener = Listener;
    synchronized (this) {
      // Bit 0x2 is in neither 0x4 nor 0x5, so no view changes; onItemClick reads the listener when
      // the row is tapped.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeNotificationItem((AppItemViewModel) object, fieldId);
      }
    }
    return false;
  }

  private boolean onChangeNotificationItem(AppItemViewModel NotificationItem, int fieldId) {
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
    IgnoredAppToggleHandler listener = this.listener;
    AppItemViewModel notificationItem = this.notificationItem;
    java.lang.String notificationItemGetAppName = null;
    int notificationItemIsIgnoredViewGONEViewVISIBLE =
        0;
    android.graphics.drawable.Drawable notificationItemIcon = null;
    boolean notificationItemIsIgnored = false;
    boolean dirtyFlagsP0 = (dirtyFlags & 0x5L) != 0;
    if (dirtyFlagsP0) {
      if (notificationItem != null) {
        notificationItemGetAppName = notificationItem.getAppName();
        notificationItemIcon = notificationItem.getIcon();
        notificationItemIsIgnored = notificationItem.isIgnored();
      }
      if (dirtyFlagsP0) {
        if (notificationItemIsIgnored) {
          dirtyFlags |= 0x10L;
        } else {
          dirtyFlags |= 0x8L;
        }
      }
      // Example: isIgnored() true gives GONE for the checked image and the description; false, or
      // no item, gives VISIBLE for both.
      if (notificationItemIsIgnored) {
        notificationItemIsIgnoredViewGONEViewVISIBLE =
            android.view.View.GONE;
      } else {
        notificationItemIsIgnoredViewGONEViewVISIBLE =
            android.view.View.VISIBLE;
      }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.rootLayout.setOnClickListener(clickListener);
    }
    // With no item the title and icon are set to null, so a recycled row shows no stale app.
    if ((dirtyFlags & 0x5L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, notificationItemGetAppName);
      this.checkedView.setVisibility(notificationItemIsIgnoredViewGONEViewVISIBLE);
      this.descriptionView.setVisibility(notificationItemIsIgnoredViewGONEViewVISIBLE);
      android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, notificationItemIcon);
    }
  }

  @Override
  public final void onItemClick(int sourceId, View view) {
    // Both values are read at tap time; the tap is dropped unless both are non-null.
    IgnoredAppToggleHandler listener = this.listener;
    AppItemViewModel notificationItem = this.notificationItem;
    boolean listenerJavaLangObjectNull = (listener) != (null);
    boolean notificationItemJavaLangObjectNull = (notificationItem) != (null);
    boolean listenerJavaLangObjectNullNotificationItemJavaLangObjectNull =
        listenerJavaLangObjectNull && notificationItemJavaLangObjectNull;
    if (listenerJavaLangObjectNullNotificationItemJavaLangObjectNull) {
      listener.toggle(notificationItem.getApp());
    }
  }
}
