package com.sydetec.applocker.mvp.binder;

import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;

import com.sydetec.applocker.model.AppEntry;

/**
 * View model of a row of the locked-app list: an app (icon, name, lock state) or a section title
 * (the entry's text).
 */
public class AppItemBinder extends BaseObservable {
    private AppEntry entry;

    public AppItemBinder(AppEntry entry) {
        this.entry = entry;
    }

    public void setEntry(AppEntry entry) {
        this.entry = entry;
        notifyChange();
    }

    public AppEntry getEntry() {
        return entry;
    }

    /**
     * The app's label, or the section title.
     */
    public String getName() {
        return entry.getLockApp() != null ? entry.getLockApp().appName : entry.getTitle();
    }

    public Drawable getIcon() {
        return entry.getLockApp() != null ? entry.getLockApp().icon : null;
    }

    public boolean isLocked() {
        return entry.getLockApp() != null && entry.getLockApp().lockable;
    }
}
