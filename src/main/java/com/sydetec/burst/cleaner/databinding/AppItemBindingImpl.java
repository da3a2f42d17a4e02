/*
 * Binds one app row to an AppItemViewModel and passes row taps to an AppItemPresenterProxy. The
 * setters, invalidateAll and change reports from the observed model each set a bit in mDirtyFlags
 * and request a rebind. executeBindings later copies and clears those bits and refreshes only the
 * views tied to them. Bit 1 marks a new item or a whole-model change, 2 a new handler, 4 a change
 * to the model's field 3, and 8 a full refresh that also attaches the click listeners.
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

import com.sydetec.burst.cleaner.appmgr.ui.AppItemPresenterProxy;
import com.sydetec.burst.cleaner.appmgr.ui.AppItemViewModel;
import com.sydetec.burst.cleaner.cardclick.ItemClickListener;
import com.sydetec.burst.cleaner.cardclick.ItemLongClickListener;

public class AppItemBindingImpl extends AppItemBinding implements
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
  private final View.OnLongClickListener longClickListener;
  @Nullable
  private final View.OnClickListener clickListener;

  public AppItemBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
    // Eight slots: the root at 0 and seven child views at 1 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private AppItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // Reserves one observed-object slot, used for the item in setItem; slot 1 becomes icon and
    // slot 4 becomes summary.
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
    // Both listeners receive this binding as their handler, so taps reach onItemClick and
    // onItemLongClick below; the 1 and 2 are passed through unchanged.
    longClickListener = new ItemLongClickListener(this, 2);
    clickListener = new ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 8 makes the first pass fill every view and attach the listeners; no other bit attaches
      // them.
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
    // Only ids 1 and 4 are accepted; any other id returns false and stores nothing.
    switch (variableId) {
      case 1:
        setHandler((AppItemPresenterProxy) variable);
        return true;
      case 4:
        setItem((AppItemViewModel) variable);
        return true;
    }
    return false;
  }

  @Override
  public void setHandler(@Nullable final AppItemPresenterProxy handler) {
    this.handler = handler;
    synchronized (this) {
      // Bit 2 is outside both 0xd and 0x9, so a handler change alone refreshes no view; the new
      // handler is simply read on the next tap.
      mDirtyFlags |= 2;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setItem(@Nullable final AppItemViewModel item) {
    // Registering under local slot 0 moves the change listener from the old model to the new one,
    // so later property changes reach onFieldChange with id 0; a null item only drops the old
    // registration.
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
   * fieldId 0 counts as a change to the whole model and queues bit 1, the same as a new item.
   * fieldId 3 queues bit 4, which refreshes only the badge and checkbox visibility. Any other id
   * returns false and queues nothing.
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
    AppItemPresenterProxy handler;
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
    // Copying and clearing under the lock keeps a bit that a setter sets during this pass for the
    // next pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    handler = this.handler;
    item = this.item;

    // 0xd covers bits 1, 4 and 8. For example, after only setHandler the flags are 2, 2 & 0xd is
    // 0, and the whole pass does nothing.
    if ((dirtyFlags & 0xdL) != 0) {

      // 0x9 covers bits 1 and 8, a new item or a full refresh. With a null item, the texts and
      // icon become null and the avatar is hidden.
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
        // 0 and 8 are View.VISIBLE and View.GONE, so the avatar shows only when the item reports
        // isBackedUp.
        if (itemLoading) {
          backedUp = 0;
        } else {
          backedUp = 8;
        }
      }

      if (item != null) {
        // The same local is reused and now holds isLoading; with a null item it keeps the false it
        // already had.
        itemLoading = item.isLoading();

        if ((dirtyFlags & 0xdL) != 0) {
          if (itemLoading) {
            dirtyFlags |= 0x20L | 0x200L;
          } else {
            dirtyFlags |= 0x10L | 0x100L;
          }
        }
      }

      // While the item is loading, the badge gets GONE (8) and the checkbox VISIBLE (0); otherwise
      // it is the reverse. For example, flags 4 with isLoading true give badge 8 and checkbox 0.
      if (itemLoading) {
        itemBadgeLoading = 8;
      }

      if (itemLoading) {
        itemCheckboxLoading = 0;
      } else {
        itemCheckboxLoading = 8;
      }
    }

    // The texts, icon, avatar and checked state change only on bits 1 or 8, so a field-3 change
    // (bit 4) leaves them as they were.
    if ((dirtyFlags & 0x9L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(icon, itemIcon);
      avatar.setVisibility(backedUp);
      TextViewBindingAdapter.setText(this.title, itemName);
      TextViewBindingAdapter.setText(this.detail, itemVersion);
      CompoundButtonBindingAdapter.setChecked(this.checkBox, itemSelected);
      TextViewBindingAdapter.setText(this.summary, itemSize);
    }

    // The listeners are attached on a full refresh, not on every item change, because they read
    // the handler and item only at tap time.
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
  public final boolean onItemLongClick(final int position, final View view) {
    final AppItemPresenterProxy handler = this.handler;
    final boolean hasHandler = (handler != null);
    return hasHandler && handler.selectAll();
  }

  @Override
  public final void onItemClick(final int position, final View view) {
    final AppItemPresenterProxy handler = this.handler;
    final AppItemViewModel item = this.item;
    final boolean hasHandler = (handler != null);
    final boolean hasItem = (item != null);

    if (hasHandler) {
      if (hasItem) {
        handler.toggleItem(item.getItem());
      }
    }
  }
}
