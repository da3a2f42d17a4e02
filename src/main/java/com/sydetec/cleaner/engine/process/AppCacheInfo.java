package com.sydetec.cleaner.engine.process;

import android.graphics.drawable.Drawable;

/**
 * One running app and the memory its processes use.
 */
public class AppCacheInfo {

    public String packageName;

    public String appName;

    public Drawable icon;

    /**
     * Memory (PSS) of all the app's processes, in KB.
     */
    public int memory;

    /**
     * True when one of the app's processes is in the foreground.
     */
    public boolean isForeground;
}
