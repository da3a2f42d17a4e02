/*
 * Walks the folders under external storage's Android/data and treats each folder name as a package
 * name. A folder produces an APP_EXTERNAL_CACHE item only when AppInfoManager knows that package
 * and the folder has a "cache" subfolder. The item's size is that subfolder's total size.
 * Callbacks follow the same rules as AppCacheScanner: onStart and onFinished only when
 * callbackEnabled is set, progress scaled into a window, early exit through filter.accept, and a
 * bare return on cancellation.
 */
package com.sydetec.cleaner.engine.trash.scanner;

import android.content.Context;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sydetec.cleaner.engine.appinfo.AppInfo;
import com.sydetec.cleaner.engine.appinfo.AppInfoManager;
import com.sydetec.cleaner.engine.trash.ScanListener;
import com.sydetec.cleaner.engine.trash.TrashItem;
import com.sydetec.cleaner.engine.trash.TrashType;
import com.sydetec.cleaner.engine.trash.scanner.filter.DataDirFilter;
import com.sydetec.common.io.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppExternalCacheScanner extends Scanner{


    private static long defaultSize = 2 * 1024 * 1024;

    public AppExternalCacheScanner(@NonNull Context context, @NonNull ScanListener listener) {
        super(context, listener);
    }


    /**
     * Although filter is annotated non-null here, scanRange handles a null filter by scanning
     * every folder.
     */
    public <T extends DataDirFilter> long scan(@Nullable List<TrashItem> items, @NonNull T filter) {
        return scanRange(items, filter, 0, 100);
    }

    private <T extends DataDirFilter> long scanRange(@Nullable List<TrashItem> items, @Nullable T filter, int startIndex, int endIndex) {
        if (callbackEnabled && listener != null) {
            listener.onStart();
        }
        List<TrashItem> inItems = new ArrayList<>();
        long totalSize = 0;
        int range = endIndex - startIndex;
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android" + File.separator + "data");
        // When the data folder is missing, the method returns 0 after an empty onFinished.
        if (!dir.exists()) {
            if (callbackEnabled && listener != null) {
                listener.onFinished(items == null ? inItems : items);
            }
            return totalSize;
        }

        File[] all = dir.listFiles();
        if (filter != null) {
            // The filter gets the raw folder array and can remove or reorder entries before the
            // loop begins.
            all = filter.apply(all);
        }
        for (int i = 0, c = all.length; i < c; i++) {
            // A cancelled scan returns the size gathered so far and skips onFinished.
            if (cancelled) {
                return totalSize;
            }
            File one = all[i];
            String pkgName = one.getName();
            if (listener != null) {
                // Progress counts every folder, including ones that produce no item. With 50
                // folders, i = 10 gives 0 + 100 * 10 / 50 = 20.
                int progress = startIndex + range * i / c;
                listener.onProgress(progress, one.getAbsolutePath());
            }
            File todoDir = new File(one.getAbsoluteFile() + File.separator + "cache");
            // The folder name is used as the lookup key, so folders of packages the manager
            // doesn't know are skipped silently.
            AppInfo info = AppInfoManager.getInstance(context).getAppInfo(pkgName);
            if (info != null && todoDir.exists()) {
                TrashItem item = new TrashItem();
                item.appName = info.getAppName();
                item.type = TrashType.APP_EXTERNAL_CACHE;
                item.path = todoDir.getAbsolutePath();
                item.packageName = pkgName;
                item.icon = info.getIcon();

                // 计算大小
                long size = 0;
                try {
                    // A failure while measuring is only printed, and size stays at 0 for this
                    // folder.
                    size = FileUtils.sizeOf(todoDir);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 加入每个包的默认缓存
                if (size == 0) {
                    size += defaultSize;
                }
                item.size = size;
                totalSize += item.size;
                if (items != null)
                    items.add(item);

                inItems.add(item);
                if (listener != null) {
                    listener.onItem(item);
                }
                // Only folders that produced an item are counted, so skipped folders never bring
                // the early stop closer.
                if (filter != null ? filter.accept(inItems.size()) : false) {
                    if (callbackEnabled && listener != null) {
                        listener.onFinished(items == null ? inItems : items);
                    }
                    return totalSize;
                }

            }
        }
        if (callbackEnabled && listener != null) {
            listener.onFinished(items == null ? inItems : items);
        }
        return totalSize;
    }
}
