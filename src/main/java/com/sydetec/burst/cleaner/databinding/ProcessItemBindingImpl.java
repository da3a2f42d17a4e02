/*
 * Binds one ProcessRowModel to a row made of a title, an icon and a value text. setProcess and
 * change notifications from the observed model set bit 0x1, and invalidateAll sets 0x2.
 * executeBindings snapshots and clears the bits, then reads the name, icon and memory text and
 * writes them to the three views. The value text is not the raw memory text but the
 * phone_boost_ram_used resource string formatted with it. Flag reads and writes happen under the
 * object's monitor.
 */
package com.sydetec.burst.cleaner.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.process.ProcessRowModel;

public class ProcessItemBindingImpl extends ProcessItemBinding2 {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are located by id; all four slots come from layout tags, with the root at slot
        // 0.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public ProcessItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProcessItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives the model a slot to observe. titleText takes slot 3, iconImage
        // slot 1 and valueText slot 2.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-refresh bit so the first pass fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Id 4 is the only accepted variable; any other id returns false.
            case 4:
                setProcess((ProcessRowModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setProcess(@Nullable ProcessRowModel process) {
        // Observes the new model in local field 0, replacing any earlier registration, so its
        // notifications reach onFieldChange.
        updateRegistration(0, process);
        this.process = process;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProcess((ProcessRowModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProcess(ProcessRowModel process, int fieldId) {
        // Only field id 0 marks the model dirty again; other property ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setProcess that arrives
            // mid-pass sets new bits for another rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String processLabel = null;
        java.lang.String valueTextResourcesGetStringPhoneBoostRamUsedProcessRamUsed = null;
        android.graphics.drawable.Drawable processIcon = null;
        java.lang.String processRamUsed = null;
        com.sydetec.burst.cleaner.process.ProcessRowModel process = this.process;
        android.content.res.Resources valueTextResources = null;

        // Either bit refreshes all three views. With a null process the name and icon stay null,
        // and the resource string is still formatted, with a null argument.
        if ((dirtyFlags & 0x3L) != 0) {



                if (process != null) {
                    // read process.getName()
                    processLabel = process.getName();
                    // read process.getMemoryText()
                    processRamUsed = process.getMemoryText();
                    // read process.getIcon()
                    processIcon = process.getIcon();
                }


                // read valueText.getResources()
                valueTextResources = valueText.getResources();
                // read valueText.getResources().getString(R.string.phone_boost_ram_used, process.getMemoryText())
                valueTextResourcesGetStringPhoneBoostRamUsedProcessRamUsed = valueTextResources.getString(R.string.phone_boost_ram_used, processRamUsed);
        }
        // All three setters run together, so any change to the model redraws the whole row.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, processLabel);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImage, processIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, valueTextResourcesGetStringPhoneBoostRamUsedProcessRamUsed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): process
        flag 1 (0x2L): null
    flag mapping end*/
}
