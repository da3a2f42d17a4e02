/*
 * Presents one AppInfo to data binding. Each getter reads the wrapped item's fields at call time,
 * so setItem signals a change to every bound property, while setLoading signals only the loading
 * property. The item must be non-null before any getter other than isLoading runs.
 */
package com.sydetec.burst.cleaner.appmgr.ui;

import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;

import com.sydetec.burst.cleaner.appmgr.AppInfo;
import com.sydetec.burst.cleaner.utils.FormatUtils;

public class AppItemViewModel extends BaseObservable {

    private AppInfo item;
    private boolean loading = false;

    public AppItemViewModel(AppInfo item) {
        this.item = item;
    }

    public AppInfo getItem() {
        return item;
    }

    public void setItem(AppInfo item) {
        this.item = item;
        notifyChange();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        // binding id of the loading property
        notifyPropertyChanged(3);
    }

    public boolean isLoading() {
        return loading;
    }

    public String getName() {
        return item.appName;
    }

    public String getVersion() {
        return item.versionName;
    }

    public boolean isSelected() {
        return item.selected;
    }

    public Drawable getIcon() {
        return item.icon;
    }

    public String getSize() {
        return FormatUtils.formatSize(item.size);
    }

    /**
     * Reports the isSystem flag, which the presenters set when a matching backup APK exists or a
     * backup finishes, and clear when the backup is deleted.
     */
    public boolean isBackedUp() {
        return item.isSystem;
    }



}
