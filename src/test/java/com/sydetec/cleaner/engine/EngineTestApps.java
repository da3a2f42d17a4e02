/*
 * Registers fake packages with Robolectric's shadow package manager, so engine and tool tests see
 * them as installed apps. installLauncherApp adds a main activity with a MAIN/LAUNCHER filter, so
 * the app also resolves as launchable.
 */
package com.sydetec.cleaner.engine;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** Installs packages through the shadow package manager. */
public class EngineTestApps {

    /**
     * flags go straight into ApplicationInfo.flags: tests pass 0 for a user app and FLAG_SYSTEM
     * for a system app. The label is set as nonLocalizedLabel, so it is read without any string
     * resource.
     */
    public static void install(String packageName, String label, int flags) {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = packageName;
        app.nonLocalizedLabel = label;
        app.flags = flags;
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = app;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** A user app with a launcher activity, packageName + ".Main". */
    public static void installLauncherApp(String packageName, String label) {
        install(packageName, label, 0);
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        // The activity is registered before the launcher filter is attached to its component.
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }
}
