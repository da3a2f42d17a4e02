/*
 * Binds one NotificationItemViewModel to a group row. setItem, or an observed change on the item,
 * sets bits in mDirtyFlags and asks for a rebind. executeBindings later snapshots and clears those
 * bits, reads the item's name, display name, icon, count and flag, and writes them to the views.
 * Bit 0x1 means the item changed and 0x2 means everything must be redrawn; either one refreshes
 * all five bound views. Every read and write of mDirtyFlags happens under the object's monitor, so
 * a change that arrives during binding is kept for the next pass.
 */
package com.sydetec.burst.cleaner.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.notificationcleaner.viewmodel.NotificationItemViewModel;

public class CleanerGroupItemBindingImpl extends CleanerGroupItemBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The container has an id but no binding expression, so it is located by id into slot 6 of
        // the seven-slot bindings array; the other slots are found through layout tags.
        sViewsWithIds.put(R.id.container, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public CleanerGroupItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array with the root at slot 0, the
        // tagged views at slots 1 to 5 and the id-mapped container at slot 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CleanerGroupItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag each bound view carried so that mapBindings could find it.
        this.countText.setTag(null);
        this.arrowImage.setTag(null);
        this.iconImage.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts as all ones from its initializer; this replaces it with the single
        // full-refresh bit so the first executeBindings draws every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Assigns rather than ORs, since 0x2 on its own already makes every view redraw.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Variable id 4 is the only one this layout accepts; any other id returns false so the
            // caller can tell the variable was not applied.
            case 4:
                setItem((NotificationItemViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable NotificationItemViewModel item) {
        // Registers the new item as observed field 0, replacing any earlier registration in that
        // slot, so the item's property notifications reach onFieldChange.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 4 changed, then schedules executeBindings
        // instead of updating the views inline.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the item registered in setItem.
                return onChangeItem((NotificationItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(NotificationItemViewModel item, int fieldId) {
        // Only field id 0 from the item marks it dirty; notifications for any other property id
        // return false, so no rebind follows them.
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
            // Copies and clears the flags in one locked step, so a setItem that races with this
            // pass sets fresh bits and causes a further rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int countHint = 0;
        android.graphics.drawable.Drawable itemIcon = null;
        float arrowImageRotation = 0f;
        android.content.res.Resources countTextResources = null;
        boolean itemIsNotifyReady = false;
        java.lang.String countHintCountTextResourcesGetStringNotifyManagerCountHintCountHint = null;
        java.lang.String itemTitle = null;
        java.lang.String itemSubtitle = null;
        com.sydetec.burst.cleaner.notificationcleaner.viewmodel.NotificationItemViewModel item = this.item;

        // 0x3 covers both the item bit and the full-refresh bit, so every expression is recomputed
        // whichever of the two is set.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the locals keep their defaults: null texts and icon, count 0
                // and flag false, so the arrow ends up at 180 degrees.
                if (item != null) {
                    // read item.getName()
                    itemTitle = item.getName();
                    // read item.isFlagged()
                    itemIsNotifyReady = item.isFlagged();
                    // read item.getDisplayName()
                    itemSubtitle = item.getDisplayName();
                    // read item.getIcon()
                    itemIcon = item.getIcon();
                    // read item.getCount()
                    countHint = item.getCount();
                }


                // read countText.getResources()
                countTextResources = countText.getResources();
            // Records in the local copy which side of the rotation choice was taken: 0x8 when
            // flagged, 0x4 otherwise. Below, the count text is the notify_manager_count_hint
            // resource formatted with the count, so a count of 3 passes 3. The arrow rotation is 0
            // when the item is flagged and 180 when it is not.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsNotifyReady) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read countText.getResources().getString(R.string.notify_manager_count_hint, item.getCount())
                countHintCountTextResourcesGetStringNotifyManagerCountHintCountHint = countTextResources.getString(R.string.notify_manager_count_hint, countHint);

                // read item.isFlagged() ? 0f : 180f
                arrowImageRotation = (itemIsNotifyReady) ? 0f : 180f;
        }
        // The four view writes are not split by property, so a change to any item property redraws
        // the whole row.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, countHintCountTextResourcesGetStringNotifyManagerCountHintCountHint);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImage, itemIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemSubtitle);
            // View.setRotation exists only from API level 11; on older builds the arrow keeps its
            // layout rotation.
            if(getBuildSdkInt() >= 11) {

                this.arrowImage.setRotation(arrowImageRotation);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.isFlagged() ? 0f : 180f false
        flag 3 (0x8L): item.isFlagged() ? 0f : 180f true
    flag mapping end*/
}
