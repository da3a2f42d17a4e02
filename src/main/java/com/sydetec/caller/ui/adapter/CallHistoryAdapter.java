/*
 * RecyclerView adapter that shows one row per call record, with the call type, date and duration
 * formatted by helper classes. setRecords replaces the whole list and redraws every row. The
 * adapter keeps the caller's list without copying it, so later changes to that list appear only
 * after another setRecords or notify call.
 */
package com.sydetec.caller.ui.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sydetec.caller.sdk.model.CallRecord.SystemCallRecord;
import com.sydetec.caller.ui.format.DateFormatter;
import com.sydetec.caller.ui.format.DurationFormatter;
import com.sydetec.caller.ui.mvp.CallTypeViewHelper;
import com.sydetec.caller_ui.R;
import com.sydetec.caller_ui.binding.CallTypeItemBaseBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The calls with one number: type, date and duration of each.
 */
public class CallHistoryAdapter extends RecyclerView.Adapter<CallHistoryAdapter.CallHolder> {
    /**
     * The list starts empty so getItemCount works before setRecords; setRecords must not receive
     * null, because getItemCount reads the list's size.
     */
    private List<SystemCallRecord> records = new ArrayList<>();

    public void setRecords(List<SystemCallRecord> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @Override
    public CallHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CallTypeItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.list_item_caller_history_call_log, parent, false);
        return new CallHolder(binding);
    }

    @Override
    public void onBindViewHolder(CallHolder holder, int position) {
        SystemCallRecord record = records.get(position);
        // The helper turns the call log type value, such as 3 for missed, into the label shown in
        // the row.
        CallTypeViewHelper.applyCallType(holder.binding.callTypeText, record.callType);
        holder.binding.dateText.setText(DateFormatter.formatDateTime(record.date));
        holder.binding.durationText.setText(DurationFormatter.formatDuration(record.duration));
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * The holder keeps the binding so onBindViewHolder can reach the row's views without looking
     * them up.
     */
    static class CallHolder extends RecyclerView.ViewHolder {
        final CallTypeItemBaseBinding binding;

        CallHolder(CallTypeItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
