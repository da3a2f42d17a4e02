/*
 * Removes apps whose package name exactly equals that of any ignored app, optionally shuffles the
 * apps that remain, and tells the scanner when a count has reached a cap. The ignore list, the
 * shuffle flag and the cap are set once in the constructor.
 */
package com.sydetec.burst.cleaner.junkclean;

import com.sydetec.burst.cleaner.ignorelist.IgnoredApp;
import com.sydetec.cleaner.engine.appinfo.AppInfo;
import com.sydetec.cleaner.engine.trash.scanner.filter.AppInfoFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppCacheFilter extends AppInfoFilter {
    private List<IgnoredApp> ignoredApps = new ArrayList<>();
    /**
     * A value of -1 means there is no cap, so isThresholdReached never returns true.
     */
    private int threshold = -1;
    private boolean shuffle;

    public AppCacheFilter(List<IgnoredApp> ignoredApps, boolean shuffle, int threshold) {
        this.ignoredApps = ignoredApps;
        this.threshold = threshold;
        this.shuffle = shuffle;
    }

    @Override
    public List<AppInfo> filterApps(List<AppInfo> beforeFilterApps) {
        List<AppInfo> toFilterApps = new ArrayList<>();
        for (AppInfo appInfo : beforeFilterApps) {
            boolean isIgnored = false;
            for (IgnoredApp ignoredApp : ignoredApps) {
                if (appInfo.getPackageName().equals(ignoredApp.packageName)) {
                    isIgnored = true;
                    break;
                }
            }

            if (!isIgnored) {
                toFilterApps.add(appInfo);
            }
        }

        // Shuffling happens after filtering, so the kept apps come back in a new random order on
        // every call.
        if (shuffle) {
            Collections.shuffle(toFilterApps);
        }

        return toFilterApps;
    }

    @Override
    public boolean isThresholdReached(int count) {
        if (threshold == -1) {
            return false;
        }
        // With a threshold of 6, a count of 5 gives false and a count of 6 gives true.
        return count >= threshold;
    }
}
