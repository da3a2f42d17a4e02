/*
 * Binds the app-list screen layout. The constructor resolves the layout's views into one array
 * through mapBindings, hands them to AppListBindingBase and builds two click listeners that route
 * back into onItemClick. A SetupContract.Presenter held in viewModel is the only variable.
 * setViewModel and invalidateAll each set bits in mDirtyFlags and request a rebind, and
 * executeBindings later reads and clears those bits under the object's lock. The icon listeners
 * are attached only on a full invalidation, while each click reads viewModel afresh, so a
 * presenter set later takes effect without reattaching anything.
 */
package com.sydetec.applocker.binding;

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
import android.widget.LinearLayout;

import com.sydetec.applocker.R;
import com.sydetec.applocker.listener.PositionClickListener;
import com.sydetec.applocker.mvp.contract.SetupContract;

public class AppListBinding extends AppListBindingBase implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.swipe_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    @NonNull
    private final ConstraintLayout mRoot;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * Bit 0x1 marks a viewModel change and bit 0x2 a full invalidation. Starting at -1 sets every
     * bit, until the constructor's invalidateAll replaces the value with 2.
     */
    private long mDirtyFlags = -1L;

    public AppListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the two tagged icons and the three ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AppListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[5]
                , (SwipeRefreshLayout) bindings[4]
                , (LinearLayout) bindings[3]
        );
        // Clears the tags that mark the icons and the root for mapBindings; setRootTag then
        // records this binding on the root view.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 2);
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops a pending 0x1 bit, which changes nothing because
            // executeBindings acts only on 0x2.
            mDirtyFlags = 2;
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
    public void setViewModel(@Nullable SetupContract.Presenter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Only bit 0x1 is set, so the next pass skips the listener block. Example: after
            // construction the flags are 2, setViewModel makes them 3, and the pass attaches the
            // listeners and resets to 0. A later setViewModel gives 1, and that pass attaches
            // nothing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.sydetec.applocker.LockFlags.FLAG_ENABLED);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // FLAG_ENABLED stands for the viewModel variable id, as in setViewModel.
        if (com.sydetec.applocker.LockFlags.FLAG_ENABLED == variableId) {
            setViewModel((SetupContract.Presenter) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the same lock the setters use, so a flag set while views are
        // being updated survives for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SetupContract.Presenter viewModel = this.viewModel;
        // Listeners are attached once per full invalidation, never from a viewModel change alone.
        if ((dirtyFlags & 0x2L) != 0) {
                    this.leftIcon.setOnClickListener(mCallback1);
            this.rightIcon.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Ids 1 and 2 come from the PositionClickListener instances built in the constructor; any
        // other id does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SetupContract.Presenter viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click before setViewModel, or after viewModel was set to null, is ignored.
                if (viewModelJavaLangObjectNull) {



                    viewModel.openSettings();
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SetupContract.Presenter viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Same null guard as case 2; the left icon's click does nothing until a presenter
                // is set.
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBackPressed();
                }
                break;
            }
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the base gets a local field count of 0), so every
        // change report returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
