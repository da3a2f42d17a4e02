/*
 * Opens other apps, web pages, the share chooser, this app's market page and the overlay
 * permission screen through intents. Each method returns false instead of throwing when no
 * activity handles the intent, through the shared startActivity helper or its own catch.
 */
package com.sydetec.common.android;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.List;

/**
 * Opens other apps, pages and system screens.
 */
public class AppLauncher {

    public static boolean launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // getLaunchIntentForPackage gives null when the package has no launcher activity or is not
        // installed.
        if (intent == null) {
            return false;
        }
        // NEW_TASK lets a context that is not an Activity start the app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return startActivity(context, intent);
    }

    public static boolean openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return startActivity(context, intent);
    }

    public static boolean share(Context context, String url, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Without text the shared text is the URL alone; otherwise it is the text, a space, then
        // the URL.
        intent.putExtra(Intent.EXTRA_TEXT, text == null ? url : text + " " + url);
        Intent chooser = Intent.createChooser(intent, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return startActivity(context, chooser);
    }

    /**
     * Opens this app's page in the market app, or on the web when no market app is installed.
     */
    public static boolean openAppMarket(Context context) {
        String packageName = context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (startActivity(context, intent)) {
            return true;
        }
        return openUrl(context, "https://play.google.com/store/apps/details?id=" + packageName);
    }

    public static boolean hasReceivers(Context context, Intent intent) {
        List<?> receivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);
        // True when at least one receiver would get this broadcast.
        return receivers != null && !receivers.isEmpty();
    }

    public static boolean openOverlaySettings(Activity activity, String packageName, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + packageName));
        try {
            // The result comes back to this activity's onActivityResult with requestCode.
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * Only ActivityNotFoundException turns into false; other exceptions reach the caller.
     */
    private static boolean startActivity(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
