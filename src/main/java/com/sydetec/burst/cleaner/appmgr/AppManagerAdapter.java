/*
 * Feeds a RecyclerView from a list of AppInfo, inflating one data-bound row per position and
 * binding it to an AppItemViewModel. Every row's click handler wraps the presenter given to the
 * constructor. The adapter-wide checkable flag is pushed into each row's view model on every bind,
 * so replacing the list or toggling the flag redraws all rows through notifyDataSetChanged.
 */
package com.sydetec.burst.cleaner.appmgr;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.appmgr.ui.AppItemPresenterProxy;
import com.sydetec.burst.cleaner.appmgr.ui.AppItemViewModel;
import com.sydetec.burst.cleaner.appmgr.ui.AppListContract;
import com.sydetec.burst.cleaner.databinding.AppItemBinding;

import java.util.ArrayList;
import java.util.List;

public class AppManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private class AppViewHolder extends RecyclerView.ViewHolder {

        private AppItemBinding binding;

        public AppViewHolder(AppItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The handler is set once per holder, so recycled rows keep dispatching to the same
            // presenter.
            this.binding.setHandler(new AppItemPresenterProxy(listener));
        }

        public void bind(AppInfo app) {
            // A recycled holder keeps its view model and only swaps the item, so a new view model
            // is created only the first time a holder is bound.
            if (binding.getItem() == null) {
                binding.setItem(new AppItemViewModel(app));
            } else {
                binding.getItem().setItem(app);
            }
            // The adapter's checkable flag is passed to the view model as its loading state.
            binding.getItem().setLoading(checkable);
        }
    }

    private List<AppInfo> apps;
    private AppListContract.AppItemPresenter listener;
    private boolean checkable = false;

    public AppManagerAdapter(AppListContract.AppItemPresenter listener) {
        apps = new ArrayList<>();
        this.listener = listener;
    }

    public void setApps(List<AppInfo> apps) {
        // Stores the caller's list reference itself, so later edits to that list show up only
        // after another notify call.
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
        AppItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_app_manager, parent, false);
        return new AppViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppInfo a = apps.get(position);
        AppViewHolder vh = (AppViewHolder) holder;
        vh.bind(a);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
}
