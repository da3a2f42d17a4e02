package com.sydetec.burst.cleaner.process;

import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;

import com.sydetec.cleaner.engine.process.AppCacheInfo;

import java.util.Locale;

/**
 * Model of single element in process list.
 */
public class ProcessItemModel extends BaseObservable {

    /**
     * shown process
     */
    private AppCacheInfo process;

    /**
     * constructor
     * @param process process to show
     */
    ProcessItemModel(AppCacheInfo process) {
        this.process = process;
    }

    /**
     * update view model with new process
     * @param process process to set
     */
    void setProcess(AppCacheInfo process) {
        // notifyChange refreshes every bound property, so icon, name and memory text all update
        // for a recycled row.
        this.process = process;
        notifyChange();
    }

    /**
     * get process icon
     * @return process icon drawable
     */
    public Drawable getIcon() {
        return process.icon;
    }

    /**
     * get process name
     * @return process name
     */
    public String getName() {
        return process.appName;
    }

    /**
     * get memory text of process (eg 5.2MB)
     * @return process memory text
     */
    public String getMemoryText() {
        // memory is divided by 1024 and shown with one decimal. The English locale keeps the
        // decimal point a dot: 5324 gives "5.2MB".
        return String.format(Locale.ENGLISH, "%.1f", process.memory / 1024f) + "MB";
    }

}
