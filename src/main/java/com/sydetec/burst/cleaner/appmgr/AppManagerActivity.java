/*
 * Lists installed apps through AppListPresenter, and this activity serves as its
 * AppListContract.AppListView: the presenter pushes items, summaries and loading state back
 * through the view methods. AppManagerAdapter draws the rows and uses the presenter as its
 * handler. Select mode is the adapter's checkable flag, and handleBack leaves it. Changes from
 * outside arrive in two ways: a package-removed broadcast drops the uninstalled app's row, and an
 * AppItemEvent on RxBus updates that entry through the presenter.
 */
package com.sydetec.burst.cleaner.appmgr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.appmgr.model.AppItemEvent;
import com.sydetec.burst.cleaner.appmgr.ui.AppListContract;
import com.sydetec.burst.cleaner.appmgr.ui.AppListPresenter;
import com.sydetec.burst.cleaner.base.BaseActivity;
import com.sydetec.burst.cleaner.databinding.AppManagerBaseBinding;
import com.sydetec.cleaner.engine.install.AppInstaller;
import com.sydetec.common.android.AppLauncher;

import java.util.List;

/**
 * Installed apps: tap a row for its actions, long-press to select several and back up, open or
 * uninstall them with the header buttons.
 */
public class AppManagerActivity extends BaseActivity implements AppListContract.AppListView, BaseActivity.BackListener {

    private AppManagerBaseBinding binding;
    private AppListPresenter presenter;
    private AppManagerAdapter adapter;

    /**
     * Updating an app also sends PACKAGE_REMOVED, with EXTRA_REPLACING set to true. Those
     * broadcasts are skipped so that only real uninstalls remove a row. The package name is the
     * scheme-specific part of the package: URI.
     */
    private final BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getData() != null && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                presenter.removeByPackage(intent.getData().getSchemeSpecificPart());
            }
        }
    };

    public static void start(Context context) {
        context.startActivity(new Intent(context, AppManagerActivity.class));
    }

    @Override
    protected boolean shouldSkipBaseLayout() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_app_manager);
        binding.toolbar.setTitle(R.string.app_manager_title);
        binding.toolbar.setNavigationIcon(R.mipmap.ic_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack(false);
            }
        });
        binding.toolbar.inflateMenu(R.menu.app_manager);
        // The listener ignores which item was tapped, so every menu item opens the backup list.
        binding.toolbar.setOnMenuItemClickListener(new android.support.v7.widget.Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(android.view.MenuItem item) {
                BackupActivity.start(AppManagerActivity.this);
                return true;
            }
        });
        // The presenter must exist before the adapter, which takes it, and before setViewModel.
        presenter = new AppListPresenter(this);
        adapter = new AppManagerAdapter(presenter);
        binding.setViewModel(presenter);
        binding.appRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.appRecyclerView.setAdapter(adapter);
        // Pull-to-refresh is off; the layout serves only as the loading spinner that showLoading
        // and hideLoading drive.
        binding.refreshLayout.setEnabled(false);
        // This call must come after presenter and adapter are set, because leaving select mode
        // calls both; it hides the select-mode views from the start.
        setSelectMode(false);
        addBackListener(this);

        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: URI, so without this scheme the filter would match
        // none of them.
        filter.addDataScheme("package");
        registerReceiver(packageReceiver, filter);
        // Registering lets onBackupChanged receive AppItemEvent; onDestroy undoes this together
        // with the receiver.
        RxBus.get().register(this);

        presenter.start();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(packageReceiver);
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onBackupChanged(AppItemEvent event) {
        presenter.updateItem(event.getEntry());
    }

    @Override
    public boolean handleBack(boolean isBackKey) {
        // Returning true consumes the back press, so the first back only leaves select mode;
        // returning false leaves the press to the rest of the back handling.
        if (isSelectMode()) {
            setSelectMode(false);
            return true;
        }
        return false;
    }

    @Override
    public boolean isSelectMode() {
        return adapter.isCheckable();
    }

    @Override
    public void setSelectMode(boolean selectMode) {
        int visibility = selectMode ? View.VISIBLE : View.GONE;
        binding.backButton.setVisibility(visibility);
        binding.sortButton.setVisibility(visibility);
        binding.searchButton.setVisibility(visibility);
        binding.headerLayout.setVisibility(visibility);
        binding.titleText.setVisibility(visibility);
        // Leaving select mode drops every selection in the presenter and resets the summary to 0
        // apps with an empty size.
        if (!selectMode) {
            presenter.clearSelection();
            showSummary(0, "");
        }
        adapter.setCheckable(selectMode);
    }

    @Override
    public void showItems(List<AppInfo> items) {
        adapter.setApps(items);
    }

    @Override
    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyItemRemoved(int position) {
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void notifyItemChanged(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void showSummary(int appCount, String totalSize) {
        binding.titleText.setText(getString(R.string.app_manager_selected, appCount, totalSize));
    }

    @Override
    public void openItem(final AppInfo item) {
        AppOperationDialog dialog = new AppOperationDialog(this, item);
        dialog.setListener(new AppOperationDialog.AppOperationListener() {
            @Override
            public void onOpen() {
                AppLauncher.launchApp(AppManagerActivity.this, item.packageName);
            }

            @Override
            public void onUninstall() {
                // Marking the package in AppSelection lets PackageRemovedReceiver recognise this
                // uninstall, clear the mark and skip its reminder.
                AppInstaller.uninstall(AppManagerActivity.this, item.packageName, true);
                AppSelection.select(item.packageName);
            }

            @Override
            public void onBackup() {
                // The item is flagged before backup is called; unlike BackupActivity's dialog
                // handlers, this method leaves the flag set afterwards.
                item.selected = true;
                presenter.backup();
            }
        });
        dialog.show();
    }

    @Override
    public void showLoading() {
        binding.refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        binding.refreshLayout.setRefreshing(false);
    }

    @Nullable
    @Override
    public String getLabel() {
        return "AppManager";
    }

    @Override
    public Context getContext() {
        return this;
    }
}
