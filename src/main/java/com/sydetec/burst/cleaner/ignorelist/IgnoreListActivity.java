/*
 * Hosts the ignore list. IgnoreListPresenter loads the apps and drives this view through
 * showLoading, showApps, hideLoading and onAppRemoved. IgnoredAppAdapter gets the same presenter.
 * Apps added on IgnoreSelectActivity come back as IgnoredAppHolder events on RxBus. The screen
 * subscribes in onCreate and unsubscribes in onDestroy, so additions arrive only while the screen
 * exists.
 */
package com.sydetec.burst.cleaner.ignorelist;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.base.BaseActivity;
import com.sydetec.burst.cleaner.databinding.RecyclerRefreshBinding;
import com.sydetec.burst.cleaner.model.holder.IgnoredAppHolder;

import java.util.List;

/**
 * Shows the user's and the default ignored apps under two headers; apps picked on the select
 * screen arrive through the event bus.
 */
public class IgnoreListActivity extends BaseActivity implements IgnoreListContract.View2 {
    private RecyclerRefreshBinding binding;
    private IgnoreListContract.Presenter presenter;
    private IgnoredAppAdapter adapter;

    public static void start(Context context) {
        Intent starter = new Intent(context, IgnoreListActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.ignore_list_title);
        // The layout is inflated without a parent, bound, and then set as content, so the binding
        // and the shown view are the same tree.
        View root = getLayoutInflater().inflate(R.layout.activity_ignore_list, null, false);
        binding = DataBindingUtil.bind(root);
        setContentView(root);

        presenter = new IgnoreListPresenter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter must be attached before presenter.start, because showApps writes straight
        // into it.
        adapter = new IgnoredAppAdapter(this, presenter);
        binding.recyclerView.setAdapter(adapter);

        // Registration comes before the presenter starts, so no bus event posted after this point
        // is missed.
        RxBus.get().register(this);
        presenter.start();
    }

    @Override
    protected boolean shouldSkipBaseLayout() {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ignore_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_ignore_add) {
            // Picked apps come back as bus events rather than an activity result.
            IgnoreSelectActivity.start(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onIgnoredAppAdded(IgnoredAppHolder holder) {
        // Each posted holder adds one row to the adapter, whether or not the initial load has
        // finished.
        adapter.addApp(holder.getIgnoredApp());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the register in onCreate; without it the bus would keep calling a destroyed
        // activity.
        RxBus.get().unregister(this);
    }

    //--------------------------- MVP --------------------------
    @Override
    public void showLoading() {
        binding.swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        binding.swipeRefreshLayout.setRefreshing(false);
        // After the first load, swipe-to-refresh is switched off, so a pull cannot bring the
        // spinner back.
        binding.swipeRefreshLayout.setEnabled(false);
    }

    @Override
    public void showApps(List<IgnoredApp> apps) {
        adapter.setApps(apps);
    }

    @Override
    public void onAppRemoved(IgnoredApp app) {
        // The presenter calls this after it removes an app, and the adapter drops the matching
        // row.
        adapter.removeApp(app);
    }

    @Nullable
    @Override
    public String getLabel() {
        return "ignore_list";
    }

    @Override
    public Context getContext() {
        // The view contract needs a Context, and the activity serves as its own.
        return this;
    }
}
