/*
 * List preference that restyles its row each time the framework binds it: after the default
 * binding fills the view, it overrides the row background and the title and summary text colors.
 */
package com.sydetec.burst.cleaner.view.preferences;

import android.content.Context;
import android.graphics.Color;
import android.preference.ListPreference;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.sydetec.burst.cleaner.OptimizeApplication;
import com.sydetec.burst.cleaner.R;

public class MyListPreference extends ListPreference {
    public MyListPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListPreference(Context context) {
        super(context);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        view.setBackgroundColor(Color.parseColor("#0cffffff"));

        TextView titleView = view.findViewById(android.R.id.title);
        TextView summaryView = view.findViewById(android.R.id.summary);

        // The title color comes from a color resource resolved through OptimizeApplication's app
        // context, while the background and summary colors are parsed from fixed strings on every
        // bind.
        titleView.setTextColor(ContextCompat.getColor(OptimizeApplication.getAppContext(), R.color.white));
        summaryView.setTextColor(Color.parseColor("#66ffffff"));
    }
}
