/*
 * Shows call log entries in a list, with a CallLogPresenter for which this activity is the view.
 * setupViews builds the toolbar and RecyclerView, creates the presenter with this view and the
 * adapter with the presenter, then starts the presenter. The view callbacks toggle the
 * swipe-refresh spinner and pass records on to the adapter.
 */
package com.sydetec.caller.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.hwangjr.rxbus.RxBus;
import com.sydetec.caller.sdk.model.CallRecord;
import com.sydetec.caller.ui.adapter.CallLogAdapter;
import com.sydetec.caller.ui.helper.CallerHelper;
import com.sydetec.caller.ui.mvp.contract.CallLogContract;
import com.sydetec.caller.ui.mvp.presenter.CallLogPresenter;
import com.sydetec.caller.ui.settings.CallerSettings;
import com.sydetec.caller_ui.R;
import com.sydetec.caller_ui.binding.AppBarSwipeRecyclerBaseBinding;
import com.sydetec.suandroidbase.statics.analytics.Analytics;

import java.util.List;

/**
 * Show all call logs.
 */

public class CallLogActivity extends AppCompatActivity implements CallLogContract.View2 {

    private AppBarSwipeRecyclerBaseBinding binding;
    private CallLogAdapter adapter;
    /**
     * Created in setupViews and handed to the adapter, so the list items and this screen share the
     * same presenter.
     */
    private CallLogContract.Presenter presenter;

    public static void start(Context context) {
        Intent intent = new Intent(context, CallLogActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_call_log);
        Analytics.trackEvent("calllog_page_view");

        setupViews();
        // Posts a new CallerHelper on the RxBus and marks the caller screen as shown, as the other
        // caller screens also do after binding.
        RxBus.get().post(new CallerHelper());
        CallerSettings.markCallerShown(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void setupViews() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.caller_call_log);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        binding.recyclerView.setLayoutManager(layoutManager);

        presenter = new CallLogPresenter(this);

        adapter = new CallLogAdapter(presenter);

        binding.recyclerView.setAdapter(adapter);

        // Started last so that binding, adapter and the layout manager exist before any view
        // callback such as showCallRecords arrives.
        presenter.start();
    }

    @Override
    public void showLoading() {
        // The refresh layout is enabled only while loading, so pull-to-refresh is unavailable when
        // idle; hideLoading disables it again after stopping the spinner.
        binding.refreshLayout.setEnabled(true);
        binding.refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        binding.refreshLayout.setRefreshing(false);
        binding.refreshLayout.setEnabled(false);
    }

    @Override
    public void showCallRecords(List<CallRecord.SystemCallRecord> callRecords) {
        adapter.setRecords(callRecords);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
