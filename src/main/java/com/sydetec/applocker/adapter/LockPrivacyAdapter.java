/*
 * Binds a list of LockApp one-to-one to rows, with no header, so each position equals its list
 * index. Each holder receives a PrivacyClickAction that forwards clicks to the presenter, and its
 * LockAppBinder view model is reused across rebinds.
 */
package com.sydetec.applocker.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sydetec.applocker.R;
import com.sydetec.applocker.binding.ListItemLockPrivacyBinding2;
import com.sydetec.applocker.mvp.binder.LockAppBinder;
import com.sydetec.applocker.mvp.binder.PrivacyClickAction;
import com.sydetec.applocker.mvp.contract.LockListContract;
import com.sydetec.applocker.model.LockApp;

import java.util.ArrayList;
import java.util.List;

public class LockPrivacyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<LockApp> apps = new ArrayList<>();
    private LockListContract.Presenter listener;

    public LockPrivacyAdapter(LockListContract.Presenter presenter) {
        this.listener = presenter;
    }

    public void updateApp(LockApp app) {
        // Because there is no header, the list index is the adapter position.
        notifyItemChanged(apps.indexOf(app));
    }

    public void setApps(List<LockApp> apps) {
        // The caller's list is stored by reference, and every row is rebound.
        this.apps = apps;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemLockPrivacyBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.list_item_lock_privacy, parent, false);
        return new PrivacyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LockApp app = apps.get(position);
        PrivacyViewHolder privacyViewHolder = (PrivacyViewHolder) holder;
        privacyViewHolder.bindApp(app);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    private class PrivacyViewHolder extends RecyclerView.ViewHolder {
        private ListItemLockPrivacyBinding2 binding;

        PrivacyViewHolder(ListItemLockPrivacyBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The handler is attached once, when the holder is created, and stays with it when the
            // holder is recycled.
            this.binding.setHandler(new PrivacyClickAction(listener));
        }

        void bindApp(LockApp app) {
            // The first bind creates the view model; later binds only swap the app it shows.
            if(binding.getViewModel() == null) {
                binding.setViewModel(new LockAppBinder(app));
            } else {
                binding.getViewModel().setApp(app);
            }
        }
    }
}
