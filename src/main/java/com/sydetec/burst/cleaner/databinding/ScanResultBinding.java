/*
 * Binds the scan screen layout, whose only expression is the clean button's click listener. The
 * constructor maps 16 views, clears the clean button's binding tag, creates one listener with
 * number 1 and calls invalidateAll; the first executeBindings then installs that listener. Bit 0x1
 * marks a model change and 0x2 a full refresh. Because only 0x2 is tested, setModel just schedules
 * a pass that changes no view, and the click handler reads whatever model is current when the
 * button is pressed.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.cardclick.ItemClickListener;
import com.sydetec.burst.cleaner.process.ProcessContract;

public class ScanResultBinding extends ScanBaseBinding implements ItemClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.result_layout, 2);
        sViewsWithIds.put(R.id.bg_health, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.scan_clean_hint, 5);
        sViewsWithIds.put(R.id.scan_clean_progress, 6);
        sViewsWithIds.put(R.id.memory_layout, 7);
        sViewsWithIds.put(R.id.occupied_memory, 8);
        sViewsWithIds.put(R.id.occupied_memory_unit, 9);
        sViewsWithIds.put(R.id.total_memory, 10);
        sViewsWithIds.put(R.id.total_memory_unit, 11);
        sViewsWithIds.put(R.id.occupied_percentage_layout, 12);
        sViewsWithIds.put(R.id.occupied_percentage, 13);
        sViewsWithIds.put(R.id.running_app_count, 14);
        sViewsWithIds.put(R.id.recycler_view, 15);
    }
    /**
     * All ones until the constructor's invalidateAll assigns 0x2.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener cleanClickListener;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ScanResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root, the tagged clean button, and the 14 id-mapped views at slots 2 to
        // 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ScanResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (com.sydetec.burst.cleaner.view.TextViewPlus) bindings[8]
            , (com.sydetec.burst.cleaner.view.TextViewPlus) bindings[9]
            , (com.sydetec.burst.cleaner.view.TextViewPlus) bindings[13]
            , (android.support.constraint.ConstraintLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.sydetec.burst.cleaner.view.TextViewPlus) bindings[10]
            , (com.sydetec.burst.cleaner.view.TextViewPlus) bindings[11]
            );
        // Removes the binding tag that was used to find the clean button.
        this.cleanButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        cleanClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed, so any earlier 0x1 bit is dropped; nothing is lost, because
                // executeBindings only tests 0x2.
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
        // Id 1 is the model; any other id returns false.
        switch (variableId) {
            case 1:
                setModel((ProcessContract.ProcessPresenter) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable ProcessContract.ProcessPresenter Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProcessContract.ProcessPresenter model = this.model;
        // Setting the listener only on a full refresh is enough, since the listener object never
        // changes. A pass with flags of 0x1 alone, from setModel, leaves the button as it is.
        if ((dirtyFlags & 0x2) != 0) {
            this.cleanButton.setOnClickListener(cleanClickListener);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Ignores cardType and the view: whatever number the listener carries, a click calls onExit on
     * the current model, or does nothing if the model is null.
     */
    @Override
    public final void onItemClick(int cardType, View view){
        // model
        ProcessContract.ProcessPresenter model = this.model;
        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.onExit();
        }
    }
}
