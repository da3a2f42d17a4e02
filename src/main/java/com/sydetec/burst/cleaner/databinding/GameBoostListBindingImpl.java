/*
 * Connects the game boost add screen's back button to the presenter's close. The constructor maps
 * four views, creates a single ItemClickListener with source id 1, and invalidates so the first
 * executeBindings attaches it. onItemClick reads gameBoostItem when the click arrives.
 * setGameBoostItem only marks bit 0x1 and leaves the listener in place.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.cardclick.ItemClickListener;
import com.sydetec.burst.cleaner.gameboost.GameBoostAddContract;

/**
 * Binds the game boost add screen; the back button calls the presenter's close.
 */
public class GameBoostListBindingImpl extends GameBoostListBinding implements ItemClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Swipe refresh and list take slots 2 and 3, and the root and back button fill slots 0 and
        // 1, giving length 4. The same ids get different slots in GameBoostDetailBindingImpl, so
        // slot numbers belong to each layout.
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView backButton;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public GameBoostListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private GameBoostListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SwipeRefreshLayout) bindings[2]
            , (RecyclerView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit that makes executeBindings attach the back listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
                // Id 1 is the presenter; any other id returns false.
                setGameBoostItem((GameBoostAddContract.GameBoostAddPresenter) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setGameBoostItem(@Nullable GameBoostAddContract.GameBoostAddPresenter gameBoostItem) {
        this.gameBoostItem = gameBoostItem;
        synchronized(this) {
            // Marks the presenter as changed with 0x1 before notifying and scheduling.
            // executeBindings tests only 0x2, so this pass leaves the listener alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setter racing this pass sets its bit for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Reads the field once, so the presenter stays fixed for this call. With no presenter the
        // click is dropped, and any source id but 1 does nothing.
        GameBoostAddContract.GameBoostAddPresenter gameBoostItem = this.gameBoostItem;
        if (gameBoostItem == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                gameBoostItem.close();
                break;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
