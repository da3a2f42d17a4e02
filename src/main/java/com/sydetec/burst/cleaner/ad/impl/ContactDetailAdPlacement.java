/*
 * Binds an ad placement name to ContactDetailAdView: the name goes to BaseAdPlacement, and
 * getAdView inflates a new ContactDetailAdView against the given parent.
 */
package com.sydetec.burst.cleaner.ad.impl;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.sydetec.burst.cleaner.ad.impl.placement.BaseAdPlacement;
import com.sydetec.burst.cleaner.ad.view.ContactDetailAdView;

public class ContactDetailAdPlacement extends BaseAdPlacement{
    /**
     * adPlacement is passed on unchanged; this class keeps no state of its own.
     */
    public ContactDetailAdPlacement(String adPlacement) {
        super(adPlacement);
    }

    /**
     * The view must implement DcAdAdapterView, otherwise BaseAdPlacement.bindAdView throws
     * IllegalArgumentException on bind.
     */
    @Override
    public View getAdView(@NonNull ViewGroup parent) {
        return ContactDetailAdView.inflate(parent);
    }
}
