package com.sydetec.applocker.mvp.binder;

import android.databinding.BaseObservable;

/**
 * View model of the list header: how many apps are locked.
 */
public class HeaderBinder extends BaseObservable {
    private int lockedCount;

    public HeaderBinder(int lockedCount) {
        this.lockedCount = lockedCount;
    }

    public void setLockedCount(int lockedCount) {
        this.lockedCount = lockedCount;
        notifyChange();
    }

    public int getLockedCount() {
        return lockedCount;
    }
}
