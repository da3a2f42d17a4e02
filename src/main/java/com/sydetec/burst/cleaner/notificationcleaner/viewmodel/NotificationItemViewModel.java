/*
 * Wraps a ProcessItem for data binding, reading each property live from the item and its
 * cacheInfo; setItem swaps the item and calls notifyChange so every bound property is read again.
 */
package com.sydetec.burst.cleaner.notificationcleaner.viewmodel;

import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.sydetec.burst.cleaner.model.ProcessItem;
import com.sydetec.burst.cleaner.utils.DateUtils;

public class NotificationItemViewModel extends BaseObservable {

    private ProcessItem item;

    public NotificationItemViewModel(ProcessItem item) {
        this.item = item;
    }

    public ProcessItem getItem() {
        return item;
    }

    public void setItem(ProcessItem item) {
        this.item = item;
        notifyChange();
    }

    public Drawable getIcon() {
        return item.icon;
    }

    /**
     * Falls back to the item's name when cacheInfo.appName is null or empty, since
     * TextUtils.isEmpty covers both; for example an empty appName with name "sync" shows "sync".
     */
    public String getDisplayName() {
        String displayName = item.cacheInfo.appName;
        if (TextUtils.isEmpty(displayName)) {
            displayName = getName();
        }
        return displayName;
    }

    public String getPackageName() {
        return item.cacheInfo.packageName;
    }

    public String getFormattedSize() {
        return DateUtils.formatTime(item.cacheInfo.cacheSize);
    }

    public String getFormattedDate() {
        return DateUtils.formatTime(item.memorySize);
    }

    public String getName() {
        return item.name;
    }

    public int getCount() {
        return item.pid;
    }

    public boolean isFlagged() {
        return item.selected;
    }
}
