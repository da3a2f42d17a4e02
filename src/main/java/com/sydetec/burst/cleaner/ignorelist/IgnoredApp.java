/*
 * ActiveAndroid table row for one ignored app, matched elsewhere by packageName. isDefaultApp
 * separates preloaded system entries from user-added ones, and icon lives in memory only.
 */
package com.sydetec.burst.cleaner.ignorelist;

import android.graphics.drawable.Drawable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "IgnoredApp")
public class IgnoredApp extends Model {
    public IgnoredApp() {
        super();
    }

    @Column(name = "appName")
    public String appName;

    @Column(name = "packageName")
    public String packageName;

    @Column(name = "isSystemApp")
    public boolean isSystemApp;

    @Column(name = "isDefaultApp")
    public boolean isDefaultApp;

    /**
     * It has no Column annotation, so it is not persisted and must be reloaded after each query.
     */
    public Drawable icon;
}
