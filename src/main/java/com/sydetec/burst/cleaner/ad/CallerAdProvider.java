/*
 * Supplies views for the caller module's after-call and contact-detail ad slots. Each call returns
 * a new AdViewStub that has already started loading the named ad, or null for premium users.
 */
package com.sydetec.burst.cleaner.ad;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.sydetec.burst.cleaner.OptimizeApplication;
import com.sydetec.burst.cleaner.config.AppPrefs;
import com.sydetec.caller.ui.ads.ICallerAdProvider;

/**
 * caller广告显示的Provider
 */
public class CallerAdProvider implements ICallerAdProvider {

    @Override
    public View getAfterCallAdView(@NonNull Context context) {
        // The stub is built with the application context; the context argument is not used.
        Context appContext = OptimizeApplication.getAppContext();
        if (AppPrefs.isPremiumUser()) return null;

        AdViewStub adViewStub = new AdViewStub(appContext);
        adViewStub.setAdPlaceName("AD_AFTER_CALL");
        // Loading starts before the view is returned.
        adViewStub.loadAd();

        return adViewStub;
    }

    @Override
    public View getContactDetailAdView(@NonNull Context context) {
        Context appContext = OptimizeApplication.getAppContext();
        if (AppPrefs.isPremiumUser()) return null;

        AdViewStub adViewStub = new AdViewStub(appContext);
        adViewStub.setAdPlaceName("AD_CONTACT_DETAIL");
        adViewStub.loadAd();

        return adViewStub;
    }
}
