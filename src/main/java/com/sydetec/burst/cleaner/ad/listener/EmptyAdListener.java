/*
 * No-op DcAdListener whose load, error and click callbacks all do nothing, so callers can pass it
 * or override just the callbacks they need.
 */
package com.sydetec.burst.cleaner.ad.listener;

import com.sydetec.ad.AdError;
import com.sydetec.ad.DcAdListener;
import com.sydetec.ad.DcNativeAd;

public class EmptyAdListener implements DcAdListener {
    @Override
    public void onAdLoaded(DcNativeAd ad) {

    }

    @Override
    public void onAdLoadError(DcNativeAd ad, AdError error) {

    }

    @Override
    public void onAdClicked(DcNativeAd ad) {

    }
}
