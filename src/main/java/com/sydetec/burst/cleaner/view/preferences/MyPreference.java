/*
 * Plain preference with the same restyling as the list and switch variants: onBindView lets the
 * framework bind first, then replaces the background and text colors.
 */
package com.sydetec.burst.cleaner.view.preferences;

import android.content.Context;
import android.graphics.Color;
import android.preference.Preference;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.sydetec.burst.cleaner.OptimizeApplication;
import com.sydetec.burst.cleaner.R;

public class MyPreference extends Preference {
    public MyPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyPreference(Context context) {
        super(context);
    }

    @Override
    protected void onBindView(View view) {
        // Runs first so the framework has filled in the title and summary views before the colors
        // below are applied over its default styling.
        super.onBindView(view);
        view.setBackgroundColor(Color.parseColor("#0cffffff"));

        TextView titleView = view.findViewById(android.R.id.title);
        TextView summaryView = view.findViewById(android.R.id.summary);

        titleView.setTextColor(ContextCompat.getColor(OptimizeApplication.getAppContext(), R.color.white));
        summaryView.setTextColor(Color.parseColor("#66ffffff"));
    }
}
