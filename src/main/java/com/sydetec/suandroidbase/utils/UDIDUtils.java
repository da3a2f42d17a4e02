/*
 * The first call stores a random UUID under "udid" in private preferences, and later calls return
 * it until the app's data is cleared.
 */
package com.sydetec.suandroidbase.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * An id for this installation, made once and kept in preferences.
 */
public class UDIDUtils {

    /**
     * Synchronized so two first calls cannot store different ids.
     */
    public static synchronized String getUdid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("base_common_config", Context.MODE_PRIVATE);
        String udid = prefs.getString("udid", null);
        if (udid == null) {
            udid = UUID.randomUUID().toString();
            prefs.edit().putString("udid", udid).apply();
        }
        return udid;
    }
}
