package com.sydetec.burst.cleaner.process;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.databinding.ProcessItemBinding2;
import com.sydetec.cleaner.engine.process.AppCacheInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of memory process list.
 */
public class MemoryProcessListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * processes shown in the list
     */
    private List<AppCacheInfo> processes = new ArrayList<>();
    /**
     * recycler view of adapter
     */
    private RecyclerView recyclerView;

    /**
     * append process to list
     * @param process process to add
     */
    void addProcess(AppCacheInfo process) {
        processes.add(process);
        // The new item is last, so its position is size minus one after the add.
        notifyItemInserted(processes.size() - 1);
    }

    /**
     * update process info in list
     * @param process process to update
     */
    void updateProcess(AppCacheInfo process) {
        for (AppCacheInfo ps : processes) {
            // Rows are matched by packageName, not by object identity; only the first match is
            // replaced.
            if (ps.packageName.equals(process.packageName)) {
                int index = processes.indexOf(ps);
                processes.set(index, process);
                notifyItemChanged(index);
                break;
            }
        }
    }

    /**
     * remove process which is cleaned
     * @param process process to remove
     */
    void removeProcess(AppCacheInfo process) {
        for (AppCacheInfo ps : processes) {
            // The loop breaks right after the removal, because going on over a structurally
            // changed ArrayList would throw ConcurrentModificationException.
            if (ps.packageName.equals(process.packageName)) {
                int index = processes.indexOf(ps);
                processes.remove(ps);
                notifyItemRemoved(index);
                break;
            }
        }
    }

    /**
     * clear process list
     */
    void clearProcesses() {
        // The count is taken before clear so the range notification covers every removed row.
        int count = processes.size();
        processes.clear();
        notifyItemRangeRemoved(0, count);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent passed here is the RecyclerView itself; the cast fails if the adapter is
        // hosted any other way.
        recyclerView = (RecyclerView) parent;
        ProcessItemBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.list_item_phone_boost, parent, false);
        return new ProcessViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppCacheInfo process = processes.get(position);
        ((ProcessViewHolder) holder).bindProcess(process);
    }

    @Override
    public int getItemCount() {
        return processes.size();
    }

    /**
     * ViewHolder for process list item
     */
    private class ProcessViewHolder extends RecyclerView.ViewHolder {

        /**
         * data binding object
         */
        private ProcessItemBinding2 binding;

        /**
         * constructor
         * @param binding data binding object
         */
        ProcessViewHolder(ProcessItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * bind process with binding object
         * @param process process to set
         */
        void bindProcess(AppCacheInfo process) {
            // A new holder gets its row model on first bind; after that the model is reused and
            // only its process is swapped, which triggers notifyChange.
            if (binding.getProcess() == null) {
                binding.setProcess(new ProcessRowModel(process));
            } else {
                binding.getProcess().setProcess(process);
            }
        }
    }
}
