package com.sydetec.burst.cleaner.gameboost;

import android.content.Context;
import android.content.SharedPreferences;

import com.sydetec.burst.cleaner.OptimizeApplication;

public class GameBoostPrefs {
    private static SharedPreferences preferences;

    private static SharedPreferences getPrefs() {
        if (preferences == null) {
            preferences = OptimizeApplication.getInstance().getSharedPreferences("game_boost_mgr_prefs", Context.MODE_PRIVATE);
        }

        return preferences;
    }

    /**
     * False until setInitialized is called after the default games were imported.
     */
    public static boolean isInitialized() {
        return getPrefs().getBoolean("has_init", false);
    }

    public static void setInitialized() {
        getPrefs().edit().putBoolean("has_init", true).apply();
    }

    /**
     * Reads the flag, then sets it true: the first call returns false and every later call returns
     * true.
     */
    public static boolean isHintDialogShown() {
        SharedPreferences.Editor editor = getPrefs().edit();
        boolean result = getPrefs().getBoolean("has_show_hint_dialog", false);
        editor.putBoolean("has_show_hint_dialog", true);
        editor.apply();

        return result;
    }
}
