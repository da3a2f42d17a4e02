package com.sydetec.applocker.mvp.binder;

import com.sydetec.applocker.model.AppEntry;
import com.sydetec.applocker.mvp.contract.SetupContract;

/**
 * Click handler of an app row: toggles its lock.
 */
public class AppClickAction {
    private final SetupContract.Presenter presenter;

    public AppClickAction(SetupContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public void onClick(AppItemBinder item) {
        presenter.onItemToggled(item.getEntry());
    }
}
