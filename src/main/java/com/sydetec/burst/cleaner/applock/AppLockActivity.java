package com.sydetec.burst.cleaner.applock;

import android.view.View;

import com.sydetec.applocker.activity.OutsideUnlockActivity;
import com.sydetec.burst.cleaner.ad.AdViewStub;
import com.sydetec.burst.cleaner.config.AppPrefs;

/**
 * The lock screen over a locked app (action "com.sydetec.applock"), with the app-lock ad slot.
 */
public class AppLockActivity extends OutsideUnlockActivity {

    @Override
    protected View createExtraView() {
        if (AppPrefs.isPremiumUser()) return null;

        AdViewStub adViewStub = new AdViewStub(this);
        adViewStub.setAdPlaceName("AD_APP_LOCK");
        adViewStub.loadAd();
        return adViewStub;
    }
}
