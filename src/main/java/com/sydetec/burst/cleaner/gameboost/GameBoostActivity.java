/*
 * Shows the saved boost apps in a three-column grid, with GameBoostPresenterImpl loading them and
 * calling back through the GameBoostView methods. onCreate builds the binding, the presenter and
 * the adapter before starting the presenter, because the results are written into the adapter.
 * Apps added on the add screen arrive over RxBus as AppItem events and are appended to the grid.
 * The activity stays registered on the bus from onCreate until onDestroy.
 */
package com.sydetec.burst.cleaner.gameboost;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.base.BaseActivity;
import com.sydetec.burst.cleaner.databinding.GameBoostDetailBinding;
import com.sydetec.burst.cleaner.gameboost.adapter.AppListAdapter;
import com.sydetec.burst.cleaner.gameboost.item.AppItem;
import com.sydetec.burst.cleaner.gameboost.model.BoostApp;
import com.sydetec.suandroidbase.statics.analytics.Analytics;

import java.util.List;
import java.util.Map;

public class GameBoostActivity extends BaseActivity implements GameBoostContract.GameBoostView {
  private GameBoostDetailBinding binding;
  private GameBoostContract.GameBoostPresenter presenter;
  private AppListAdapter adapter;

  public static void start(Context context) {
    Intent intent = new Intent(context, GameBoostActivity.class);
    context.startActivity(intent);
  }

  @Override protected boolean shouldSkipBaseLayout() {
    return true;
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_game_boost);
    // The cast selects the logEvent overload that takes a Map, so the event is logged with no
    // parameters.
    Analytics.logEvent("game_boost", (Map) null);

    presenter = new GameBoostPresenterImpl(this);
    binding.setDetailItem(presenter);

    setupRecyclerView();

    RxBus.get().register(this);
  }

  private void setupRecyclerView() {
    GridLayoutManager manager = new GridLayoutManager(this, 3);
    binding.recyclerView.setLayoutManager(manager);
    adapter = new AppListAdapter(presenter);
    binding.recyclerView.setAdapter(adapter);

    presenter.start();
  }

  @Override public Context getContext() {
    return this;
  }

  @Override public void showApps(List<BoostApp> data) {
    adapter.setApps(data);
  }

  @Override public void showAddedApp(BoostApp app) {
    // Called by the presenter after it deletes an app's saved row, so the app leaves the grid.
    adapter.removeApp(app);
  }

  @Override public void showLoading() {
    binding.swipeRefresh.setRefreshing(true);
  }

  @Override public void hideLoading() {
    binding.swipeRefresh.setRefreshing(false);
    // Disabling the refresh layout after the first load means the pull gesture cannot start
    // another load.
    binding.swipeRefresh.setEnabled(false);
  }

  @Subscribe public void onBoostAppAdd(AppItem item) {
    adapter.addApp(item.getApp());
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Unregistering lets the bus drop its reference to the destroyed activity.
    RxBus.get().unregister(this);
  }
}
