package com.sydetec.applocker.mvp.binder;

import com.sydetec.applocker.mvp.contract.LockListContract;

/**
 * Click handler of a first-run row: picks or unpicks the app.
 */
public class PrivacyClickAction {
    private final LockListContract.Presenter presenter;

    public PrivacyClickAction(LockListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public void onClick(LockAppBinder item) {
        presenter.onItemToggled(item.getApp());
    }
}
