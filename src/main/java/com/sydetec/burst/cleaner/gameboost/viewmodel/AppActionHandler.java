/*
 * Gives item bindings two callbacks that pass a BoostApp straight to the presenter: add calls
 * launchApp and remove calls openApp, with no logic of their own.
 */
package com.sydetec.burst.cleaner.gameboost.viewmodel;

import com.sydetec.burst.cleaner.gameboost.GameBoostContract;
import com.sydetec.burst.cleaner.gameboost.model.BoostApp;

/**
 * Forwards item actions of the boost app grid to the presenter
 */
public class AppActionHandler {
    private GameBoostContract.GameBoostPresenter listener;

    public AppActionHandler(GameBoostContract.GameBoostPresenter listener) {
        this.listener = listener;
    }

    public void add(BoostApp app) {
        listener.launchApp(app);
    }

    public void remove(BoostApp app) {
        listener.openApp(app);
    }

}
