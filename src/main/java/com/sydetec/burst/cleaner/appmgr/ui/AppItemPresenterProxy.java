/*
 * Forwards toggleItem and selectAll unchanged to the wrapped AppListContract.AppItemPresenter and
 * exposes only those two calls; the presenter passed in must be non-null before either is used.
 */
package com.sydetec.burst.cleaner.appmgr.ui;

import com.sydetec.burst.cleaner.appmgr.AppInfo;

public class AppItemPresenterProxy {
    private AppListContract.AppItemPresenter presenter;

    public AppItemPresenterProxy(AppListContract.AppItemPresenter presenter) {
        this.presenter = presenter;
    }

    public void toggleItem(AppInfo item) {
        presenter.toggleItem(item);
    }

    public boolean selectAll() {
        return presenter.selectAll();
    }

}
