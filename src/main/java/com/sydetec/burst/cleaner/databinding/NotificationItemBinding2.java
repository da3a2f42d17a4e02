/*
 * Declares the binding contract for a notification row with a container layout, title, icon,
 * subtitle and time views. Subclasses store a PendingIntentSender in handler and a
 * NotificationItemViewModel in notification through abstract setters, and use both to fill the
 * views and answer taps. Only the notification is exposed through a getter.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydetec.burst.cleaner.notificationcleaner.viewmodel.NotificationItemViewModel;
import com.sydetec.burst.cleaner.notificationcleaner.viewmodel.PendingIntentSender;

public abstract class NotificationItemBinding2 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView timeView;

    /**
     * The five views are located and ordered by the subclass; this constructor only keeps them as
     * public final fields.
     */
    protected NotificationItemBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout
            , TextView titleView
            , ImageView iconView
            , TextView subtitleView
            , TextView timeView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.timeView = timeView;
    }

    public abstract void setHandler(@Nullable PendingIntentSender handler);

    public abstract void setNotification(@Nullable NotificationItemViewModel notification);

    @Nullable
    public NotificationItemViewModel getNotification() {
        return notification;
    }

    protected PendingIntentSender handler;
    protected NotificationItemViewModel notification;
}
