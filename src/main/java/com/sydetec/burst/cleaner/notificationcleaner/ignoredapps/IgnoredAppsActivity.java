/*
 * Lists installed apps and lets a tap toggle whether the notification cleaner ignores each one.
 * IgnoredAppsPresenterImpl drives this view through showLoading, showApps, hideLoading and
 * updateApp. The adapter holds the presenter, and row taps reach it from there. The adapter must
 * be in place before presenter.start, because the presenter's results are written into it.
 */
package com.sydetec.burst.cleaner.notificationcleaner.ignoredapps;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.base.BaseActivity;
import com.sydetec.burst.cleaner.databinding.RecyclerRefreshPanelBinding;
import com.sydetec.burst.cleaner.model.NotificationIgnoredApp;
import com.sydetec.burst.cleaner.notificationcleaner.adapter.IgnoredAppAdapter;

import java.util.List;

/**
 * Lists the installed apps; a tap toggles whether the notification cleaner leaves an app's
 * notifications alone.
 */
public class IgnoredAppsActivity extends BaseActivity implements IgnoredAppsContract.IgnoredAppsView {
    private RecyclerRefreshPanelBinding binding;
    private IgnoredAppAdapter adapter;

    public static void start(Context context) {
        Intent starter = new Intent(context, IgnoredAppsActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.notify_manager_ignored_apps);
        View root = getLayoutInflater().inflate(R.layout.activity_notification_ignore, null, false);
        binding = DataBindingUtil.bind(root);
        setContentView(root);

        // The activity does not keep the presenter in a field; the adapter holds it and the
        // presenter holds this view.
        IgnoredAppsContract.IgnoredAppsPresenter presenter = new IgnoredAppsPresenterImpl(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new IgnoredAppAdapter(presenter);
        binding.recyclerView.setAdapter(adapter);

        // Starting comes last, so the recycler, layout manager and adapter are all ready for the
        // first showLoading and showApps calls.
        presenter.start();
    }

    @Override
    protected boolean shouldSkipBaseLayout() {
        return false;
    }

    @Override
    public void updateApp(NotificationIgnoredApp app) {
        // After a toggle, only the one changed app's row is replaced, not the whole list.
        adapter.updateApp(app);
    }

    @Override
    public void showApps(List<NotificationIgnoredApp> ignoredApps) {
        adapter.setApps(ignoredApps);
    }

    @Override
    public void showLoading() {
        binding.swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        binding.swipeRefreshLayout.setRefreshing(false);
        // Once loaded, swipe-to-refresh is disabled so the user cannot trigger the spinner again.
        binding.swipeRefreshLayout.setEnabled(false);
    }

    @Nullable
    @Override
    public String getLabel() {
        return "notification_ignored_apps";
    }

    @Override
    public Context getContext() {
        return this;
    }
}
