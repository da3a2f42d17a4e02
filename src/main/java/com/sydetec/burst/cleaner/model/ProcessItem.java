/*
 * Mutable record for one app or process in cleaning lists, with memory and cache sizes, pid, icon,
 * a pending intent and a selection flag that starts false.
 */
package com.sydetec.burst.cleaner.model;

import android.app.PendingIntent;
import android.graphics.drawable.Drawable;

public class ProcessItem {
    public String name;
    public String packageName;
    public long memorySize;
    public long cacheSize;
    public int pid;
    public boolean selected = false;
    public Drawable icon;
    public PendingIntent pendingIntent;
    public long lastUsedTime;

    public AppCacheInfo cacheInfo;

}
