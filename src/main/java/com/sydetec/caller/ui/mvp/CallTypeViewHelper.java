/*
 * Styles a TextView to show a call-log call type. For incoming, outgoing and missed calls it sets
 * a label, a text color and a left icon. Any other type changes nothing, so a reused view keeps
 * the text, color and icon it already had.
 */
package com.sydetec.caller.ui.mvp;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.provider.CallLog;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.sydetec.caller_ui.R;

public class CallTypeViewHelper {
    public static void applyCallType(TextView tv, int callType) {
        Context context = tv.getContext();

        Drawable d = null;
        switch (callType) {
            case CallLog.Calls.INCOMING_TYPE:
                d = context.getResources().getDrawable(R.drawable.caller_ic_call_log_incoming);
                tv.setText(R.string.caller_incoming);
                tv.setTextColor(ContextCompat.getColor(context, R.color.white));
                break;
            case CallLog.Calls.OUTGOING_TYPE:
                d = context.getResources().getDrawable(R.drawable.caller_ic_call_log_outgoing);
                tv.setText(R.string.caller_outgoing);
                tv.setTextColor(ContextCompat.getColor(context, R.color.white));
                break;
            case CallLog.Calls.MISSED_TYPE:
                d = context.getResources().getDrawable(R.drawable.caller_ic_call_log_missed);
                tv.setText(R.string.caller_missed);
                // Missed calls are the only type that takes its own color resource; the other two
                // use white.
                tv.setTextColor(ContextCompat.getColor(context, R.color.callerMissedTextColor));
                break;
        }

        if (d != null) {
            // setCompoundDrawables draws with the bounds as given, so they are set to the icon's
            // minimum size first, or the icon would not show.
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            tv.setCompoundDrawables(d, null, null, null);
        }
    }
}
