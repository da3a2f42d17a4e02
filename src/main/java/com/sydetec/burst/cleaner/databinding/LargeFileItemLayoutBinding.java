/*
 * Binds a LargeFileItem2 to a tappable row and sends a tap on the row to FileDeleter.deleteFile
 * for that item's file. In mDirtyFlags, bit 0x1 marks a file change, 0x2 a handler change and 0x4
 * a full invalidate. executeBindings refreshes the icon, name, date, checkbox and size under mask
 * 0x5 and attaches the row click callback only under 0x4. onItemClick reads handler and largeFile
 * when the tap happens.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydetec.burst.cleaner.cardclick.ItemClickListener;
import com.sydetec.burst.cleaner.largefile.FileDeleter;
import com.sydetec.burst.cleaner.largefile.LargeFileItem2;

public class LargeFileItemLayoutBinding extends LargeFileItemBinding implements
        ItemClickListener.ItemClickHandler {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private final View.OnClickListener mCallback3;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final CheckBox checkBox;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LargeFileItemLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes,
                sViewsWithIds));
    }

    /**
     * Index mapping: 0 is the root ConstraintLayout, 1 the icon, 2 the date text, 3 the name, 4
     * the size and 5 the checkbox; the super arguments take 1, 3 and 4 in the base class's icon,
     * name, size order.
     */
    private LargeFileItemLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.iconView.setTag(null);
        this.nameView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.checkBox = (CheckBox) bindings[5];
        this.checkBox.setTag(null);
        this.sizeView.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback3 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 1 takes the FileDeleter and id 4 the file; other ids return false.
        switch (variableId) {
            case 1:
                setHandler((FileDeleter) variable);
                return true;
            case 4:
                setLargeFile((LargeFileItem2) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setHandler(@Nullable FileDeleter handler) {
        // Bit 0x2 is outside both masks used by executeBindings, so a new handler causes no view
        // update; it takes effect on the next tap.
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLargeFile(@Nullable LargeFileItem2 largeFile) {
        // Observed as local field 0, so whole-object notifications from the file re-mark 0x1
        // through onChangeLargeFile.
        updateRegistration(0, largeFile);
        this.largeFile = largeFile;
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
                return onChangeLargeFile((LargeFileItem2) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLargeFile(LargeFileItem2 LargeFile, int fieldId) {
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
            // Snapshot and reset under the lock, so a setter that runs during this pass leaves its
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean largeFileSelected = false;
        String size = null;
        String digest = null;
        String name = null;
        // With a null file these defaults stand: icon resource 0, null texts and an unchecked box.
        int largeFileIconRes = 0;
        FileDeleter handler = this.handler;
        LargeFileItem2 largeFile = this.largeFile;

        if ((dirtyFlags & 0x5L) != 0) {

            // read LargeFile
            if (largeFile != null) {
                largeFileSelected = largeFile.isSelected();
                size = largeFile.getSizeText();
                digest = largeFile.getModifiedDate();
                name = largeFile.getName();
                largeFileIconRes = largeFile.getIconResId();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Uses setImageResource directly with the resource id from the model rather than a
            // drawable.
            this.iconView.setImageResource(largeFileIconRes);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, name);
            // titleView shows the modified date returned by getModifiedDate.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, digest);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, largeFileSelected);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sizeView, size);
        }
        // Example: setLargeFile gives a snapshot of 0x1, so the five views refresh but the click
        // listener is not reattached; invalidateAll gives 0x4, which does both.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback3);
        }
    }

    /**
     * Does nothing unless both handler and largeFile are set at tap time; the position and view
     * arguments are ignored.
     */
    @Override
    public final void onItemClick(int position, View view) {
        FileDeleter handler = this.handler;
        LargeFileItem2 largeFile = this.largeFile;
        boolean handlerJavaLangObjectNull = false;
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            if (largeFile != null) {
                handler.deleteFile(largeFile.getFile());
            }
        }
    }

}
