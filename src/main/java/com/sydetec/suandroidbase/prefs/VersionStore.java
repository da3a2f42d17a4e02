/*
 * Persists the app's current and last version code and name in a private SharedPreferences file.
 * The file is opened lazily from the context held by AppContext. Setters write asynchronously with
 * apply(), and empty or null names are ignored, so they never overwrite a stored name. Only the
 * current code and name can be read back through this class.
 */
package com.sydetec.suandroidbase.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.common.base.Preconditions;
import com.sydetec.suandroidbase.collect.AppContext;

/**
 * This store saves the version info of our app.
 */
public class VersionStore {
    private static SharedPreferences prefs;

    private static SharedPreferences getPrefs() {
        final Context context = AppContext.getContext();
        // Runs on every call, even after prefs is cached, and throws NullPointerException when
        // AppContext has no context.
        Preconditions.checkNotNull(context, "application must extends BaseApplication");
        // Android returns the same instance for a given file name within a process, so this cache
        // only saves the lookup.
        if (prefs == null) {
            prefs = context.getSharedPreferences("base_common_config", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static void setVersionCode(final int versionCode) {
        getPrefs().edit().putInt("app_version_code", versionCode).apply();
    }

    public static void setLastVersionCode(final int versionCode) {
        getPrefs().edit().putInt("last_app_version_code", versionCode).apply();
    }

    public static int getVersionCode(final int defaultVal) {
        return getPrefs().getInt("app_version_code", defaultVal);
    }

    public static void setVersionName(final String name) {
        if (TextUtils.isEmpty(name)) return;
        getPrefs().edit().putString("app_version_name", name).apply();
    }

    public static void setLastVersionName(final String name) {
        if (TextUtils.isEmpty(name)) return;
        getPrefs().edit().putString("last_app_version_name", name).apply();
    }

    public static String getVersionName() {
        // Returns an empty string when no name has been stored yet.
        return getPrefs().getString("app_version_name", "");
    }
}
