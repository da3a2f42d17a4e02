/*
 * Lists launchable apps that are not yet saved as boost apps, in a vertical list driven by
 * GameBoostAddPresenterImpl. onCreate creates the binding and the presenter, then the adapter, and
 * only then starts the presenter, whose results are written into the adapter. Picking an app makes
 * the presenter save it and call showAddedApp, which takes it out of this list.
 */
package com.sydetec.burst.cleaner.gameboost;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.base.BaseActivity;
import com.sydetec.burst.cleaner.databinding.GameBoostListBinding;
import com.sydetec.burst.cleaner.gameboost.adapter.AddAppAdapter;
import com.sydetec.burst.cleaner.gameboost.model.BoostApp;

import java.util.List;

public class GameBoostAddActivity extends BaseActivity implements GameBoostAddContract.GameBoostAddView {
  private GameBoostListBinding binding;
  private GameBoostAddContract.GameBoostAddPresenter presenter;
  private AddAppAdapter adapter;

  public static void start(Context context) {
    Intent intent = new Intent(context, GameBoostAddActivity.class);
    context.startActivity(intent);
  }

  @Override protected boolean shouldSkipBaseLayout() {
    return true;
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_game_boost_add);

    presenter = new GameBoostAddPresenterImpl(this);
    binding.setGameBoostItem(presenter);

    setupRecyclerView();
  }

  private void setupRecyclerView() {
    LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    binding.recyclerView.setLayoutManager(manager);
    adapter = new AddAppAdapter(presenter);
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
    // The app was just saved by the presenter, so it no longer belongs in the not-yet-added list.
    adapter.removeApp(app);
  }

  @Override public void showLoading() {
    binding.swipeRefresh.setRefreshing(true);
  }

  @Override public void hideLoading() {
    binding.swipeRefresh.setRefreshing(false);
    // Also disables the refresh layout, so the list loads once per screen and cannot be pulled to
    // reload.
    binding.swipeRefresh.setEnabled(false);
  }
}
