/*
 * Binds one secondary app row to an AppItemViewModel and sends taps to a BackupItemPresenterProxy.
 * Setters, invalidateAll and change reports from the observed model each OR a bit into mDirtyFlags
 * and request a rebind. executeBindings then takes and clears the bits and updates only the views
 * they cover. Bit 1 marks a new or wholly changed item, 2 a new handler, 4 a change to the model's
 * field 3, and 8 a full refresh that also attaches the row's click listeners.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydetec.burst.cleaner.appmgr.ui.AppItemViewModel;
import com.sydetec.burst.cleaner.appmgr.ui.BackupItemPresenterProxy;
import com.sydetec.burst.cleaner.cardclick.ItemClickListener;
import com.sydetec.burst.cleaner.cardclick.ItemLongClickListener;

public class AppItemSecondaryBindingImpl extends AppItemSecondaryBinding implements
    com.sydetec.burst.cleaner.cardclick.ItemClickListener.ItemClickHandler,
    com.sydetec.burst.cleaner.cardclick.ItemLongClickListener.ItemLongClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * No id table is given, so mapBindings places all eight views by their binding tags alone.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * All bits are set until the constructor's invalidateAll narrows the value to 8.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final ImageView avatar;
  @NonNull
  private final TextView title;
  @NonNull
  private final TextView detail;
  @NonNull
  private final ImageView badge;
  @NonNull
  private final CheckBox checkBox;
  @Nullable
  private final View.OnClickListener clickListener;
  @Nullable
  private final View.OnLongClickListener longClickListener;

  public AppItemSecondaryBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
    // Eight slots: the root at 0 and seven child views at 1 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private AppItemSecondaryBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // One observed-object slot is reserved for the item; slot 1 becomes icon and slot 4 becomes
    // summary.
    super(bindingComponent, root, 1, (ImageView) bindings[1], (TextView) bindings[4]);
    icon.setTag(null);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    avatar = (ImageView) bindings[2];
    avatar.setTag(null);
    title = (TextView) bindings[3];
    title.setTag(null);
    detail = (TextView) bindings[5];
    detail.setTag(null);
    badge = (ImageView) bindings[6];
    badge.setTag(null);
    checkBox = (CheckBox) bindings[7];
    checkBox.setTag(null);
    summary.setTag(null);
    setRootTag(root);
    // Each listener gets this binding as its handler, so taps land in onItemClick and
    // onItemLongClick; the 1 and 2 are passed through unchanged.
    clickListener = new ItemClickListener(this, 1);
    longClickListener = new ItemLongClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 8 makes the first pass fill every view and attach the listeners; it is the only bit that
      // attaches them.
      mDirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts only ids 1 and 4; any other id returns false and changes nothing.
    switch (variableId) {
      case 1:
        setHandler((BackupItemPresenterProxy) variable);
        return true;
      case 4:
        setItem((AppItemViewModel) variable);
        return true;
    }
    return false;
  }

  @Override
  public void setHandler(@Nullable final BackupItemPresenterProxy handler) {
    this.handler = handler;
    synchronized (this) {
      // Bit 2 lies outside 0xd and 0x9, so a new handler triggers no view update; it is read when
      // the row is next tapped.
      mDirtyFlags |= 2;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setItem(@Nullable final AppItemViewModel item) {
    // Moves the change listener from the previous model to this one under local slot 0, so its
    // later property changes arrive in onFieldChange; a null item just unregisters the previous
    // model.
    updateRegistration(0, item);
    this.item = item;
    synchronized (this) {
      mDirtyFlags |= 1;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      case 0:
        return onItemChanged((AppItemViewModel) object, fieldId);
    }
    return false;
  }

  /**
   * fieldId 0 is treated as the whole model changing and sets bit 1, like a new item. fieldId 3
   * sets bit 4, which updates only badge and checkbox visibility. Other ids return false and queue
   * nothing.
   */
  private boolean onItemChanged(final AppItemViewModel item, final int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          mDirtyFlags |= 1;
        }
        return true;
      case 3:
        synchronized (this) {
          mDirtyFlags |= 4;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    BackupItemPresenterProxy handler;
    AppItemViewModel item;
    Drawable itemIcon = null;
    String itemName = null;
    String itemSize = null;
    String itemVersion = null;
    boolean itemLoading = false;
    int itemBadgeLoading = 0;
    int itemCheckboxLoading = 0;
    boolean itemSelected = false;
    int backedUp = 0;
    // Taking and zeroing the flags under one lock keeps a bit set during this pass for the next
    // pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    handler = this.handler;
    item = this.item;

    // 0xd is bits 1, 4 and 8. For example, flags of 2 from setHandler alone give 2 & 0xd = 0, so
    // nothing is rebound.
    if ((dirtyFlags & 0xdL) != 0) {

      // 0x9 is bits 1 and 8. A null item here clears the texts and icon and hides the avatar.
      if ((dirtyFlags & 0x9L) != 0) {
        if (item != null) {
          itemLoading = item.isBackedUp();
          itemIcon = item.getIcon();
          itemSelected = item.isSelected();
          itemSize = item.getSize();
          itemName = item.getName();
          itemVersion = item.getVersion();
        } else {
          itemLoading = false;
          itemIcon = null;
          itemSize = null;
          itemName = null;
          itemVersion = null;
        }
        if ((dirtyFlags & 0x9L) != 0) {
          if (itemLoading) {
            dirtyFlags |= 0x80L;
          } else {
            dirtyFlags |= 0x40L;
          }
        }
        // The avatar gets View.VISIBLE (0) when isBackedUp is true and View.GONE (8) otherwise.
        if (itemLoading) {
          backedUp = 0;
        } else {
          backedUp = 8;
        }
      }

      if (item != null) {
        // The local now holds isLoading instead of isBackedUp; with a null item it stays false.
        itemLoading = item.isLoading();

        if ((dirtyFlags & 0xdL) != 0) {
          if (itemLoading) {
            dirtyFlags |= 0x20L | 0x200L;
          } else {
            dirtyFlags |= 0x10L | 0x100L;
          }
        }
      }

      // Loading hides the badge (8) and shows the checkbox (0); not loading shows the badge and
      // hides the checkbox. For example, flags 4 with isLoading false give badge 0 and checkbox 8.
      if (itemLoading) {
        itemBadgeLoading = 8;
      }

      if (itemLoading) {
        itemCheckboxLoading = 0;
      } else {
        itemCheckboxLoading = 8;
      }
    }

    // These views change only on bits 1 or 8, so a bit-4 change leaves the texts, icon and checked
    // state as they were.
    if ((dirtyFlags & 0x9L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(icon, itemIcon);
      avatar.setVisibility(backedUp);
      TextViewBindingAdapter.setText(this.title, itemName);
      TextViewBindingAdapter.setText(this.detail, itemVersion);
      CompoundButtonBindingAdapter.setChecked(this.checkBox, itemSelected);
      TextViewBindingAdapter.setText(this.summary, itemSize);
    }

    // The listeners are set only on a full refresh; they read the handler and item at tap time, so
    // they need no update when either changes.
    if ((dirtyFlags & 0x8L) != 0) {
      this.rootLayout.setOnClickListener(this.clickListener);
      this.rootLayout.setOnLongClickListener(this.longClickListener);
    }

    if ((dirtyFlags & 0xdL) != 0) {
      this.badge.setVisibility(itemBadgeLoading);
      this.checkBox.setVisibility(itemCheckboxLoading);
    }
  }

  @Override
  public final void onItemClick(final int position, final View view) {
    final BackupItemPresenterProxy handler = this.handler;
    final AppItemViewModel item = this.item;
    final boolean hasHandler = (handler != null);
    final boolean hasItem = (item != null);

    if (hasHandler) {
      if (hasItem) {
        handler.toggleItem(item.getItem());
      }
    }
  }

  @Override
  public final boolean onItemLongClick(final int position, final View view) {
    final BackupItemPresenterProxy handler = this.handler;
    final boolean hasHandler = (handler != null);
    return hasHandler && handler.selectAll();
  }
}
