/*
 * Binds the large file layout: 18 slots, 15 found by id, plus the root and two buttons found by
 * tag. It wires two click listeners to a LargeFileContract.LargeFilePresenter: closeButton calls
 * close and deleteButton calls confirmDelete. The presenter comes from setLargeFileHandler or
 * setVariable with id 2, either of which sets dirty bit 0x1. Bit 0x2 is a full invalidation, and
 * only then are the listeners attached. Each tap reads the current presenter and does nothing
 * while it is null.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.cardclick.ItemClickListener;
import com.sydetec.burst.cleaner.largefile.LargeFileContract;

public class LargeFileBindingImpl extends LargeFileBinding implements com.sydetec.burst.cleaner.cardclick.ItemClickListener.ItemClickHandler  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 17 come from these ids; slots 0, 1 and 2 are missing because the root and the
        // views at 1 and 2 are found by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_title, 3);
        sViewsWithIds.put(R.id.title_content, 4);
        sViewsWithIds.put(R.id.total_size, 5);
        sViewsWithIds.put(R.id.total_size_postfix, 6);
        sViewsWithIds.put(R.id.item_count, 7);
        sViewsWithIds.put(R.id.item_count_select, 8);
        sViewsWithIds.put(R.id.delete_amount, 9);
        sViewsWithIds.put(R.id.layout_delete_file, 10);
        sViewsWithIds.put(R.id.delete_file_name, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
        sViewsWithIds.put(R.id.delete_layout, 13);
        sViewsWithIds.put(R.id.btn_delete, 14);
        sViewsWithIds.put(R.id.empty_hint, 15);
        sViewsWithIds.put(R.id.lottie_view, 16);
        sViewsWithIds.put(R.id.hint, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public LargeFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array length, covering slots 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LargeFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, so nothing is observed. Each array entry is cast to the parent's
        // parameter type, so moving a view to another slot means updating this list and the id map
        // together.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[14]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[17]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[10]
            , (LottieAnimationView) bindings[16]
            , (RecyclerView) bindings[12]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // Clears the binding tags that the mapper used to locate the two buttons.
        this.closeButton.setTag(null);
        this.deleteButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ItemClickListener(this, 1);
        // Source ids 1 and 2 select the close and confirmDelete branches of onItemClick;
        // mCallback2 goes on closeButton and mCallback3 on deleteButton.
        mCallback3 = new ItemClickListener(this, 2);
        // Must follow the listener creation, because the full-invalidation bit it sets makes the
        // first pass attach both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone means a full rebind, so it replaces any earlier bits.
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
            // Id 2 is the id setLargeFileHandler reports to notifyPropertyChanged; any other id
            // returns false.
            case 2:
                setLargeFileHandler((LargeFileContract.LargeFilePresenter) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setLargeFileHandler(@Nullable LargeFileContract.LargeFilePresenter LargeFileHandler) {
        // Stores the presenter before marking it dirty and requesting a rebind, so the pass and
        // later taps read the new value.
        this.largeFileHandler = LargeFileHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LargeFileContract.LargeFilePresenter largeFileHandler = this.largeFileHandler;

        // Example: after construction the flags are 0x2 and both listeners are attached;
        // setLargeFileHandler alone sets 0x1 and leaves them unchanged.
        if ((dirtyFlags & 0x2L) != 0) {

            this.closeButton.setOnClickListener(mCallback2);
            this.deleteButton.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id given to each ItemClickListener; an id other than 1 or 2
        // does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // largeFileHandler
                LargeFileContract.LargeFilePresenter largeFileHandler = this.largeFileHandler;
                // largeFileHandler != null
                boolean largeFileHandlerJavaLangObjectNull = false;



                // With no presenter set, a tap on closeButton is ignored.
                largeFileHandlerJavaLangObjectNull = (largeFileHandler) != (null);
                if (largeFileHandlerJavaLangObjectNull) {




                    largeFileHandler.close();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // largeFileHandler
                LargeFileContract.LargeFilePresenter largeFileHandler = this.largeFileHandler;
                // largeFileHandler != null
                boolean largeFileHandlerJavaLangObjectNull = false;



                // The same null guard applies to deleteButton, which asks the presenter to confirm
                // deletion through confirmDelete.
                largeFileHandlerJavaLangObjectNull = (largeFileHandler) != (null);
                if (largeFileHandlerJavaLangObjectNull) {




                    largeFileHandler.confirmDelete();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): largeFileHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
