/*
 * Stores an app's name, package and flags as LockApp table rows through ActiveAndroid; icon and
 * selected are kept only in memory.
 */
package com.sydetec.applocker.model;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "LockApp")
public class LockApp extends Model implements Comparable {

    @Column(name = "appName")
    public String appName;

    @Column(name = "packageName")
    public String packageName;

    @Column(name = "lockable")
    public boolean lockable;

    @Column(name = "isPrivacyApp")
    public boolean privacyApp;

    public Drawable icon;
    public boolean selected;

    @Override
    public int compareTo(@NonNull Object another) {
        LockApp another2 = (LockApp) another;
        return compareByLockable(another2);
    }

    /**
     * Returns -1 when only this app is lockable, 1 when only the other is, and 0 when both match;
     * e.g. sorting [false, true] gives [true, false].
     */
    public int compareByLockable(@NonNull LockApp another) {
        if((this.lockable && another.lockable) ||
                (!this.lockable && !another.lockable))
            return 0;
        else if(this.lockable && !another.lockable)
            return -1;
        return 1;
    }
}
