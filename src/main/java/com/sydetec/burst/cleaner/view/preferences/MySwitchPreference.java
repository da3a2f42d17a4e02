/*
 * Switch preference that, on each bind, lets the platform bind its text and switch widget, then
 * overrides the row background and the title and summary colors to match the other custom
 * preferences.
 */
package com.sydetec.burst.cleaner.view.preferences;

import android.content.Context;
import android.graphics.Color;
import android.preference.SwitchPreference;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.sydetec.burst.cleaner.OptimizeApplication;
import com.sydetec.burst.cleaner.R;

public class MySwitchPreference extends SwitchPreference {
    public MySwitchPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MySwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySwitchPreference(Context context) {
        super(context);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        view.setBackgroundColor(Color.parseColor("#0cffffff"));

        TextView titleView = view.findViewById(android.R.id.title);
        TextView summaryView = view.findViewById(android.R.id.summary);

        // Only the text and background colors change here; the switch widget bound by the
        // superclass keeps its own styling.
        titleView.setTextColor(ContextCompat.getColor(OptimizeApplication.getAppContext(), R.color.white));
        summaryView.setTextColor(Color.parseColor("#66ffffff"));
    }
}
