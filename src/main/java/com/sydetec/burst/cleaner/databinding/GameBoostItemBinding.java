/*
 * Binds one game-boost list row: an item supplies the app name and icon shown in two views, and
 * two click targets call a handler to add or remove that item's app. Each setter stores its value,
 * ORs a bit into mDirtyFlags and requests a rebind. executeBindings later reads and clears those
 * bits and updates only the views each bit governs. Bit 0x1 means the item changed, 0x2 the
 * handler and 0x4 a full invalidation, while clicks read the current handler and item when they
 * happen and need no rebind.
 */
package com.sydetec.burst.cleaner.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class GameBoostItemBinding extends com.sydetec.burst.cleaner.databinding.GameBoostItemBindingBase implements com.sydetec.burst.cleaner.cardclick.ItemClickListener.ItemClickHandler {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no child is found by ID; mapBindings locates the four bound children through
     * their view tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.support.constraint.ConstraintLayout root;
    /**
     * Built once in the constructor and attached on full rebinds; in onItemClick, mCallback2
     * drives the remove action and mCallback1 the add action.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public GameBoostItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root and four tagged children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GameBoostItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the item, which setItem registers under id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]);
        // These views were found by tag, so each tag is cleared once the view is mapped.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        this.badgeView.setTag(null);
        this.root = (android.support.constraint.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.sydetec.burst.cleaner.cardclick.ItemClickListener(this, 2);
        mCallback1 = new com.sydetec.burst.cleaner.cardclick.ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit; executeBindings treats 0x4 as covering both the
                // item views and the listeners.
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
        // Ids 1 and 4 are the ones setHandler and setItem report through notifyPropertyChanged;
        // any other id returns false.
        switch (variableId) {
            case 1:
                setHandler((com.sydetec.burst.cleaner.gameboost.viewmodel.AppActionHandler) variable);
                return true;
            case 4:
                setItem((com.sydetec.burst.cleaner.gameboost.viewmodel.GameBoostInfo) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setHandler(@Nullable com.sydetec.burst.cleaner.gameboost.viewmodel.AppActionHandler Handler) {
        this.handler = Handler;
        // Handler changes set 0x2, which no view update depends on, so the rebind they request
        // writes nothing; clicks pick up the new handler directly.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.sydetec.burst.cleaner.gameboost.viewmodel.GameBoostInfo Item) {
        // Moves the observation in slot 0 from any previous item to this one, so changes from the
        // new item arrive in onFieldChange.
        updateRegistration(0, Item);
        this.item = Item;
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
                return onChangeItem((com.sydetec.burst.cleaner.gameboost.viewmodel.GameBoostInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.sydetec.burst.cleaner.gameboost.viewmodel.GameBoostInfo Item, int fieldId) {
        // Only field id 0, the whole-object change, marks the item dirty; a notice about one named
        // property returns false and causes no rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sydetec.burst.cleaner.gameboost.viewmodel.AppActionHandler handler = this.handler;
        com.sydetec.burst.cleaner.gameboost.viewmodel.GameBoostInfo item = this.item;
        android.graphics.drawable.Drawable itemIcon = null;
        java.lang.String itemAppName = null;

        // Example: after setItem alone the flags are 0x1. Since 0x1 & 0x7 and 0x1 & 0x5 are
        // nonzero, name and icon are read, but 0x1 & 0x4 is zero, so the listeners stay as they
        // are.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {

                    // A null item leaves both values null, so the title and badge views are
                    // written with null.
                    if (item != null) {
                        // read item.appName
                        itemAppName = item.getAppName();
                        // read item.icon
                        itemIcon = item.getIcon();
                    }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemAppName);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.badgeView, itemIcon);
        }
        // Listeners are attached only on a full rebind: tapping the subtitle view adds the app and
        // tapping the icon view removes it. They hold no item or handler, so later changes need no
        // reattaching.
        if ((dirtyFlags & 0x4L) != 0) {
            this.subtitleView.setOnClickListener(mCallback1);
            this.iconView.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onItemClick(int id, android.view.View callbackArg_0) {
        // Both cases do nothing unless handler and item are both set at click time; id 2 removes
        // the item's app and id 1 adds it.
        switch(id) {
            case 2: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // item != null
                boolean itemJavaLangObjectNull = false;
                com.sydetec.burst.cleaner.gameboost.viewmodel.AppActionHandler handler = this.handler;
                handlerJavaLangObjectNull = (handler) != (null);
                com.sydetec.burst.cleaner.gameboost.viewmodel.GameBoostInfo item = this.item;
                itemJavaLangObjectNull = (item) != (null);

                if (handlerJavaLangObjectNull) {
                    if (itemJavaLangObjectNull) {
                        handler.remove(item.getApp());
                    }
                }
                break;
            }
            case 1: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // item != null
                boolean itemJavaLangObjectNull = false;
                com.sydetec.burst.cleaner.gameboost.viewmodel.AppActionHandler handler = this.handler;
                handlerJavaLangObjectNull = (handler) != (null);
                com.sydetec.burst.cleaner.gameboost.viewmodel.GameBoostInfo item = this.item;
                itemJavaLangObjectNull = (item) != (null);

                if (handlerJavaLangObjectNull) {
                    if (itemJavaLangObjectNull) {
                        handler.add(item.getApp());
                    }
                }
                break;
            }
        }
    }
}
