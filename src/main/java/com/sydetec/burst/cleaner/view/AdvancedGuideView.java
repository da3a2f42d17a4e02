package com.sydetec.burst.cleaner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.sydetec.burst.cleaner.R;

/**
 * Bubble pointing at the Advanced tab (view_advanced_guide); Home shows it once after the first
 * scan and hides it when tapped or when the tab is opened.
 */
public class AdvancedGuideView extends FrameLayout {
    public AdvancedGuideView(Context context) {
        this(context, null);
    }

    public AdvancedGuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdvancedGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_advanced_guide, this, true);
    }
}
