/*
 * Kinds of scan result; the scanners in this package set only APP_CACHE, APP_EXTERNAL_CACHE and
 * LARGE_FILE.
 */
package com.sydetec.cleaner.engine.trash;

public enum TrashType {
    INVALID_TYPE,

    LOG_FILE,

    TEMP_FILE,

    EMPTY_FOLDER,       // 空目录

    APK_FILE,

    LARGE_FILE,

    THUMBNAIL,          // 缩略图

    APP_CACHE,

    APP_EXTERNAL_CACHE, // sdcard/Android/data/pkgname 下，根目录的 Cache

    @Deprecated
    UNINSTALLED_APP
}
