/*
 * Binds a NotificationItemViewModel to a row and sends a tap on the row to
 * PendingIntentSender.sendIntent with that notification's item. In mDirtyFlags, bit 0x1 marks a
 * new or wholly changed notification, 0x2 a new handler and 0x4 a full invalidate. executeBindings
 * fills the title, icon, subtitle and time under mask 0x5 and attaches the click callback to the
 * root FrameLayout under 0x4. The handler is read only when a tap arrives.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.cardclick.ItemClickListener;
import com.sydetec.burst.cleaner.notificationcleaner.viewmodel.NotificationItemViewModel;
import com.sydetec.burst.cleaner.notificationcleaner.viewmodel.PendingIntentSender;

public class NotificationItemLayoutBinding extends NotificationItemBinding2 implements
        ItemClickListener.ItemClickHandler {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the container id to slot 5, so mapBindings also places the view with that id at
     * bindings[5], beside the tagged views at 0 to 4; it is passed to the superclass as
     * rootLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 5);
    }

    @Nullable
    private final View.OnClickListener mCallback4;
    // views
    @NonNull
    private final FrameLayout frameLayout;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NotificationItemLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes,
                sViewsWithIds));
    }

    /**
     * bindings index 0 is the root FrameLayout, 1 the icon, 2 the subtitle, 3 the time text, 4 the
     * title and 5 the container, which sets the order of the super arguments.
     */
    private NotificationItemLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[5]
                , (TextView) bindings[4]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback4 = new ItemClickListener(this, 1);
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
        // Id 1 takes the PendingIntentSender and id 4 the notification; other ids return false.
        switch (variableId) {
            case 1:
                setHandler((PendingIntentSender) variable);
                return true;
            case 4:
                setNotification((NotificationItemViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setHandler(@Nullable PendingIntentSender handler) {
        // 0x2 lies outside both masks used by executeBindings, so a new handler redraws nothing
        // and is only used when the next tap arrives.
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setNotification(@Nullable NotificationItemViewModel notification) {
        // Observed as local field 0; whole-object notifications then come back through
        // onChangeNotification and re-mark 0x1.
        updateRegistration(0, notification);
        this.notification = notification;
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
                return onChangeNotification((NotificationItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNotification(NotificationItemViewModel Notification, int fieldId) {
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
            // Snapshot and clear under the lock, so bits set by a setter during this pass survive
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String time = null;
        PendingIntentSender handler = this.handler;
        Drawable notificationIcon = null;
        NotificationItemViewModel notification = this.notification;
        String notificationSubtitle = null;
        String notificationTitle = null;

        if ((dirtyFlags & 0x5L) != 0) {

            // read Notification
            if (notification != null) {
                // timeView receives getFormattedSize.
                time = notification.getFormattedSize();
                notificationIcon = notification.getIcon();
                notificationSubtitle = notification.getPackageName();
                notificationTitle = notification.getDisplayName();
            }
        }
        // Example: after setNotification the snapshot is 0x1, so the texts and icon refresh but
        // this listener is not set again; after invalidateAll it is 0x4 and both happen.
        if ((dirtyFlags & 0x4L) != 0) {
            this.frameLayout.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, notificationTitle);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, notificationIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, notificationSubtitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, time);
        }
    }

    /**
     * Sends nothing unless both handler and notification are set at tap time; the position and
     * view arguments are ignored.
     */
    @Override
    public final void onItemClick(int position, View view) {
        boolean handlerJavaLangObjectNull = false;
        PendingIntentSender handler = this.handler;
        NotificationItemViewModel notification = this.notification;
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            if (notification != null) {
                handler.sendIntent(notification.getItem());
            }
        }
    }

}
