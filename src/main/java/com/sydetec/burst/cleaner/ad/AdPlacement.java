/*
 * Abstract model for an ad slot: subclasses give a view type, build the ad view under a parent,
 * and bind ad content into its holder.
 */
package com.sydetec.burst.cleaner.ad;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.sydetec.burst.cleaner.adapter.AdPlacementAdapter;
import com.sydetec.burst.cleaner.model.IModel;

public abstract class AdPlacement extends IModel {
    public abstract int getViewType();

    public abstract void bindAdView(@NonNull AdPlacementAdapter.AdViewHolder holder, int position);

    public abstract View getAdView(@NonNull ViewGroup parent);
}
