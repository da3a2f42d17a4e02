/*
 * Backs a RecyclerView list of BoostApp rows for the add screen, each row inflated with data
 * binding from list_item_game_boost_add. The list is replaced wholesale by setApps or shrunk one
 * item at a time by removeApp. Each view holder gives its binding an AppRemoveHandler, so row
 * actions reach the presenter passed to the constructor.
 */
package com.sydetec.burst.cleaner.gameboost.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.databinding.GameBoostItemBase;
import com.sydetec.burst.cleaner.gameboost.GameBoostAddContract;
import com.sydetec.burst.cleaner.gameboost.viewmodel.AppRemoveHandler;
import com.sydetec.burst.cleaner.gameboost.viewmodel.GameBoostInfo;
import com.sydetec.burst.cleaner.gameboost.model.BoostApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the game boost add list
 */
public class AddAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BoostApp> apps = new ArrayList<>();
    private GameBoostAddContract.GameBoostAddPresenter listener;

    public AddAppAdapter(GameBoostAddContract.GameBoostAddPresenter listener) {
        this.listener = listener;
    }

    public void setApps(List<BoostApp> apps) {
        // Keeps the caller's list itself rather than a copy, so later removeApp calls also remove
        // from that list.
        this.apps = apps;

        notifyDataSetChanged();

    }

    public void removeApp(BoostApp app) {
        // The position is looked up before the removal because afterwards indexOf would no longer
        // find the app; with duplicates only the first equal entry is notified and removed.
        notifyItemRemoved(apps.indexOf(app));
        apps.remove(app);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        GameBoostItemBase itemBinding = DataBindingUtil.
                inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_game_boost_add, parent, false);
        return new AddAppViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((AddAppViewHolder)holder).bind(apps.get(position));
    }

    @Override
    public int getItemCount() {
        return this.apps.size();
    }

    private class AddAppViewHolder extends RecyclerView.ViewHolder {
        private GameBoostItemBase binding;

        AddAppViewHolder(GameBoostItemBase binding) {
            super(binding.getRoot());

            this.binding = binding;
            this.binding.setListener(new AppRemoveHandler(listener));
        }

        void bind(BoostApp app) {
            // A recycled holder reuses its existing GameBoostInfo and swaps the app in, which
            // fires notifyChange instead of allocating a new wrapper.
            if (binding.getGameBoostInfo() == null) {
                binding.setGameBoostInfo(new GameBoostInfo(app));
            } else {
                binding.getGameBoostInfo().setApp(app);
            }
        }
    }
}
