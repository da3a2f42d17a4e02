/*
 * Binds one game boost row: the app name, icon and version name of a GameBoostInfo fill the views,
 * and a tap on the action image asks an AppRemoveHandler to remove that info's app. Each setter
 * stores its value, ORs a bit into mDirtyFlags under this object's lock and requests a rebind. The
 * info is also registered in observable slot 0, so its change notices set the same bit through
 * onFieldChange. executeBindings() takes and clears the mask, refreshes the three views for bit
 * 0x1 or 0x4, and attaches the click listener only for 0x4.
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

import com.sydetec.burst.cleaner.cardclick.ItemClickListener;
import com.sydetec.burst.cleaner.gameboost.viewmodel.AppRemoveHandler;
import com.sydetec.burst.cleaner.gameboost.viewmodel.GameBoostInfo;

public class GameBoostItemBinding2 extends GameBoostItemBase implements
    ItemClickListener.ItemClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Null map: no view in this row is looked up by id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  private long mDirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout rootLayout;
  @Nullable
  private final View.OnClickListener itemClickListener;

  public GameBoostItemBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent,
      @NonNull View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
  }

  private GameBoostItemBinding2(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // A local field count of 1 reserves the single observable slot used by setGameBoostInfo.
    super(bindingComponent, view, 1
        , (TextView) bindings[3], (ImageView) bindings[2], (ImageView) bindings[1],
        (TextView) bindings[4]);
    this.titleView.setTag(null);
    this.actionView.setTag(null);
    this.iconView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.valueView.setTag(null);
    setRootTag(view);
    // Source id 1 is passed along, but onItemClick does not branch on it.
    this.itemClickListener = new ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning 0x4 rather than OR-ing discards pending bits; 0x4 alone still refreshes every
      // view and the listener, since executeBindings() tests 0x5 and 0x4.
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

  /**
   * Accepts variable ids 1 (listener) and 4 (info); other ids return false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    switch (variableId) {
      case 1:
        setListener((AppRemoveHandler) variable);
        return true;
      case 4:
        setGameBoostInfo((GameBoostInfo) variable);
        return true;
    }
    return false;
  }

  @Override
  public void setListener(@Nullable AppRemoveHandler Listener) {
    this.listener = Listener;
    synchronized (this) {
      // Bit 0x2 matches neither mask in executeBindings(). The listener is read at click time in onItemClick.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setGameBoostInfo(@Nullable GameBoostInfo GameBoostInfo) {
    // Registering first moves the observer from the old info to the new one; a null info just
    // drops the old registration.
    updateRegistration(0, GameBoostInfo);
    this.gameBoostInfo = GameBoostInfo;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeGameBoostInfo((GameBoostInfo) object, fieldId);
      }
    }
    return false;
  }

  /**
   * Only a notice for all properties (field id 0) marks the row dirty; a notice for a single
   * property returns false and leaves the views as they are.
   */
  private boolean onChangeGameBoostInfo(GameBoostInfo GameBoostInfo, int fieldId) {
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
    AppRemoveHandler listener = this.listener;
    android.graphics.drawable.Drawable gameBoostInfoIcon = null;
    java.lang.String gameBoostInfoVersionName = null;
    java.lang.String gameBoostInfoGetAppName = null;
    GameBoostInfo gameBoostInfo = this.gameBoostInfo;
    // 0x5 joins the info bit 0x1 and the first-bind bit 0x4. With a null info the three values
    // stay null, so the views are blanked instead of keeping a recycled row's content.
    boolean dirtyFlagsP0 = (dirtyFlags & 0x5L) != 0;
    if (dirtyFlagsP0) {
      if (gameBoostInfo != null) {
        gameBoostInfoIcon = gameBoostInfo.getIcon();
        gameBoostInfoVersionName = gameBoostInfo.getVersionName();
        gameBoostInfoGetAppName = gameBoostInfo.getAppName();
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, gameBoostInfoGetAppName);
      android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, gameBoostInfoIcon);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, gameBoostInfoVersionName);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.actionView.setOnClickListener(itemClickListener);
    }
  }

  @Override
  public final void onItemClick(int sourceId, View view) {
    // Both are read at tap time and both must be non-null; otherwise the tap is ignored.
    AppRemoveHandler listener = this.listener;
    GameBoostInfo gameBoostInfo = this.gameBoostInfo;
    boolean listenerJavaLangObjectNull = (listener) != (null);
    boolean gameBoostInfoJavaLangObjectNull = (gameBoostInfo) != (null);
    boolean listenerJavaLangObjectNullGameBoostInfoJavaLangObjectNull =
        listenerJavaLangObjectNull && gameBoostInfoJavaLangObjectNull;
    if (listenerJavaLangObjectNullGameBoostInfoJavaLangObjectNull) {
      listener.remove(gameBoostInfo.getApp());
    }
  }
}
