/*
 * Carries one AppInfo entry as an event object; BackupListPresenter posts one on RxBus after
 * deleting a backup.
 */
package com.sydetec.burst.cleaner.appmgr.model;

import com.sydetec.burst.cleaner.appmgr.AppInfo;

public class AppItemEvent {
    private AppInfo entry;

    public AppItemEvent(AppInfo entry) {
        this.entry = entry;
    }

    public AppInfo getEntry() {
        return entry;
    }
}
