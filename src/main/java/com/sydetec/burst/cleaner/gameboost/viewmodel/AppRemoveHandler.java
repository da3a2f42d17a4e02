/*
 * Binding callback for the add list whose remove action forwards the chosen BoostApp, unchanged,
 * to the presenter's addApp method.
 */
package com.sydetec.burst.cleaner.gameboost.viewmodel;

import com.sydetec.burst.cleaner.gameboost.GameBoostAddContract;
import com.sydetec.burst.cleaner.gameboost.model.BoostApp;

public class AppRemoveHandler {
    private GameBoostAddContract.GameBoostAddPresenter listener;

    public AppRemoveHandler(GameBoostAddContract.GameBoostAddPresenter listener) {
        this.listener = listener;
    }

    public void remove(BoostApp app) {
        listener.addApp(app);
    }
}
