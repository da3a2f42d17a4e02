// Stand-in for the AppsFlyer SDK (refused by the registry): attribution that sends nothing and reports no conversion.
package com.appsflyer;

import android.app.Application;
import android.content.Context;

public final class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        return this;
    }

    public void setAndroidIdData(String androidId) {
    }

    public void setCustomerUserId(String id) {
    }

    public void startTracking(Application application) {
    }
}
