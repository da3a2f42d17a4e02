/*
 * A mutable result record that the scanners fill field by field; path is the APK path for app
 * caches, the cache folder for external caches and the file itself for large files.
 */
package com.sydetec.cleaner.engine.trash;

import android.graphics.drawable.Drawable;

/**
 * 扫描项目
 */
public class TrashItem {

    /**
     * 文件绝对路径
     */
    public String path;

    /**
     * 文件大小
     */
    public long size;

    /**
     * 所属应用的包名
     */
    public String packageName;

    /**
     * 应用名
     */
    public String appName;

    public Drawable icon;

    public TrashType type;
}
