package com.sydetec.burst.cleaner.process;

import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;

import com.sydetec.cleaner.engine.process.AppCacheInfo;

import java.util.Locale;

/**
 * Model of single element in process list.
 */
public class ProcessRowModel extends BaseObservable {

    /**
     * shown process
     */
    private AppCacheInfo process;

    /**
     * constructor
     * @param process process to show
     */
    ProcessRowModel(AppCacheInfo process) {
        this.process = process;
    }

    /**
     * update view model with new process
     * @param process process to set
     */
    void setProcess(AppCacheInfo process) {
        // notifyChange makes the binding re-read icon, name and memory text after the process is
        // swapped.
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
        // One decimal of memory divided by 1024 with a dot separator under Locale.ENGLISH: 2048
        // gives "2.0MB".
        return String.format(Locale.ENGLISH, "%.1f", process.memory / 1024f) + "MB";
    }

}
