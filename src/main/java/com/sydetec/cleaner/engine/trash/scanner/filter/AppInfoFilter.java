package com.sydetec.cleaner.engine.trash.scanner.filter;

import com.sydetec.cleaner.engine.appinfo.AppInfo;
import com.sydetec.cleaner.engine.trash.ItemFilter;

import java.util.List;

/**
 * App-list filter of AppCacheScanner: subclasses narrow the installed apps and say when enough
 * have been scanned.
 */
public abstract class AppInfoFilter implements ItemFilter<List<AppInfo>, List<AppInfo>> {

    public abstract List<AppInfo> filterApps(List<AppInfo> apps);

    public abstract boolean isThresholdReached(int count);

    @Override
    public List<AppInfo> apply(List<AppInfo> input) {
        return filterApps(input);
    }

    @Override
    public boolean accept(int count) {
        return isThresholdReached(count);
    }
}
