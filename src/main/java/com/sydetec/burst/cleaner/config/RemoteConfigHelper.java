/*
 * Reads typed values from Firebase Remote Config for feature flags and for the auto-optimizer,
 * weather plugin and AdMob settings. Only isFeatureEnabled supplies its own fallback.
 */
package com.sydetec.burst.cleaner.config;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class RemoteConfigHelper {

    /**
     * Builds the key by appending _enable, so feature junk reads junk_enable, and a feature with
     * no configured value counts as enabled.
     */
    public static boolean isFeatureEnabled(String feature) {
        return getBooleanOrDefault(feature + "_enable", true);
    }

    private static boolean getBooleanOrDefault(@NonNull String configKey, boolean defaultValue) {
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        String configString = mFirebaseRemoteConfig.getString(configKey);
        // An empty string means the key has no value available, so the caller's default is
        // returned instead of parsing a boolean from nothing.
        if (TextUtils.isEmpty(configString)) {
            return defaultValue;
        }

        return mFirebaseRemoteConfig.getBoolean(configKey);
    }

    public static boolean isAutoOptimizeDefaultEnabled() {
        return FirebaseRemoteConfig.getInstance().getBoolean("unlock_clean_auto_optimized_default_enable");
    }

    /**
     * AppPrefs.shouldShowAutoOptimizer treats this value as minutes.
     */
    public static long getAutoOptimizeGap() {
        return FirebaseRemoteConfig.getInstance().getLong("unlock_clean_auto_optimized_gap");
    }

    public static boolean isAutoOptimizeAutoClose() {
        return FirebaseRemoteConfig.getInstance().getBoolean("unlock_clean_auto_optimized_auto_close");
    }

    public static boolean isWeatherPluginEnabled() {
        return FirebaseRemoteConfig.getInstance().getBoolean("weather_plugin_enable");
    }

    public static String getAdmobAppId() {
        return FirebaseRemoteConfig.getInstance().getString("ADMOB_APP_ID");
    }
}
