/*
 * Gives the ad library one shared default SharedPreferences, storing the Google ad id and a config
 * index string under fixed keys. getPrefs caches the instance in a static field on first use, so
 * every later read and write shares that object whatever context is passed.
 */
package com.sydetec.ad.util.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;

public class AdPreferences {
    private AdPreferences() {}

    public static SharedPreferences prefs;

    public static SharedPreferences getPrefs(@NonNull Context context) {
        if (context == null) {
            throw new RuntimeException("context must no be null");
        }

        // Checked again under the class lock so concurrent first calls build the instance once;
        // the application context is used so the cached object does not keep an Activity alive.
        if (prefs == null) {
            synchronized (AdPreferences.class) {
                if (prefs == null) {
                    prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
                }
            }
        }
        return prefs;
    }

    public static void saveGoogleAdId(Context context, String adId) {
        // apply updates the in-memory values at once and writes to disk asynchronously, so
        // readGoogleAdId sees the new id immediately.
        getPrefs(context).edit().putString("google_ad_id", adId).apply();
    }

    public static String readGoogleAdId(Context context) {
        return getPrefs(context).getString("google_ad_id", "");
    }

    public static void saveConfigIndex(@NonNull Context context, String data) {
        getPrefs(context).edit().putString("ad_config_index", data).apply();
    }

    public static String readConfigIndex(@NonNull Context context) {
        return getPrefs(context).getString("ad_config_index", "");
    }

}
