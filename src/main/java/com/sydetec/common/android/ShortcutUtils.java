package com.sydetec.common.android;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.support.v4.graphics.drawable.IconCompat;

/**
 * Home screen shortcuts that open an activity of this app.
 */
public class ShortcutUtils {

    /**
     * Asks the launcher to pin the shortcut (the install-shortcut broadcast before Android O).
     */
    public static boolean addShortcut(Context context, String name, Class<?> target, int iconRes) {
        ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(context, target.getName())
                .setShortLabel(name)
                .setIcon(IconCompat.createWithResource(context, iconRes))
                .setIntent(createLaunchIntent(context, target))
                .build();
        return ShortcutManagerCompat.requestPinShortcut(context, info, null);
    }

    /**
     * Legacy launchers remove the shortcut with this name and intent.
     */
    public static void removeShortcut(Context context, String name, Class<?> target) {
        Intent intent = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, createLaunchIntent(context, target));
        context.sendBroadcast(intent);
    }

    private static Intent createLaunchIntent(Context context, Class<?> target) {
        Intent intent = new Intent(context, target);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        return intent;
    }
}
