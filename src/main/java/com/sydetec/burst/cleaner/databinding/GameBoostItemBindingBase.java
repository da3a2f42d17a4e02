/*
 * Declares the row's four views plus the item and handler the subclass binds, so code can hold the
 * base type and still set both through the abstract setters. item and handler are protected so the
 * subclass's setters, executeBindings and click dispatch all read and write the same fields. Only
 * item has a public getter.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydetec.burst.cleaner.gameboost.viewmodel.AppActionHandler;
import com.sydetec.burst.cleaner.gameboost.viewmodel.GameBoostInfo;

public abstract class GameBoostItemBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView badgeView;

    /**
     * Written through setItem in the subclass, which also registers it for change notices;
     * assigning it directly would skip that registration and the dirty flag.
     */
    protected GameBoostInfo item;

    protected AppActionHandler handler;

    protected GameBoostItemBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView titleView
        , TextView subtitleView
        , ImageView iconView
        , ImageView badgeView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.badgeView = badgeView;
    }

    public abstract void setHandler(@Nullable AppActionHandler handler);

    public abstract void setItem(@Nullable GameBoostInfo item);

    @Nullable
    public GameBoostInfo getItem() {
        return item;
    }
}
