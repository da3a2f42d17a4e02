/*
 * Lets the user pick installed apps to add to the ignore list. onCreate inflates the layout,
 * creates the presenter and the adapter, and only then starts the presenter, which calls back into
 * the loading methods and showApps. A picked app reaches onAppAdded, which saves it, posts it on
 * the RxBus and drops its row from the adapter.
 */
package com.sydetec.burst.cleaner.ignorelist;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.hwangjr.rxbus.RxBus;
import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.base.BaseActivity;
import com.sydetec.burst.cleaner.databinding.RecyclerRefreshFragmentBinding;
import com.sydetec.burst.cleaner.model.holder.IgnoredAppHolder;

import java.util.List;

public class IgnoreSelectActivity extends BaseActivity implements IgnoreSelectContract.View2 {
    private RecyclerRefreshFragmentBinding binding;
    private IgnoreSelectContract.Presenter presenter;
    private IgnoreSelectAdapter adapter;

    /**
     * Launches this screen from any context, with no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, IgnoreSelectActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.ignore_select_title);
        View root = getLayoutInflater().inflate(R.layout.activity_ignore_select, null, false);
        binding = DataBindingUtil.bind(root);
        setContentView(root);

        // The adapter needs the presenter, so the presenter is created first. start runs last, so
        // showApps finds the adapter already set.
        presenter = new IgnoreSelectPresenter(this);
        setupRecyclerView();

        presenter.start();
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);

        adapter = new IgnoreSelectAdapter(this, presenter);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected boolean shouldSkipBaseLayout() {
        return false;
    }

    //--------------------------- MVP --------------------------
    @Override
    public void showLoading() {
        binding.swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        binding.swipeRefreshLayout.setRefreshing(false);
        // Refreshing is disabled once the first load ends, since no refresh listener is set here.
        binding.swipeRefreshLayout.setEnabled(false);
    }

    @Override
    public void showApps(List<IgnoredApp> apps) {
        adapter.setApps(apps);
    }

    @Override
    public void onAppAdded(IgnoredApp app) {
        // 1. add to ignore list
        app.save();

        // 2. post the added app on the bus
        final IgnoredAppHolder appHolder = new IgnoredAppHolder(app);
        // The app is saved with isDefaultApp false, so IgnoreListPresenter later loads it as a
        // custom app. A holder wrapping it is posted to any bus subscriber.
        RxBus.get().post(appHolder);

        // 3. animate
        adapter.removeApp(app);

    }

    @Nullable
    @Override
    public String getLabel() {
        return "ignore_list_select";
    }

    @Override
    public Context getContext() {
        // Presenters use this context for PackageManager calls and for the package name of this
        // app.
        return this;
    }
}
