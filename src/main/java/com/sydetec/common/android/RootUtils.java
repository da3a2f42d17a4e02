/*
 * Judges whether the device is rooted from the build tags and from su binaries at known paths.
 */
package com.sydetec.common.android;

import android.os.Build;

import java.io.File;

public class RootUtils {

    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su",
            "/system/bin/.ext/.su", "/system/sd/xbin/su", "/data/local/xbin/su",
            "/data/local/bin/su", "/data/local/su", "/su/bin/su"
    };

    public static boolean isRooted() {
        String tags = Build.TAGS;
        // A build signed with test keys counts as rooted before any path is checked.
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            // One existing path is enough to return true.
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
