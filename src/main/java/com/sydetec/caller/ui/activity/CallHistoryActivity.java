/*
 * Lists call records for one phone number, which start passes under the "phone_number" extra.
 * onCreate sets the toolbar with an up button and attaches a vertical RecyclerView backed by a
 * CallHistoryAdapter. loadCallRecords then queries CallManager inside an RxJava Observable and
 * hands a non-empty result to the adapter. The up button finishes the activity.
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

import com.sydetec.caller.sdk.CallManager;
import com.sydetec.caller.sdk.exception.EmptyListThrowable;
import com.sydetec.caller.sdk.model.CallRecord.SystemCallRecord;
import com.sydetec.caller.ui.adapter.CallHistoryAdapter;
import com.sydetec.caller_ui.R;
import com.sydetec.caller_ui.binding.AppBarRecyclerBaseBinding;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Show call history with contact.
 */

public class CallHistoryActivity extends AppCompatActivity {

    private AppBarRecyclerBaseBinding binding;
    private CallHistoryAdapter adapter;

    /**
     * Callers should go through this method so the extra key matches the one loadCallRecords
     * reads.
     */
    public static void start(Context context, String phoneNumber) {
        Intent intent = new Intent(context, CallHistoryActivity.class);
        intent.putExtra("phone_number", phoneNumber);

        context.startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_call_history);
        setSupportActionBar(binding.toolbar);
        // Relies on the toolbar being installed as the support action bar on the previous line.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.caller_call_history);

        setupRecyclerView();
        // Runs after setupRecyclerView because onNext writes into adapter.
        loadCallRecords();
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new CallHistoryAdapter();

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    private void loadCallRecords() {
        final String phoneNumber = getIntent().getStringExtra("phone_number");

        // No scheduler is given, so the query runs synchronously on the subscribing thread, here
        // the main thread during onCreate.
        Observable.create(new ObservableOnSubscribe<List<SystemCallRecord>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SystemCallRecord>> e) throws Exception {
                // Passes the number from the extra along with fixed zero and true arguments.
                List<SystemCallRecord> list = CallManager.getInstance(CallHistoryActivity.this).queryCallRecords(0, 0, 0, phoneNumber, 0, true);
                // An empty result is reported as EmptyListThrowable instead of being emitted, so
                // onNext never receives an empty list.
                if (list.isEmpty()) {
                    e.onError(new EmptyListThrowable());
                } else {
                    e.onNext(list);
                    e.onComplete();
                }
            }
        }).subscribe(new Observer<List<SystemCallRecord>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<SystemCallRecord> value) {
                adapter.setRecords(value);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
