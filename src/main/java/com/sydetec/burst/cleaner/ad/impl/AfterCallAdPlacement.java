/*
 * Ad placement for the after-call screen: BaseAdPlacement keeps the placement name and does the
 * binding, and getAdView only builds the AfterCallAdView layout under the given parent.
 */
package com.sydetec.burst.cleaner.ad.impl;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.sydetec.burst.cleaner.ad.impl.placement.BaseAdPlacement;
import com.sydetec.burst.cleaner.ad.view.AfterCallAdView;

public class AfterCallAdPlacement extends BaseAdPlacement {
    public AfterCallAdPlacement(String adPlacement) {
        super(adPlacement);
    }

    @Override
    public View getAdView(@NonNull ViewGroup parent) {
        return AfterCallAdView.inflate(parent);
    }
}
