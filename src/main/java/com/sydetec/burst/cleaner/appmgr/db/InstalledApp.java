/*
 * An ActiveAndroid model stored in the "app" table, keeping an app's display name, package name
 * and size, all as text columns.
 */
package com.sydetec.burst.cleaner.appmgr.db;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "app")
public class InstalledApp extends Model {
    @Column(name = "appName")
    public String appName;
    @Column(name = "packageName")
    public String packageName;
    @Column(name = "size")
    public String size;
}
