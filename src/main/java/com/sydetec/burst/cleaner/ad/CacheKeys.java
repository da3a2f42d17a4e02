/*
 * Builds the request and cache key for an ad name by delegating to AdHelper.getCacheUniqueId.
 */
package com.sydetec.burst.cleaner.ad;

import android.support.annotation.Nullable;

import com.sydetec.ad.util.AdHelper;

public class CacheKeys {

    public static String getCacheKey(String adName, @Nullable Object extra) {
        return AdHelper.getCacheUniqueId(adName, extra);
    }
}
