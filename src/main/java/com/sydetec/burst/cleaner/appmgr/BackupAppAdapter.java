/*
 * Feeds a RecyclerView from a list of backed-up apps, inflating one data-bound secondary row per
 * position and binding it to an AppItemViewModel. Each row's click handler wraps the
 * BackupItemPresenter given to the constructor. The adapter-wide checkable flag is copied into
 * each row's view model on every bind, so setApps and setCheckable both redraw every row through
 * notifyDataSetChanged.
 */
package com.sydetec.burst.cleaner.appmgr;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.appmgr.ui.AppItemViewModel;
import com.sydetec.burst.cleaner.appmgr.ui.BackupContract;
import com.sydetec.burst.cleaner.appmgr.ui.BackupItemPresenterProxy;
import com.sydetec.burst.cleaner.databinding.AppItemSecondaryBinding;

import java.util.ArrayList;
import java.util.List;

public class BackupAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private class BackupAppViewHolder extends RecyclerView.ViewHolder {

        private AppItemSecondaryBinding binding;

        public BackupAppViewHolder(AppItemSecondaryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The handler is set once per holder, so recycled rows keep dispatching to the same
            // presenter.
            this.binding.setHandler(new BackupItemPresenterProxy(listener));
        }

        public void bind(AppInfo app) {
            // A recycled holder reuses its view model and only swaps the item, so a new view model
            // is created only on a holder's first bind.
            if (binding.getItem() == null) {
                binding.setItem(new AppItemViewModel(app));
            } else {
                binding.getItem().setItem(app);
            }
            // The checkable flag is handed to the view model as its loading state.
            binding.getItem().setLoading(checkable);
        }
    }

    private List<AppInfo> apps;
    private BackupContract.BackupItemPresenter listener;
    private boolean checkable = false;

    public BackupAppAdapter(BackupContract.BackupItemPresenter listener) {
        apps = new ArrayList<>();
        this.listener = listener;
    }

    public void setApps(List<AppInfo> apps) {
        // Keeps the caller's list reference itself, so later edits to it appear only after another
        // notify call.
        this.apps = apps;
        notifyDataSetChanged();
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
        notifyDataSetChanged();
    }

    public boolean isCheckable() {
        return checkable;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppItemSecondaryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.list_item_backup_app, parent, false);
        return new BackupAppViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppInfo a = apps.get(position);
        BackupAppViewHolder vh = (BackupAppViewHolder) holder;
        vh.bind(a);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
}
