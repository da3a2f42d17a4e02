/*
 * ActiveAndroid table row holding an app's name, package and ignored flag; icon has no Column
 * annotation, so it is never persisted.
 */
package com.sydetec.burst.cleaner.model;

import android.graphics.drawable.Drawable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "NotificationIgnoredApp")
public class NotificationIgnoredApp extends Model {

    @Column(name = "appName")
    public String appName;

    @Column(name = "packageName")
    public String packageName;

    @Column(name = "ignored")
    public boolean ignored;

    public Drawable icon;
}
