package com.sydetec.burst.cleaner.appmgr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.activeandroid.query.Select;
import com.sydetec.burst.cleaner.appmgr.db.InstalledApp;
import com.sydetec.burst.cleaner.config.AppPrefs;
import com.sydetec.burst.cleaner.utils.FormatUtils;

/**
 * Keeps the stored app list current and, when the user uninstalls an app outside this app's own
 * manager, shows the uninstall reminder with the name and size stored for it.
 */
public class PackageRemovedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getData() == null || intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            return;
        }
        String packageName = intent.getData().getSchemeSpecificPart();
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            FormatUtils.refreshInstalledApps(context);
            return;
        }
        // an uninstall started from the app manager needs no reminder
        if (AppSelection.isSelected(packageName)) {
            AppSelection.deselect(packageName);
            return;
        }
        InstalledApp app = new Select().from(InstalledApp.class).where("packageName = ?", packageName).executeSingle();
        if (app == null) {
            return;
        }
        app.delete();
        if (!AppPrefs.isRemoveSwitchOff() && AppPrefs.shouldShowUninstallDialog()) {
            UninstallRemindActivity.start(context, app.appName, app.size);
        }
    }
}
