/*
 * Binds a NotificationItemViewModel and a PendingIntentSender to a clickable notification row.
 * setItem and item change notifications set bit 0x1, setListener sets 0x2 and invalidateAll sets
 * 0x4. When 0x1 or 0x4 is set, executeBindings copies the item's display name, package name and
 * formatted size into the three text views; it attaches the click listener to the root frame only
 * on a full refresh. A click goes through an ItemClickListener back to onItemClick, which reads
 * the current listener and item at that moment and hands the item's wrapped object to the
 * listener.
 */
package com.sydetec.burst.cleaner.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.notificationcleaner.viewmodel.NotificationItemViewModel;
import com.sydetec.burst.cleaner.notificationcleaner.viewmodel.PendingIntentSender;

public class ClickableNotificationBindingImpl extends ClickableNotificationBinding implements com.sydetec.burst.cleaner.cardclick.ItemClickListener.ItemClickHandler {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The container has an id but no expression, so it fills slot 4 of the five-slot bindings
        // array; slot 0 is the root frame and slots 1 to 3 are the tagged text views.
        sViewsWithIds.put(R.id.container, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ClickableNotificationBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ClickableNotificationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views.
        this.titleText.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.sydetec.burst.cleaner.cardclick.ItemClickListener(this, 1);
        // Replaces the all-ones initial flags with the full-refresh bit, so the first pass sets
        // the texts and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
                // Id 1 sets the listener and id 4 sets the item; other ids return false.
                setListener((PendingIntentSender) variable);
                return true;
            case 4:
                setItem((NotificationItemViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setListener(@Nullable PendingIntentSender listener) {
        // The listener is not registered for observation, and the 0x2 bit it sets matches no mask
        // in executeBindings, so no view changes. The new listener still takes effect because
        // onItemClick reads this.listener at click time.
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable NotificationItemViewModel item) {
        // Observes the item in local field 0 so that its change notifications reach onFieldChange.
        updateRegistration(0, item);
        this.item = item;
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
                return onChangeItem((NotificationItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(NotificationItemViewModel item, int fieldId) {
        // Only field id 0 marks the item dirty again; other property ids return false.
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
            // Taking and clearing the flags in one locked step keeps a change that arrives
            // mid-pass for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemNotificationText = null;
        com.sydetec.burst.cleaner.notificationcleaner.viewmodel.PendingIntentSender listener = this.listener;
        java.lang.String itemNotificationTitle = null;
        com.sydetec.burst.cleaner.notificationcleaner.viewmodel.NotificationItemViewModel item = this.item;
        java.lang.String itemDetail = null;

        // 0x5 is the item bit plus the full-refresh bit. With a null item, all three texts are set
        // to null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.getPackageName()
                    itemNotificationText = item.getPackageName();
                    // read item.getDisplayName()
                    itemNotificationTitle = item.getDisplayName();
                    // read item.getFormattedSize()
                    itemDetail = item.getFormattedSize();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The title takes the display name and the subtitle takes the package name.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemNotificationTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemNotificationText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, itemDetail);
        }
        // The click listener is attached only on a full refresh because it never changes; what it
        // calls is looked up when the click happens.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootFrame.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // listener
        com.sydetec.burst.cleaner.notificationcleaner.viewmodel.PendingIntentSender listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.sydetec.burst.cleaner.notificationcleaner.viewmodel.NotificationItemViewModel item = this.item;



        listenerJavaLangObjectNull = (listener) != (null);
        itemJavaLangObjectNull = (item) != (null);
        // Both must be non-null, so a click before either variable is set, or after one is set to
        // null, does nothing. The listener receives item.getItem(), not the view model itself.
        if (listenerJavaLangObjectNull&&itemJavaLangObjectNull) {

            listener.sendIntent(item.getItem());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
