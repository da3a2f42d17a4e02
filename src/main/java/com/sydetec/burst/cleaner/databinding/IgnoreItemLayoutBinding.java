/*
 * Binds a HeaderViewModel to a row of two text views, showing its title and its count text.
 * Setters and change notifications set bits in mDirtyFlags and request a rebind; executeBindings
 * later snapshots and clears those bits and pushes values into the views. Bit 0x1 means the item
 * was set or wholly changed, and bit 0x2 means everything is stale. Either bit refreshes both
 * texts.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydetec.burst.cleaner.ignorelist.HeaderViewModel;

public class IgnoreItemLayoutBinding extends IgnoreItemBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout linearLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x2
     * before any binding pass reads it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IgnoreItemLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds));
    }

    /**
     * bindings holds the views mapBindings found: index 0 is the root LinearLayout, 1 the title
     * and 2 the subtitle. Their tags only served to locate them and are cleared once read. The 1
     * given to super is the single observed slot, which setItem uses as local field 0.
     */
    private IgnoreItemLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped; that loses nothing because 0x2
            // alone already refreshes every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 4 is known here; any other id returns false so the caller can tell the
        // variable was not applied.
        switch (variableId) {
            case 4:
                setItem((HeaderViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable HeaderViewModel item) {
        // Registers item under local field 0 so its change notifications reach onFieldChange;
        // passing null drops the previous registration.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((HeaderViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(HeaderViewModel Item, int fieldId) {
        // 0: the whole object changed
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
            // Snapshot and reset under the lock, so a setter running during this pass sets fresh
            // bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = null;
        String subtitle = null;
        HeaderViewModel item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {

            // read item
            if (item != null) {
                title = item.getTitle();
                subtitle = item.getCountText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }

}
