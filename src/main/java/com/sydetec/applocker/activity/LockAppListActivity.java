/*
 * Shows the apps that can be locked in a RecyclerView, with a setup presenter feeding a
 * LockAppListAdapter. setupList creates the presenter, so it must run before anything calls
 * presenter.start. If a pattern is already set and the launch is not a refresh, the screen first
 * starts pattern unlock with request code 222, and it loads the list only when that returns OK.
 * The presenter then drives the screen through showItems, updateItem, showLoading and hideLoading.
 */
package com.sydetec.applocker.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;

import com.sydetec.applocker.R;
import com.sydetec.applocker.adapter.LockAppListAdapter;
import com.sydetec.applocker.binding.AppListBindingBase;
import com.sydetec.applocker.prefs.LockPrefs;
import com.sydetec.applocker.mvp.contract.SetupContract;
import com.sydetec.applocker.mvp.presenter.AppLockSetupPresenter;
import com.sydetec.applocker.model.AppEntry;

import java.util.List;

public class LockAppListActivity extends AppCompatActivity implements SetupContract.View2 {
    private AppListBindingBase binding;
    private LockAppListAdapter adapter;
    private SetupContract.Presenter presenter;

    public static void start(Context context) {
        Intent intent = new Intent(context, LockAppListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Sets EXTRA_REFRESH so that onCreate skips the pattern check and loads the list at once.
     */
    public static void startRefresh(Context context) {
        Intent intent = new Intent(context, LockAppListActivity.class);
        intent.putExtra("EXTRA_REFRESH", true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_lock_app_list);
        setupList();

        // A normal launch with a stored pattern defers loading until onActivityResult reports a
        // successful unlock.
        if (!getIntent().getBooleanExtra("EXTRA_REFRESH", false) && LockPrefs.isPatternSet()) {
            PatternUnlockActivity.start(this, 222);
        } else {
            presenter.start();
        }
    }

    private void setupList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The presenter is created before the adapter because the adapter forwards row clicks to
        // it.
        presenter = new AppLockSetupPresenter(this);
        adapter = new LockAppListAdapter(presenter);
        binding.recyclerView.setAdapter(adapter);
        binding.setViewModel(presenter);
    }

    @Override
    public void showItems(List<AppEntry> apps) {
        adapter.setApps(apps);
    }

    @Override
    public void updateItem(AppEntry app) {
        adapter.updateApp(app);
    }

    @Override
    public void showLoading() {
        binding.swipeLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        binding.swipeLayout.setRefreshing(false);
        // Pull-to-refresh is disabled once the first load ends, so the user cannot trigger another
        // load by swiping.
        binding.swipeLayout.setEnabled(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other outcome finishes the activity, whether the unlock was cancelled or the request
        // code differs, so the list is never shown without the unlock.
        if (requestCode == 222 && resultCode == RESULT_OK) {
            presenter.start();
        } else {
            finish();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
