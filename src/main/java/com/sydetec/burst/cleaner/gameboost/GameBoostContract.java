/*
 * Defines the view and presenter pair for the boost grid screen: the presenter loads and edits
 * saved BoostApp rows and starts the add and launch screens, and the view reflects the results.
 */
package com.sydetec.burst.cleaner.gameboost;

import com.sydetec.applocker.mvp.BaseView;
import com.sydetec.burst.cleaner.gameboost.model.BoostApp;
import com.sydetec.burst.cleaner.mvp.presenter.Presenter;

import java.util.List;

public interface GameBoostContract {
  interface GameBoostView extends BaseView<GameBoostPresenter> {
    void showApps(List<BoostApp> data);
    void showAddedApp(BoostApp app);

    void showLoading();
    void hideLoading();

    void finish();
  }

  interface GameBoostPresenter extends Presenter {
    void close();
    void addApp();
    void openApp(BoostApp app);
    void launchApp(BoostApp app);
  }
}
