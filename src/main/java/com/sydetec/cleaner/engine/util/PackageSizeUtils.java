package com.sydetec.cleaner.engine.util;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;
import android.os.Build;
import android.os.Process;
import android.os.storage.StorageManager;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Cache size of an installed app: StorageStatsManager from Android 8 (needs usage access), the
 * PackageManager's size query before.
 */
public class PackageSizeUtils {

    /**
     * @param includeExternal add the app's cache on external storage (before Android 8; from
     *                        Android 8 the cache figure holds it already)
     * @return bytes, or 0 when the size cannot be read
     */
    public static long getCacheSize(Context context, String packageName, boolean includeExternal) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                StorageStatsManager manager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
                StorageStats stats = manager.queryStatsForPackage(StorageManager.UUID_DEFAULT, packageName, Process.myUserHandle());
                return stats.getCacheBytes();
            } catch (Exception e) {
                return 0;
            }
        }
        final long[] size = new long[1];
        final CountDownLatch latch = new CountDownLatch(1);
        try {
            final boolean external = includeExternal;
            context.getPackageManager().getPackageSizeInfo(packageName, new IPackageStatsObserver.Stub() {
                @Override
                public void onGetStatsCompleted(PackageStats stats, boolean succeeded) {
                    if (succeeded && stats != null) {
                        size[0] = stats.cacheSize + (external ? stats.externalCacheSize : 0);
                    }
                    latch.countDown();
                }
            });
            latch.await(5, TimeUnit.SECONDS);
        } catch (Exception e) {
            return 0;
        }
        return size[0];
    }
}
