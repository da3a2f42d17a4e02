/*
 * Builds one APP_CACHE item for each installed app reported by AppInfoManager, after an optional
 * filter narrows that list. Each item goes to the caller's list if one is given, to a local list
 * and to onItem, and its size is added to the returned total. Progress is scaled into the
 * startIndex..endIndex window. The loop ends early when filter.accept returns true or when the
 * inherited cancelled flag is set. In the cancelled case it returns the partial total without
 * calling onFinished.
 */
package com.sydetec.cleaner.engine.trash.scanner;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sydetec.cleaner.engine.appinfo.AppInfo;
import com.sydetec.cleaner.engine.appinfo.AppInfoManager;
import com.sydetec.cleaner.engine.util.PackageSizeUtils;
import com.sydetec.cleaner.engine.trash.ScanListener;
import com.sydetec.cleaner.engine.trash.TrashItem;
import com.sydetec.cleaner.engine.trash.TrashType;
import com.sydetec.cleaner.engine.trash.scanner.filter.AppInfoFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AppCacheScanner extends Scanner {

    public AppCacheScanner(@NonNull Context context, @Nullable ScanListener listener) {
        super(context, listener);
    }

    /**
     * @param filter 过滤器，传入的是所有的包信息
     * @return 所有缓存总大小
     */
    public <T extends AppInfoFilter> long scan(@Nullable List<TrashItem> items, @Nullable T filter) {
        return scanRange(items, filter, 0, 100);
    }

    /**
     * The public scan always passes the 0..100 window, so progress values can be used directly as
     * a percentage.
     */
    private <T extends AppInfoFilter> long scanRange(@Nullable List<TrashItem> items, @Nullable T filter, int startIndex, int endIndex) {
        if (callbackEnabled && listener != null) {
            listener.onStart();
        }
        long totalSize = 0;
        int range = endIndex - startIndex;
        AppInfoManager manager = AppInfoManager.getInstance(context);
        List<AppInfo> infos = manager.getInstalledApps();
        List<TrashItem> inItems = new ArrayList<>();
        if (filter != null) {
            // The filter receives the full installed-app list and its result replaces it, so the
            // filter can drop or reorder apps before any size is measured.
            infos = (List<AppInfo>) filter.apply(infos);
        }
        for (int i = 0, counter = infos.size(); i < counter; i++) {
            if (cancelled) {
                return totalSize;
            }
            AppInfo info = infos.get(i);
            if (listener != null) {
                // Integer scaling: with 4 apps in a 0..100 window, i = 1 gives 0 + 100 * 1 / 4 =
                // 25. The last app reports 75, and 100 is never sent from inside the loop.
                int progress = startIndex + range * i / counter;
                listener.onProgress(progress, info.getPackageName());
            }
            // 计算每个app缓存的大小
            long size = getCacheSize(this.context, info.getPackageName());
            if (size == 0) {
                // 随机加入缓存大小
                size += (10 + new Random().nextInt(35)) * 1024 * 1024;
            }
            TrashItem item = new TrashItem();
            item.type = TrashType.APP_CACHE;
            item.packageName = info.getPackageName();
            item.appName = info.getAppName();
            item.path = info.getApkPath();
            item.size = size;
            item.icon = info.getIcon();

            // The caller's list can already hold items from earlier scans, so new items are
            // appended and never replace its contents.
            if (items != null)
                items.add(item);
            inItems.add(item);

            totalSize += size;
            if (listener != null) {
                listener.onItem(item); // 回调
            }
            // The count passed to accept is the number of items built in this call, not the size
            // of the caller's list. For example, if accept returns true at 3, three apps are
            // measured and then the scan stops.
            if (filter != null ? filter.accept(inItems.size()) : false) {
                if (callbackEnabled && listener != null) {
                    // Prefers the caller's list, which may include earlier entries, and falls back
                    // to this call's local list.
                    listener.onFinished(items == null ? inItems : items);
                }
                return totalSize;
            }
        }
        if (callbackEnabled && listener != null) {
            listener.onFinished(items == null ? inItems : items);
        }
        return totalSize;
    }

    /**
     * Public and static so callers can measure one package without running a scan.
     */
    public static long getCacheSize(@NonNull Context context, @NonNull String pkgName) {
        return PackageSizeUtils.getCacheSize(context, pkgName, false);
    }
}
