/*
 * Binds an ad placement name to HomeAdView: the name goes to BaseAdPlacement, and getAdView
 * inflates a new HomeAdView against the given parent.
 */
package com.sydetec.burst.cleaner.ad.impl;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.sydetec.burst.cleaner.ad.impl.placement.BaseAdPlacement;
import com.sydetec.burst.cleaner.ad.view.HomeAdView;

public class HomeAdPlacement extends BaseAdPlacement{
    /**
     * adPlacement is passed on unchanged; this class holds no fields.
     */
    public HomeAdPlacement(String adPlacement) {
        super(adPlacement);
    }

    /**
     * The view must implement DcAdAdapterView, otherwise BaseAdPlacement.bindAdView throws
     * IllegalArgumentException on bind.
     */
    @Override
    public View getAdView(@NonNull ViewGroup parent) {
        return HomeAdView.inflate(parent);
    }
}
