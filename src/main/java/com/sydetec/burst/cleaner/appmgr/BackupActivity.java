/*
 * Shows backed-up APKs through BackupListPresenter, which calls back into this activity as
 * BackupContract.BackupListView to set items, summaries, loading state and errors.
 * BackupAppAdapter draws the rows and uses the presenter as its handler. Select mode is the
 * adapter's checkable flag, and the toolbar actions call presenter.install or
 * presenter.deleteSelected. The activity keeps the last list it was shown so that leaving select
 * mode can clear every item's selected flag.
 */
package com.sydetec.burst.cleaner.appmgr;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.appmgr.ui.BackupContract;
import com.sydetec.burst.cleaner.appmgr.ui.BackupListPresenter;
import com.sydetec.burst.cleaner.base.BaseActivity;
import com.sydetec.burst.cleaner.databinding.ListBaseBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Backed-up APKs: tap a row to install or delete it, long-press to select several and use the
 * toolbar actions.
 */
public class BackupActivity extends BaseActivity implements BackupContract.BackupListView, BaseActivity.BackListener {

    private ListBaseBinding binding;
    private BackupListPresenter presenter;
    private BackupAppAdapter adapter;
    /**
     * Holds the last list passed to showItems. It starts empty so that the setSelectMode(false)
     * call in onCreate has nothing to clear before data arrives.
     */
    private List<AppInfo> items = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, BackupActivity.class);
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK, otherwise Android throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected boolean shouldSkipBaseLayout() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_backup);
        binding.toolbar.setTitle(R.string.backup_list_title);
        binding.toolbar.setNavigationIcon(R.mipmap.ic_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack(false);
            }
        });
        binding.toolbar.inflateMenu(R.menu.backup);
        binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only action_install is checked; any other menu item deletes the selected
                // backups.
                if (item.getItemId() == R.id.action_install) {
                    presenter.install();
                } else {
                    presenter.deleteSelected();
                }
                return true;
            }
        });
        presenter = new BackupListPresenter(this);
        adapter = new BackupAppAdapter(presenter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.swipeRefreshLayout.setEnabled(false);
        // This call must come after the adapter is set, because setSelectMode ends with
        // adapter.setCheckable; it hides menu group 0 and the count row until select mode begins.
        setSelectMode(false);
        addBackListener(this);
        presenter.start();
    }

    @Override
    public boolean handleBack(boolean isBackKey) {
        // As in AppManagerActivity, the first back press only leaves select mode and is consumed
        // by returning true.
        if (isSelectMode()) {
            setSelectMode(false);
            return true;
        }
        return false;
    }

    @Override
    public void setSelectMode(boolean selectMode) {
        binding.toolbar.getMenu().setGroupVisible(0, selectMode);
        binding.countLayout.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        binding.itemCount.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        if (!selectMode) {
            // Every item of the stored list is unchecked, and the summary is reset to 0 apps with
            // an empty size.
            for (AppInfo item : items) {
                item.selected = false;
            }
            showSummary(0, "");
        }
        adapter.setCheckable(selectMode);
    }

    @Override
    public void showItems(List<AppInfo> items) {
        this.items = items;
        adapter.setApps(items);
    }

    @Override
    public void notifyItemChanged(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void showSummary(int appCount, String totalSize) {
        binding.itemCount.setText(getString(R.string.app_manager_selected, appCount, totalSize));
    }

    @Override
    public void openItem(final AppInfo item) {
        BackupAppDialog dialog = new BackupAppDialog(this, item);
        dialog.setListener(new BackupAppDialog.BackupAppListener() {
            @Override
            public void onConfirm() {
                // The selected flag is set only for the length of the install call and cleared
                // right after, so the row is not left checked.
                item.selected = true;
                presenter.install();
                item.selected = false;
            }

            @Override
            public void onCancel() {
                // In this dialog the cancel path is the delete action: the item is flagged,
                // deleteSelected is called, then the flag is cleared.
                item.selected = true;
                presenter.deleteSelected();
                // the confirm dialog has taken its list already
                item.selected = false;
            }
        });
        dialog.show();
    }

    @Override
    public boolean isSelectMode() {
        return adapter.isCheckable();
    }

    @Override
    public void notifyItemRemoved(int position) {
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void showLoading() {
        binding.swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showError() {
        // An empty list replaces the rows. The count row, otherwise shown only in select mode,
        // carries the empty-list message instead.
        adapter.setApps(new ArrayList<AppInfo>());
        binding.countLayout.setVisibility(View.VISIBLE);
        binding.itemCount.setVisibility(View.VISIBLE);
        binding.itemCount.setText(R.string.backup_list_empty);
    }

    @Nullable
    @Override
    public String getLabel() {
        return "Backup";
    }

    @Override
    public Context getContext() {
        return this;
    }
}
