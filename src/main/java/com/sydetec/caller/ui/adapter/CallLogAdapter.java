/*
 * Adapter for a call-log list that mixes date header rows and call rows in one list of
 * SystemCallRecord. A record with id -999 is shown as a header with its month and day. Every other
 * record becomes a contact card with a name, call type, time and photo. Taps on a card or its call
 * button go to the presenter along with the record last bound to that holder.
 */
package com.sydetec.caller.ui.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sydetec.caller.sdk.model.CallRecord.SystemCallRecord;
import com.sydetec.caller.ui.format.DateFormatter;
import com.sydetec.caller.ui.mvp.CallTypeViewHelper;
import com.sydetec.caller.ui.mvp.ContactPhotoLoader;
import com.sydetec.caller.ui.mvp.contract.CallLogContract;
import com.sydetec.caller_ui.R;
import com.sydetec.caller_ui.binding.ContactCardBaseBinding;
import com.sydetec.caller_ui.binding.TextItemBaseBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The call log: a date row for each record with id -999, a contact card for every other one.
 */
public class CallLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_RECORD = 1;

    private final CallLogContract.Presenter presenter;
    /**
     * The caller's list is held as given, not copied; setRecords must not receive null because
     * getItemCount reads its size.
     */
    private List<SystemCallRecord> records = new ArrayList<>();

    public CallLogAdapter(CallLogContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public void setRecords(List<SystemCallRecord> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The row type depends only on the id, so the header rows are records in the list that
        // carry the id -999.
        return records.get(position).id == -999L ? TYPE_HEADER : TYPE_RECORD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The layout is chosen from the view type that getItemViewType returned for this position.
        if (viewType == TYPE_HEADER) {
            TextItemBaseBinding binding = DataBindingUtil.inflate(inflater,
                    R.layout.list_item_caller_call_log_header, parent, false);
            return new HeaderHolder(binding);
        }
        ContactCardBaseBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.list_item_caller_call_log, parent, false);
        return new RecordHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SystemCallRecord record = records.get(position);
        // The holder's class matches the type chosen in onCreateViewHolder, because RecyclerView
        // reuses holders only within the same view type.
        if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).binding.titleText.setText(DateFormatter.formatMonthDay(record.date));
        } else {
            ((RecordHolder) holder).bind(record);
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    private static class HeaderHolder extends RecyclerView.ViewHolder {
        final TextItemBaseBinding binding;

        HeaderHolder(TextItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The class is non-static so its click listeners can reach the adapter's presenter.
     */
    private class RecordHolder extends RecyclerView.ViewHolder {
        final ContactCardBaseBinding binding;
        /**
         * This field is updated on each bind, and the listeners created once in the constructor
         * read it at click time, so a recycled holder reports the record it currently shows.
         */
        SystemCallRecord record;

        RecordHolder(ContactCardBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onRecordClick(record);
                }
            });
            binding.callButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.callNumber(record.phoneNumber);
                }
            });
        }

        void bind(SystemCallRecord record) {
            this.record = record;
            // The number is shown instead when the call log has no cached name, whether null or
            // empty.
            binding.nameText.setText(TextUtils.isEmpty(record.name) ? record.phoneNumber : record.name);
            CallTypeViewHelper.applyCallType(binding.callTypeText, record.callType);
            binding.timeText.setText(DateFormatter.formatTime(record.date));
            // The photo is requested again on every bind because a recycled holder may have shown
            // another number before.
            ContactPhotoLoader.loadContactPhoto(binding.avatarImage, record.phoneNumber);
        }
    }
}
