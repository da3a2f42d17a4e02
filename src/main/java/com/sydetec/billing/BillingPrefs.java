/*
 * Stores whether the monthly and yearly subscriptions are owned, as two booleans in the private
 * "billing_prefs" preferences file; both are false until set. The billing screen and the startup
 * purchase query write them.
 */
package com.sydetec.billing;

import android.content.Context;
import android.content.SharedPreferences;

import com.sydetec.burst.cleaner.OptimizeApplication;

public class BillingPrefs {
    private static SharedPreferences prefs = null;
    /**
     * Opens the file through the application context on first use and reuses the cached instance
     * afterwards.
     */
    private static SharedPreferences getPrefs(){
        if (prefs == null){
            prefs = OptimizeApplication.getAppContext().getSharedPreferences("billing_prefs", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static void setMonthlySubscribed(boolean isSubscribed) {
        // apply writes to disk asynchronously, but the new value can be read through getPrefs at
        // once.
        getPrefs().edit().putBoolean("billing_sku_monthly", isSubscribed).apply();
    }

    public static boolean isMonthlySubscribed() {
        return getPrefs().getBoolean("billing_sku_monthly", false);
    }

    public static void setYearlySubscribed(boolean isSubscribed) {
        getPrefs().edit().putBoolean("billing_sku_yearly", isSubscribed).apply();
    }

    public static boolean isYearlySubscribed() {
        return getPrefs().getBoolean("billing_sku_yearly", false);
    }
}
