/*
 * Adds launcher shortcuts by broadcasting the launcher INSTALL_SHORTCUT intent, which carries a
 * name, an icon and a launch intent. The launch intent opens SplashActivity as ACTION_MAIN with an
 * action string under extra_nav_action_key. Each public method adds one shortcut through
 * addShortcut.
 */
package com.sydetec.burst.cleaner.shortcut;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.activity.SplashActivity;

/**
 * One-tap launcher shortcuts: each opens the splash with a nav action. The primary (boost) and
 * secondary (clean) ones are installed on first start; Settings can add them again.
 */
public class ShortcutHelper {

    public static void installPrimaryShortcuts(Context context) {
        createBoostShortcut(context);
    }

    public static void installSecondaryShortcuts(Context context) {
        createCleanShortcut(context);
    }

    public static void createBoostShortcut(Context context) {
        addShortcut(context, R.string.shortcut_phone_boost, R.mipmap.ic_shortcut_boost, "ACTION.PHONE_BOOST");
    }

    public static void createCleanShortcut(Context context) {
        addShortcut(context, R.string.shortcut_junk_clean, R.mipmap.ic_shortcut_clean, "ACTION.JUNK_CLEAN");
    }

    private static void addShortcut(Context context, @StringRes int name, @DrawableRes int icon, String action) {
        Intent launchIntent = new Intent(context, SplashActivity.class);
        launchIntent.setAction(Intent.ACTION_MAIN);
        launchIntent.putExtra("extra_nav_action_key", action);

        Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getString(name));
        // The duplicate flag set to false asks the launcher not to add a second copy of a shortcut
        // with the same name and intent.
        shortcut.putExtra("duplicate", false);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(context, icon));
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launchIntent);
        // The broadcast returns no result, so the caller cannot tell whether a launcher added the
        // shortcut.
        context.sendBroadcast(shortcut);
    }
}
