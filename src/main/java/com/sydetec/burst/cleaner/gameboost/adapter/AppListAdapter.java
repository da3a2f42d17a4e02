/*
 * Drives a grid of BoostApp items inflated from grid_item_game_boost through data binding. Items
 * can be replaced in bulk, removed or appended, and each change is followed by the matching
 * RecyclerView notification. Every holder gets an AppActionHandler wrapping the presenter given to
 * the constructor, so item actions reach it.
 */
package com.sydetec.burst.cleaner.gameboost.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.databinding.GameBoostItemBindingBase;
import com.sydetec.burst.cleaner.gameboost.GameBoostContract;
import com.sydetec.burst.cleaner.gameboost.viewmodel.AppActionHandler;
import com.sydetec.burst.cleaner.gameboost.viewmodel.GameBoostInfo;
import com.sydetec.burst.cleaner.gameboost.model.BoostApp;

import java.util.ArrayList;
import java.util.List;

/**
 * The {@link RecyclerView.Adapter} for boost apps
 */
public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<BoostApp> apps = new ArrayList<>();
    private GameBoostContract.GameBoostPresenter listener;

    public AppListAdapter(GameBoostContract.GameBoostPresenter listener) {
        this.listener = listener;
    }

    public void setApps(List<BoostApp> apps) {
        // The caller's list is kept rather than copied, so addApp and removeApp change that same
        // list.
        this.apps = apps;

        notifyDataSetChanged();

    }

    public void removeApp(BoostApp app) {
        // The index is taken before removal since indexOf would miss the app once it is gone; only
        // the first equal entry is notified and removed.
        notifyItemRemoved(apps.indexOf(app));
        apps.remove(app);
    }

    public void addApp(BoostApp app) {
        apps.add(app);
        // After appending, the new item sits at size minus one, for example index 3 when the list
        // grows from 3 to 4 items.
        notifyItemInserted(apps.size() - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        GameBoostItemBindingBase itemBinding = DataBindingUtil.
                inflate(LayoutInflater.from(parent.getContext()), R.layout.grid_item_game_boost, parent, false);
        return new AppViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((AppViewHolder) holder).bind(apps.get(position));
    }

    @Override
    public int getItemCount() {
        return this.apps.size();
    }

    private class AppViewHolder extends RecyclerView.ViewHolder {

        private GameBoostItemBindingBase binding;

        AppViewHolder(GameBoostItemBindingBase binding) {
            super(binding.getRoot());

            this.binding = binding;
            // The handler is set once per holder because it depends only on the presenter, not on
            // whichever app is bound later.
            this.binding.setHandler(new AppActionHandler(listener));
        }

        void bind(BoostApp app) {
            if (binding.getItem() == null) {
                binding.setItem(new GameBoostInfo(app));
            } else {
                binding.getItem().setApp(app);
            }
        }
    }
}
