/*
 * Tests the caller screens against a call log served by TestCallLogProvider. Each test inserts
 * calls through the content resolver and builds a screen: the call log list, the contact detail
 * leading to the call history, or the after-call screen. It then reads the screen's text views.
 * setUp must run in its order: clear the caller's static state, init CallerManager with the app,
 * make RxJava io work run inline, register the provider and grant the call log, contacts and phone
 * state permissions. Times are counted from noon today, so today and yesterday fall on different
 * calendar days.
 */
package com.sydetec.caller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.provider.CallLog;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.sydetec.burst.cleaner.ad.CallerAdProvider;
import com.sydetec.burst.cleaner.tools.ToolsTestSupport;
import com.sydetec.caller.sdk.model.CallRecord.SystemCallRecord;
import com.sydetec.caller.ui.CallerManager;
import com.sydetec.caller.ui.activity.AfterCallActivity;
import com.sydetec.caller.ui.activity.CallHistoryActivity;
import com.sydetec.caller.ui.activity.CallLogActivity;
import com.sydetec.caller.ui.activity.ContactDetailActivity;
import com.sydetec.caller.ui.format.DateFormatter;
import com.sydetec.caller.ui.settings.CallerSettings;
import com.sydetec.caller_ui.R;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CallerScreensTest {
    private Application app;
    private long today;
    private long yesterday;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Done before CallerManager.init, so init builds its singletons for this test's
        // application and not for an earlier one's.
        FreshCallerState.clear();
        CallerManager.init(app, CallerAdProvider.class);
        // The trampoline runs io-scheduled work on the calling thread, so list loading finishes
        // inside setup() and idle() before the assertions; tearDown resets the plugins so other
        // tests get the real schedulers.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        Robolectric.setupContentProvider(TestCallLogProvider.class, CallLog.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_PHONE_STATE);
        // Anchoring at noon keeps today + 60000 ms on the same day and puts yesterday 86,400,000
        // ms earlier, on the previous date.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 12);
        today = c.getTimeInMillis();
        yesterday = today - 24 * 3600 * 1000L;
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * Writes one row through the content resolver to the provider registered in setUp. name may be
     * null: the first test passes null for 5553 and expects the number shown instead.
     */
    private void addCall(String number, String name, int type, long date, long duration) {
        ContentValues values = new ContentValues();
        values.put(CallLog.Calls.NUMBER, number);
        values.put(CallLog.Calls.CACHED_NAME, name);
        values.put(CallLog.Calls.TYPE, type);
        values.put(CallLog.Calls.DATE, date);
        values.put(CallLog.Calls.DURATION, duration);
        app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
    }

    /**
     * Assumes the view with this id in the row is a TextView; the cast fails otherwise.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Five items come from three calls plus two day headers: today's header, today's calls newest
     * first (5553 at noon + 60 s before Bob at noon), then yesterday's header and Ann.
     */
    @Test
    public void callLogListsCallsUnderTheirDayHeaders() {
        addCall("5551", "Ann", CallLog.Calls.INCOMING_TYPE, yesterday, 30);
        addCall("5552", "Bob", CallLog.Calls.MISSED_TYPE, today, 0);
        addCall("5553", null, CallLog.Calls.OUTGOING_TYPE, today + 60000, 75);

        CallLogActivity activity = Robolectric.buildActivity(CallLogActivity.class).setup().get();
        shadowOf(activity.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // A zero spec is UNSPECIFIED; the 4000-pixel-tall layout gives room for all rows to be
        // laid out, so getChildAt(i) can be read as adapter position i.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(DateFormatter.formatMonthDay(today), text(list.getChildAt(0), R.id.title_text));
        assertEquals("5553", text(list.getChildAt(1), R.id.name_text));
        assertEquals("Bob", text(list.getChildAt(2), R.id.name_text));
        assertEquals(DateFormatter.formatMonthDay(yesterday), text(list.getChildAt(3), R.id.title_text));
        assertEquals("Ann", text(list.getChildAt(4), R.id.name_text));
    }

    /**
     * Of the three calls, two are from 5551, so the history holds two rows, newest first. Today's
     * 125 s call shows as "2m 5s" (125 = 2·60 + 5), then yesterday's 30 s call shows as "30s".
     */
    @Test
    public void contactDetailOpensTheHistoryOfThatNumber() {
        addCall("5551", "Ann", CallLog.Calls.INCOMING_TYPE, yesterday, 30);
        addCall("5552", "Bob", CallLog.Calls.MISSED_TYPE, today, 0);
        addCall("5551", "Ann", CallLog.Calls.OUTGOING_TYPE, today, 125);
        SystemCallRecord record = new SystemCallRecord();
        record.phoneNumber = "5551";
        record.name = "Ann";
        record.callType = CallLog.Calls.INCOMING_TYPE;
        // The detail screen is started with a record in the "CALL_LOG" extra, and its name field
        // shows the record's name.
        Intent intent = new Intent(app, ContactDetailActivity.class).putExtra("CALL_LOG", record);

        ContactDetailActivity detail = Robolectric.buildActivity(ContactDetailActivity.class, intent).setup().get();
        assertEquals("Ann", ((TextView) detail.findViewById(R.id.name_text)).getText().toString());
        detail.findViewById(R.id.btn_history).performClick();

        CallHistoryActivity activity = ToolsTestSupport.startedScreen(CallHistoryActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("2m 5s", text(list.getChildAt(0), R.id.duration_text));
        assertEquals("30s", text(list.getChildAt(1), R.id.duration_text));
    }

    /**
     * The outgoing-call broadcast gives the number. OFFHOOK followed by IDLE is taken as a
     * finished call, and idling the main looper lets the receiver and the state listener run. The
     * second round repeats the same states with the caller switch off and expects no screen to
     * start.
     */
    @Test
    public void endedCallOpensTheAfterCallScreenUnlessTheCallerIsOff() {
        addCall("5554", "Dan", CallLog.Calls.OUTGOING_TYPE, System.currentTimeMillis(), 42);
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);

        app.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "5554"));
        shadowOf(app.getMainLooper()).idle();
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE);
        shadowOf(app.getMainLooper()).idle();

        AfterCallActivity activity = ToolsTestSupport.startedScreen(AfterCallActivity.class);
        assertEquals("Dan", ((TextView) activity.findViewById(R.id.name_text)).getText().toString());
        // The 42-second duration from addCall is formatted as "42s" inside the outgoing hint
        // string.
        assertEquals(app.getString(R.string.caller_outgoing_hint, "42s"),
                ((TextView) activity.findViewById(R.id.call_info_text)).getText().toString());

        // Drops the first started screen, so the assertNull below sees only what the second call
        // ended with.
        shadowOf(app).clearNextStartedActivities();
        CallerSettings.setCallerSwitch(app, false);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE);
        shadowOf(app.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
