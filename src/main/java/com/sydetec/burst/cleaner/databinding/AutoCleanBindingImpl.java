/*
 * Wires the unlock clean screen's settings and close buttons to the presenter held in handler. The
 * constructor maps eight views and creates one ItemClickListener per button, with source ids 1 and
 * 2. It then calls invalidateAll, so the first executeBindings attaches the listeners. Clicks land
 * in onItemClick, which reads handler at that moment and calls the matching presenter method.
 * Setting the handler only marks bit 0x1, so the listeners are not reattached.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.ad.AdViewStub;
import com.sydetec.burst.cleaner.autoclean.contract.AutoCleanContract;
import com.sydetec.burst.cleaner.cardclick.ItemClickListener;

/**
 * Binds the unlock clean screen; the settings and close buttons call the handler.
 */
public class AutoCleanBindingImpl extends AutoCleanBinding implements ItemClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids 3 to 7 are looked up by id. Slots 0 to 2 (root, left button, close button) are not
        // listed here but are still filled by mapBindings, so the array length is 8.
        sViewsWithIds.put(R.id.anim_layout, 3);
        sViewsWithIds.put(R.id.lottie_view, 4);
        sViewsWithIds.put(R.id.complete_icon, 5);
        sViewsWithIds.put(R.id.optimizing_hint, 6);
        sViewsWithIds.put(R.id.ad_stub, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView closeButton;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public AutoCleanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AutoCleanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (FrameLayout) bindings[3]
            , (LottieAnimationView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (AdViewStub) bindings[7]
            );
        this.leftButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeButton = (ImageView) bindings[2];
        this.closeButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        mCallback2 = new ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with bit 0x2, which is the bit executeBindings checks
                // before attaching both click listeners.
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
        // Variable id 1 is the handler. Any other id returns false and changes nothing.
        switch (variableId) {
            case 1:
                setHandler((AutoCleanContract.Presenter) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setHandler(@Nullable AutoCleanContract.Presenter handler) {
        this.handler = handler;
        synchronized(this) {
            // Bit 0x1 marks the handler as changed. executeBindings acts only on 0x2, so a handler
            // change alone does not touch the views.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding that variable id 1
        // changed, before the rebind is scheduled.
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
        // Copies and clears the flags in one locked step. A bit set by a concurrent setter then
        // lands in the next pass instead of being cleared here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x2, so both listeners attach. After
        // setHandler alone they are 0x1, and nothing is done.
        if ((dirtyFlags & 0x2L) != 0) {
            this.leftButton.setOnClickListener(mCallback1);
            this.closeButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Reads the field once, so the handler cannot change during the call. A null handler
        // swallows the click.
        AutoCleanContract.Presenter handler = this.handler;
        if (handler == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                handler.onSettingsClicked();
                break;
            case 2:
                handler.onCloseClicked();
                break;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
