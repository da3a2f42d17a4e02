/*
 * Shows a list of AppCacheInfo in a RecyclerView using the list_item_cpu_cooler layout. setItems
 * replaces the whole list, removeItem drops one entry with a removal animation, and each view
 * holder keeps one ProcessItemModel that is updated when rebound.
 */
package com.sydetec.burst.cleaner.process;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.databinding.ProcessItemBase;
import com.sydetec.cleaner.engine.process.AppCacheInfo;

import java.util.ArrayList;
import java.util.List;

public class ProcessListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AppCacheInfo> items = new ArrayList<>();

    public void setItems(List<AppCacheInfo> items) {
        // Keeps the caller's list itself rather than a copy, so removeItem later changes that same
        // list.
        this.items = items;
        notifyDataSetChanged();
    }

    void removeItem(AppCacheInfo item) {
        // The position is read before removal because notifyItemRemoved needs it; indexOf and
        // remove both act on the first equal entry.
        int pos = items.indexOf(item);
        items.remove(item);
        notifyItemRemoved(pos);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProcessItemBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.list_item_cpu_cooler, parent, false);

        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppCacheInfo item = items.get(position);
        ((ItemViewHolder) holder).bind(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {

        private ProcessItemBase binding;

        ItemViewHolder(ProcessItemBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(AppCacheInfo item) {
            // The first bind creates the model; recycled holders reuse it through setProcess
            // instead of allocating a new one.
            if (binding.getProcess() == null) {
                binding.setProcess(new ProcessItemModel(item));
            } else {
                binding.getProcess().setProcess(item);
            }
        }
    }
}
