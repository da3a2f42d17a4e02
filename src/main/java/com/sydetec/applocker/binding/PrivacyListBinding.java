/*
 * Binds the privacy-list screen layout. The constructor resolves nine slots through mapBindings,
 * passes eight views to PrivacyListBindingBase and builds two click listeners that call back into
 * onItemClick. The only variable is a LockListContract.Presenter kept in viewModel. setViewModel
 * and invalidateAll set bits in mDirtyFlags and request a rebind, and executeBindings reads and
 * clears those bits under the object's lock. Listeners are attached to the back button and the
 * title text only on a full invalidation. Each click reads viewModel at the moment of the click.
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
import android.widget.TextView;

import com.sydetec.applocker.R;
import com.sydetec.applocker.listener.PositionClickListener;
import com.sydetec.applocker.mvp.contract.LockListContract;

public class PrivacyListBinding extends PrivacyListBindingBase implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.privacy_layout, 4);
        sViewsWithIds.put(R.id.privacy_title, 5);
        sViewsWithIds.put(R.id.privacy_des, 6);
        sViewsWithIds.put(R.id.swipe_layout, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
    }
    @NonNull
    private final ConstraintLayout mRoot;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * Bit 0x1 marks a viewModel change and bit 0x2 a full invalidation. The -1 start sets every
     * bit until the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    public PrivacyListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, two tagged views and six registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PrivacyListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor. hintText receives slot 6 (privacy_des) and
        // privacyDesc receives slot 5 (privacy_title).
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[5]
                , (RecyclerView) bindings[8]
                , (SwipeRefreshLayout) bindings[7]
                , (LinearLayout) bindings[3]
        );
        // Clears the tags that mark these views and the root for mapBindings; setRootTag then
        // records this binding on the root view.
        this.btnBack.setTag(null);
        this.titleText.setTag(null);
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
            // Assigning drops a pending 0x1 bit; executeBindings acts only on 0x2, so nothing is
            // lost.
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
    public void setViewModel(@Nullable LockListContract.Presenter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Only bit 0x1 is set, so the next pass leaves the listeners alone. Example: flags of
            // 2 after construction become 3 here, and the pass attaches the listeners and resets
            // to 0. A later call gives 1, and that pass attaches nothing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.sydetec.applocker.LockFlags.FLAG_ENABLED);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // FLAG_ENABLED stands for the viewModel variable id, as in setViewModel.
        if (com.sydetec.applocker.LockFlags.FLAG_ENABLED == variableId) {
            setViewModel((LockListContract.Presenter) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the setters' lock, so a flag raised during the pass is kept for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LockListContract.Presenter viewModel = this.viewModel;
        // Listeners are attached once per full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
                    this.btnBack.setOnClickListener(mCallback1);
            this.titleText.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Ids other than 1 and 2 do nothing.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                LockListContract.Presenter viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A tap on the title text before a presenter is set, or after viewModel was set to
                // null, is ignored.
                if (viewModelJavaLangObjectNull) {



                    viewModel.onProtectClicked();
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                LockListContract.Presenter viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                // The back button also does nothing while viewModel is null.
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBackPressed();
                }
                break;
            }
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
