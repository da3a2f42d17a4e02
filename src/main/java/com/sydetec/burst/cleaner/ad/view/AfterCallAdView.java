/*
 * Ad view for the after-call screen: it adds nothing to BaseAdView beyond the standard
 * constructors and a static inflate that AfterCallAdPlacement uses to build its view.
 */
package com.sydetec.burst.cleaner.ad.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.ad.BaseAdView;
import com.sydetec.burst.cleaner.view.util.ViewUtils;

public class AfterCallAdView extends BaseAdView {
    public AfterCallAdView(@NonNull Context context) {
        super(context);
    }

    public AfterCallAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AfterCallAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static AfterCallAdView inflate(ViewGroup parent){
        // Fails with ClassCastException unless the view inflate2 returns for
        // R.layout.ad_after_call is an AfterCallAdView.
        return (AfterCallAdView) ViewUtils.inflate2(parent, R.layout.ad_after_call);
    }
}
