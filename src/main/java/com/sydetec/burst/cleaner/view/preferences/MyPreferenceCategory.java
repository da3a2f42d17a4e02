/*
 * Preference category that uses a custom header layout only when built through the two-argument
 * constructor, which XML inflation calls; the other constructors keep the platform's default
 * category layout.
 */
package com.sydetec.burst.cleaner.view.preferences;

import android.content.Context;
import android.preference.PreferenceCategory;
import android.util.AttributeSet;

import com.sydetec.burst.cleaner.R;

public class MyPreferenceCategory extends PreferenceCategory {
    public MyPreferenceCategory(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyPreferenceCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(R.layout.preference_category_layout);
    }

    public MyPreferenceCategory(Context context) {
        super(context);
    }
}
