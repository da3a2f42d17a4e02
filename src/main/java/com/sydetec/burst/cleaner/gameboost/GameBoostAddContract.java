/*
 * Defines the view and presenter pair for the add-app screen; the view's finish() matches
 * Activity.finish, so an activity implementing the view needs no extra code for it.
 */
package com.sydetec.burst.cleaner.gameboost;

import com.sydetec.applocker.mvp.BaseView;
import com.sydetec.burst.cleaner.gameboost.model.BoostApp;
import com.sydetec.burst.cleaner.mvp.presenter.Presenter;

import java.util.List;

public interface GameBoostAddContract {
  interface GameBoostAddView extends BaseView<GameBoostAddPresenter> {
    void showApps(List<BoostApp> data);
    void showAddedApp(BoostApp app);

    void showLoading();
    void hideLoading();

    void finish();
  }

  interface GameBoostAddPresenter extends Presenter {
    void close();
    void addApp(BoostApp app);
  }
}
