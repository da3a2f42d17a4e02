package com.sydetec.common.android;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

public class LauncherUtils {

    /**
     * Package name of the default home app, or null when there is none. With excludeResolver, the
     * system chooser ("android") shown while no default is set does not count as one.
     */
    public static String getDefaultLauncher(Context context, boolean excludeResolver) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (info == null || info.activityInfo == null) {
            return null;
        }
        String packageName = info.activityInfo.packageName;
        if (excludeResolver && "android".equals(packageName)) {
            return null;
        }
        return packageName;
    }
}
