/*
 * ActiveAndroid record stored in the boostApp table with name, version and package columns; the
 * icon Drawable has no column, so it lives in memory only and is not persisted.
 */
package com.sydetec.burst.cleaner.gameboost.model;

import android.graphics.drawable.Drawable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "boostApp")
public class BoostApp extends Model {
    @Column(name = "appName")
    public String appName;

    @Column(name = "versionName")
    public String versionName;

    @Column(name = "packageName")
    public String packageName;

    public Drawable icon;

}
