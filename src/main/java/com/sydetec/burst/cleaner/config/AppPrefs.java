/*
 * Persists the cleaner's counters, timestamps and one-time flags, and answers whether dialogs, ads
 * and cards may be shown. Most values live in a private preferences file reached through the
 * lazily cached getPrefs. User-facing switches and the temperature unit are read from the default
 * shared preferences instead. The should-show methods combine a stored counter or time with a gap
 * read from Firebase Remote Config, so each pairs with a record, mark or increment method that
 * callers run after the thing is shown. All writes go through apply, which updates memory at once
 * and writes to disk in the background.
 */
package com.sydetec.burst.cleaner.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sydetec.billing.BillingPrefs;
import com.sydetec.burst.cleaner.OptimizeApplication;
import com.sydetec.suandroidbase.utils.LogUtils;

public class AppPrefs {
    /**
     * Cached handle to the private cleaner_master_prefs file; null until getPrefs first runs.
     */
    private static SharedPreferences prefs;

    /**
     * Opens the file on first use through the application context, so OptimizeApplication must
     * already have its context set before any method here is called.
     */
    private static SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = OptimizeApplication.getAppContext().getSharedPreferences(
                    "cleaner_master_prefs", Context.MODE_PRIVATE);
        }

        return prefs;
    }

    /**
     * Zeroes the counter that shouldShowBackHomeAd reads, so the next check returns true, since a
     * count of 0 always shows.
     */
    public static void resetBackFromResultCount() {
        getPrefs().edit().putInt("back_from_result_count", 0).apply();
    }

    public static boolean isTemperatureUnitCelsius() {
        // The setting is stored as a string. Any stored value other than "false" counts as
        // Celsius, and an absent value falls back to "false", which means not Celsius.
        return !PreferenceManager.getDefaultSharedPreferences(OptimizeApplication.getAppContext())
                .getString("is_temperature_unit_celsius", "false").equals("false");
    }

    public static boolean isNotificationManagerOn() {
        return getPrefs().getBoolean("notification_manager_switch", false);
    }

    public static void setNotificationManagerSwitch(boolean value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean("notification_manager_switch", value);
        editor.apply();
    }

    /**
     * Like the remove and notification switches, this one defaults to true, so it reports off only
     * when false has been stored explicitly.
     */
    public static boolean isInstallSwitchOff() {
        return !PreferenceManager.getDefaultSharedPreferences(OptimizeApplication.getAppContext())
                .getBoolean("install_switch", true);
    }

    public static boolean isRemoveSwitchOff() {
        return !PreferenceManager.getDefaultSharedPreferences(OptimizeApplication.getAppContext())
                .getBoolean("remove_switch", true);
    }

    public static void incrementBackFromResultCount() {
        SharedPreferences prefs = getPrefs();
        // A missing count reads as 0, so the first increment stores 1.
        int count = prefs.getInt("back_from_result_count", 0) + 1;
        prefs.edit().putInt("back_from_result_count", count).apply();
    }

    public static boolean isNotificationSwitchOff() {
        return !PreferenceManager.getDefaultSharedPreferences(OptimizeApplication.getAppContext())
                .getBoolean("notification_switch", true);
    }

    public static boolean isPremiumUser() {
        // Premium means that either the monthly or the yearly subscription flag from BillingPrefs
        // is set.
        return BillingPrefs.isMonthlySubscribed() || BillingPrefs.isYearlySubscribed();
    }

    public static void markAppsFlyerSet() {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean("has_set_appflyer", true);
        editor.apply();
    }

    /**
     * The remote gap is in seconds, hence the multiply by 1000. With gap 60 and a last show 30 s
     * ago, 30000 is not above 60000, so the result is false. A never-recorded time reads as 0,
     * which makes the difference the whole current epoch time.
     */
    public static boolean shouldShowInstallDialog() {
        long lastShowTime = getPrefs().getLong("last_install_dialog_show_time", 0);
        long gap = FirebaseRemoteConfig.getInstance().getLong("install_dialog_show_gap");
        return (System.currentTimeMillis() - lastShowTime) > gap * 1000;
    }

    public static void recordInstallDialogShown() {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putLong("last_install_dialog_show_time", System.currentTimeMillis());
        editor.apply();
    }

    /**
     * Same seconds-based rule as shouldShowInstallDialog, but with its own key pair;
     * recordUninstallDialogShown restarts its clock.
     */
    public static boolean shouldShowUninstallDialog() {
        long lastShowTime = getPrefs().getLong("last_uninstall_dialog_show_time", 0);
        long gap = FirebaseRemoteConfig.getInstance().getLong("uninstall_dialog_show_gap");
        return (System.currentTimeMillis() - lastShowTime) > gap * 1000;
    }

    public static void recordUninstallDialogShown() {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putLong("last_uninstall_dialog_show_time", System.currentTimeMillis());
        editor.apply();
    }

    public static void markRateUsShown() {
        getPrefs().edit().putBoolean("has_rate_us", true).apply();
    }

    public static void incrementResultShowCount() {
        SharedPreferences prefs = getPrefs();
        // Starts from -1 when absent, so the first increment stores 0, which the rate-us and
        // remove-ads checks treat as a show.
        int count = prefs.getInt("result_show_count", -1) + 1;
        prefs.edit().putInt("result_show_count", count).apply();
    }

    public static boolean isVersionLowShown(int versionCode) {
        // The flag is kept per version: version 42 reads key is_version_low_show_42, so each new
        // version code starts unshown.
        return getPrefs().getBoolean("is_version_low_show_" + versionCode, false);
    }

    public static void markVersionLowShown(int versionCode) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean("is_version_low_show_" + versionCode, true);
        editor.apply();
    }

    /**
     * Returns 0 when no time has been stored for that version.
     */
    public static long getLastNormalUpgradeDialogTime(int versionCode) {
        return getPrefs().getLong("last_show_normal_upgrade_dialog_time_" + versionCode, 0);
    }

    public static void setLastNormalUpgradeDialogTime(int versionCode, long time) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putLong("last_show_normal_upgrade_dialog_time_" + versionCode, time);
        editor.apply();
    }

    public static boolean shouldShowBackHomeAd() {
        long gap = FirebaseRemoteConfig.getInstance().getLong("AD_BACK_HOME_show_gap");
        // A remote gap of 0 shows the ad every time, and this early return also keeps the modulo
        // below from dividing by zero.
        if (gap == 0) {
            return true;
        }

        int count = getPrefs().getInt("back_from_result_count", 0);
        // With gap 3, counts 0, 3 and 6 show, while 1, 2, 4 and 5 do not.
        return count == 0 || (count % gap) == 0;
    }

    /**
     * Premium users and a switched-off optimizer never see it. Otherwise the remote gap is in
     * minutes, so gap 30 needs more than 1,800,000 ms since recordAutoOptimizerTime.
     */
    public static boolean shouldShowAutoOptimizer() {
        if (isPremiumUser()) {
            return false;
        }

        if (isAutoOptimizerSwitchOff()) {
            return false;
        }

        SharedPreferences prefs = getPrefs();
        long gap = RemoteConfigHelper.getAutoOptimizeGap();
        long lastShowTime = prefs.getLong("last_unlock_clean_auto_optimizer_time", 0);
        return (System.currentTimeMillis() - lastShowTime) > gap * 60 * 1000;
    }

    public static boolean isAutoOptimizerSwitchOff() {
        // When the user has never set the switch, the remote default decides whether it counts as
        // on.
        boolean defaultEnabled = RemoteConfigHelper.isAutoOptimizeDefaultEnabled();
        return !PreferenceManager.getDefaultSharedPreferences(OptimizeApplication.getAppContext())
                .getBoolean("auto_optimizer_switch", defaultEnabled);
    }

    public static void recordAutoOptimizerTime() {
        getPrefs().edit().putLong("last_unlock_clean_auto_optimizer_time", System.currentTimeMillis()).apply();
    }

    public static boolean shouldShowRemoveAdsCard() {
        if (isPremiumUser()) {
            return false;
        }

        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        boolean isEnable = mFirebaseRemoteConfig.getBoolean("remove_ads_card_enable");
        if (!isEnable) {
            return false;
        }

        long gap = mFirebaseRemoteConfig.getLong("remove_ads_card_show_gap");
        SharedPreferences prefs = getPrefs();
        // Checks the count one ahead of what is stored, as if the next increment had already run.
        // A stored -1 (never incremented) gives 0 and shows; with gap 4, a stored 3 gives 4 and
        // shows.
        int count = prefs.getInt("result_show_count", -1) + 1;

        // Here gap 0 turns the card off, unlike shouldShowBackHomeAd, where gap 0 means always
        // show.
        if (gap == 0) {
            return false;
        }

        if (count == 0 || (count % gap) == 0) {
            Log.d("SuperCleanerConfig", "show removeAds");
            return true;
        }

        return false;
    }

    public static boolean shouldShowRateUs() {
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        long gap = mFirebaseRemoteConfig.getLong("result_rate_us_show_gap");

        SharedPreferences prefs = getPrefs();
        // Unlike shouldShowRemoveAdsCard, this uses the stored count as is, so with gap 5 the
        // prompt shows at stored values 0, 5 and 10.
        int count = prefs.getInt("result_show_count", -1);
        Log.d("SuperCleanerConfig", "result show count:" + count);

        boolean hasShown = prefs.getBoolean("has_rate_us", false);
        // Once markRateUsShown has run, this returns false from then on, whatever the gap or
        // count.
        if (hasShown) {
            Log.d("SuperCleanerConfig", "has rate us,never show again");
            return false;
        }

        if (gap == 0) {
            return false;
        }

        if (count == 0 || (count % gap) == 0) {
            Log.d("SuperCleanerConfig", "show rate us");
            return true;
        }

        return false;
    }

    /**
     * Recent means within five minutes (300000 ms) of recordBoosterTime. A never-recorded time of
     * 0 gives a huge duration and so false.
     */
    public static boolean wasBoostedRecently() {
        long lastRunTime = getPrefs().getLong("last_booster_time", 0);
        long duration = System.currentTimeMillis() - lastRunTime;
        LogUtils.error("SuperCleanerConfig", "isBoostedAlready: " + duration);
        return duration <= 5 * 60 * 1000;
    }

    public static void recordBoosterTime() {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putLong("last_booster_time", System.currentTimeMillis());
        editor.apply();
    }

    public static void recordJunkScanTime() {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putLong("last_junkscan_time", System.currentTimeMillis());
        editor.apply();
    }

    /**
     * Same five-minute window as wasBoostedRecently, fed by recordJunkScanTime.
     */
    public static boolean wasJunkScannedRecently() {
        long lastRunTime = getPrefs().getLong("last_junkscan_time", 0);
        long duration = System.currentTimeMillis() - lastRunTime;
        return duration <= 5 * 60 * 1000;
    }

    public static void clearAutoInstallShortcut() {
        getPrefs().edit().putBoolean("has_auto_install_shortcut", false).apply();
    }

    public static void markNewAutoInstallShortcut() {
        getPrefs().edit().putBoolean("has_new_auto_install_shortcut", true).apply();
    }

    public static boolean hasNewAutoInstallShortcut() {
        return getPrefs().getBoolean("has_new_auto_install_shortcut", false);
    }

    public static void setOrganicUser(boolean isOrganic) {
        getPrefs().edit().putBoolean("is_organic_user", isOrganic).apply();
    }

    public static boolean isAdvancedGuideShown() {
        return getPrefs().getBoolean("advanced_guide_is_shown", false);
    }

    public static void setAdvancedGuideShown(boolean isShown) {
        getPrefs().edit().putBoolean("advanced_guide_is_shown", isShown).apply();
    }

    public static void setAdmobAppId(String appId) {
        getPrefs().edit().putString("admob_app_id", appId).apply();
    }

    public static String getAdmobAppId() {
        return getPrefs().getString("admob_app_id", "");
    }

    public static void setAppVersionCode(int versionCode) {
        getPrefs().edit().putInt("app_version_code", versionCode).apply();
    }

    public static int getAppVersionCode() {
        return getPrefs().getInt("app_version_code", 0);
    }

    public static void markApplockGuideShown() {
        getPrefs().edit().putBoolean("has_show_applock_guide", true).apply();
    }

    public static boolean hasShownApplockGuide() {
        return getPrefs().getBoolean("has_show_applock_guide", false);
    }
}
