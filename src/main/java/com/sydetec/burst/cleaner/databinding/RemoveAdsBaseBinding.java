/*
 * Holds typed references to the remove-ads screen's views: a back button, a trash icon, two hint
 * texts, the remove button and a price panel. The panel has a yearly and a monthly option, each
 * with a container, a price text, a description text and a check image. A subclass resolves and
 * casts the views, and the protected constructor stores them in final fields that never change.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class RemoveAdsBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ImageView btnCheckMonthly;
    @NonNull
    public final ImageView btnCheckYearly;
    @NonNull
    public final RelativeLayout btnMonthly;
    @NonNull
    public final TextView btnRemoveAds;
    @NonNull
    public final RelativeLayout btnYearly;
    @NonNull
    public final TextView hint;
    @NonNull
    public final TextView hintDes;
    @NonNull
    public final ImageView icRemoveTrash;
    @NonNull
    public final ConstraintLayout layoutPrice;
    @NonNull
    public final TextView tvDescMonthly;
    @NonNull
    public final TextView tvDescYear;
    @NonNull
    public final TextView tvPriceMonthly;
    @NonNull
    public final TextView tvPriceYear;

    /**
     * The fourteen views arrive in alphabetical order of field name, which differs from the
     * layout's slot order, so the subclass must map each slot to its matching parameter.
     */
    protected RemoveAdsBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView btnBack
            , ImageView btnCheckMonthly
            , ImageView btnCheckYearly
            , RelativeLayout btnMonthly
            , TextView btnRemoveAds
            , RelativeLayout btnYearly
            , TextView hint
            , TextView hintDes
            , ImageView icRemoveTrash
            , ConstraintLayout layoutPrice
            , TextView tvDescMonthly
            , TextView tvDescYear
            , TextView tvPriceMonthly
            , TextView tvPriceYear
    ) {
        // The subclass shown passes 0 as localFieldCount, so no observable fields are tracked.
        super(bindingComponent, root, localFieldCount);
        this.btnBack = btnBack;
        this.btnCheckMonthly = btnCheckMonthly;
        this.btnCheckYearly = btnCheckYearly;
        this.btnMonthly = btnMonthly;
        this.btnRemoveAds = btnRemoveAds;
        this.btnYearly = btnYearly;
        this.hint = hint;
        this.hintDes = hintDes;
        this.icRemoveTrash = icRemoveTrash;
        this.layoutPrice = layoutPrice;
        this.tvDescMonthly = tvDescMonthly;
        this.tvDescYear = tvDescYear;
        this.tvPriceMonthly = tvPriceMonthly;
        this.tvPriceYear = tvPriceYear;
    }
}
