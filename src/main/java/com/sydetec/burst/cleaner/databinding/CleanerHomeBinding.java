/*
 * Binds the home screen layout to one AppItemPresenter and turns taps on its three header buttons
 * into presenter calls. The constructor pulls nine views out of the inflated tree and passes the
 * buttons, count header, list, refresh layout and toolbar up to the superclass. It also creates
 * one ItemClickListener per button, each with its own source id. Setters and invalidateAll() set
 * bits in mDirtyFlags under this object's lock and ask for a rebind; executeBindings() later takes
 * and clears the mask and attaches the listeners. A tap returns through onItemClick, which calls
 * whichever presenter is stored at that moment.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.appmgr.ui.AppListContract;
import com.sydetec.burst.cleaner.cardclick.ItemClickListener;

public class CleanerHomeBinding extends AppManagerBaseBinding implements ItemClickListener.ItemClickHandler {

  /**
   * No included layouts, so mapBindings has no include table to follow.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to slots of the bindings array for views that are located by id; slots 4 to 8
   * here match the casts in the constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  /**
   * Every bit starts set, so the first executeBindings() pass sees all work as pending.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout rootLayout;
  @Nullable
  private final View.OnClickListener cleanClickListener;
  @Nullable
  private final View.OnClickListener moreClickListener;
  @Nullable
  private final View.OnClickListener refreshClickListener;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.count_layout, 5);
    sViewsWithIds.put(R.id.item_count, 6);
    sViewsWithIds.put(R.id.swipe_refresh_layout, 7);
    sViewsWithIds.put(R.id.recycler_view, 8);
  }

  public CleanerHomeBinding(@Nullable android.databinding.DataBindingComponent bindingComponent,
      @NonNull View view) {
    // The array size 9 gives slots 0 to 8, one for each view the constructor casts.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
  }

  private CleanerHomeBinding(android.databinding.DataBindingComponent bindingComponent,
      View view,
      Object[] bindings) {
    // A local field count of 0 means no observable is watched. This is why onFieldChange(int, Object, int) can
    // always return false.
    super(bindingComponent, view, 0
        , (ImageView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[2],
        (RelativeLayout) bindings[5], (TextView) bindings[6], (RecyclerView) bindings[8],
        (SwipeRefreshLayout) bindings[7], (Toolbar) bindings[4]);
    this.backButton.setTag(null);
    this.searchButton.setTag(null);
    this.sortButton.setTag(null);
    // Slot 0 is the layout's root container.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Links the root view to this binding so the library can later find the binding from the view.
    setRootTag(view);
    // Source ids must match the cases in onItemClick: 1 calls backup(), 3 calls open() and 2 calls
    // uninstall(). The listeners have to exist before invalidateAll(), because executeBindings() attaches these fields when
    // bit 0x2 is set.
    this.cleanClickListener = new ItemClickListener(this, 1);
    this.moreClickListener = new ItemClickListener(this, 3);
    this.refreshClickListener = new ItemClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // flag 0x2: click listeners still have to be bound
    synchronized (this) {
      // This assigns rather than ORs, dropping any earlier bits. Only 0x2 affects executeBindings().
      mDirtyFlags = 0x2L;
    }
    // Schedules executeBindings() rather than running it now, so several changes made together are
    // applied in one pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True while any change bit is still waiting for executeBindings().
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Only variable id 1 is accepted; any other id returns false. A value of the wrong type fails
   * the cast with ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    switch (variableId) {
      case 1:
        setViewModel((AppListContract.AppItemPresenter) variable);
        return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable AppListContract.AppItemPresenter ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      // Bit 0x1 is outside the 0x2 test in executeBindings(), so this pass changes no view; the
      // presenter is read only when a button is tapped.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The mask is copied and cleared in one locked step, so bits set by another thread during
      // the pass stay for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AppListContract.AppItemPresenter ViewModel = this.viewModel;
    if ((dirtyFlags & 0x2L) != 0) {
      this.backButton.setOnClickListener(cleanClickListener);
      this.searchButton.setOnClickListener(moreClickListener);
      this.sortButton.setOnClickListener(refreshClickListener);
    }
  }

  @Override
  public final void onItemClick(int sourceId, View view) {
    // The presenter is read at tap time; if none is set the tap does nothing, and an unknown
    // source id does nothing either.
    switch(sourceId) {
      case 1: {
        AppListContract.AppItemPresenter ViewModel = this.viewModel;
        boolean ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {
          ViewModel.backup();
        }
        break;
      }
      case 3: {
        AppListContract.AppItemPresenter ViewModel1 = this.viewModel;
        boolean ViewModelJavaLangObjectNull1 = (ViewModel1) != (null);
        if (ViewModelJavaLangObjectNull1) {
          ViewModel1.open();
        }
        break;
      }
      case 2: {
        AppListContract.AppItemPresenter ViewModel2 = this.viewModel;
        boolean ViewModelJavaLangObjectNull2 = (ViewModel2) != (null);
        if (ViewModelJavaLangObjectNull2) {
          ViewModel2.uninstall();
        }
        break;
      }
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
