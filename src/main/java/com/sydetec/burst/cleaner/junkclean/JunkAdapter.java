/*
 * Shows junk-scan results in a RecyclerView that mixes two row kinds, group summary rows and
 * single file or app rows. Each JunkItem is a group row when its group field is set and a file row
 * otherwise. getItemViewType makes that choice, onCreateViewHolder inflates the matching layout
 * and holder, and onBindViewHolder hands the item to that holder. Each holder keeps one
 * JunkItemViewModel on its binding and swaps the item inside it on reuse, so the layout refreshes
 * through data binding.
 */
package com.sydetec.burst.cleaner.junkclean;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.databinding.JunkItemBinding;
import com.sydetec.burst.cleaner.databinding.JunkSummaryBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The list starts empty, so item count and binding work before setItems is first called.
 */
public class JunkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<JunkItem> items = new ArrayList<>();

    /**
     * Keeps the caller's list object itself, so removeItem and clearItems later change that same
     * list; a full refresh is sent because the new contents may differ in every position.
     */
    void setItems(List<JunkItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * The position is looked up before removal because indexOf can no longer find the item once it
     * is removed.
     */
    void removeItem(JunkItem item) {
        int pos = items.indexOf(item);
        items.remove(item);
        notifyItemRemoved(pos);
    }

    /**
     * The count is captured before clearing because size() is 0 afterwards; for example, 7 rows
     * give notifyItemRangeRemoved(0, 7).
     */
    void clearItems() {
        int cnt = items.size();
        items.clear();
        notifyItemRangeRemoved(0, cnt);
    }

    @Override
    public int getItemViewType(int position) {
        JunkItem item = items.get(position);
        // Type 0 is a file row and type 1 is a group summary row. onCreateViewHolder and
        // onBindViewHolder both depend on this mapping.
        return item.group == null ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 gets the file-row layout with ItemViewHolder; any other value gets the group
        // layout with GroupViewHolder.
        if (viewType == 0) {
            JunkItemBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.list_item_junk_file, parent, false);
            return new ItemViewHolder(binding);
        } else {
            JunkSummaryBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.list_item_junk_file_group, parent, false);
            return new GroupViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JunkItem item = items.get(position);
        // The type is computed again from the item, so the cast matches the holder that
        // onCreateViewHolder built for the same type.
        if (getItemViewType(position) == 0) {
            ((ItemViewHolder) holder).bind(item);
        } else {
            ((GroupViewHolder) holder).bind(item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private JunkItemBinding binding;

        ItemViewHolder(JunkItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(JunkItem item) {
            // The first bind creates the view model. Later binds of a recycled holder call
            // setItem, whose notifyChange makes every bound property read the new item.
            if (this.binding.getJunkItem() == null) {
                this.binding.setJunkItem(new JunkItemViewModel(item));
            } else {
                this.binding.getJunkItem().setItem(item);
            }
        }
    }

    class GroupViewHolder extends RecyclerView.ViewHolder {
        private JunkSummaryBinding binding;

        public GroupViewHolder(JunkSummaryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(JunkItem item) {
            if (this.binding.getJunkItem() == null) {
                this.binding.setJunkItem(new JunkItemViewModel(item));
            } else {
                this.binding.getJunkItem().setItem(item);
            }
        }
    }
}
