/*
 * Placement for the auto optimizer ad: BaseAdPlacement holds the placement name and handles
 * binding, and getAdView just inflates an AutoOptimizerAdView under the given parent.
 */
package com.sydetec.burst.cleaner.ad.impl;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.sydetec.burst.cleaner.ad.impl.placement.BaseAdPlacement;
import com.sydetec.burst.cleaner.ad.view.AutoOptimizerAdView;

public class AutoOptimizerAdPlacement extends BaseAdPlacement{
    public AutoOptimizerAdPlacement(String adPlacement) {
        super(adPlacement);
    }

    @Override
    public View getAdView(@NonNull ViewGroup parent) {
        return AutoOptimizerAdView.inflate(parent);
    }
}
