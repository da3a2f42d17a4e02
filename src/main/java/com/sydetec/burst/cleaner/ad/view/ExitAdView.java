/*
 * Ad view for the exit placement: it behaves like BaseAdView except that it reports itself as not
 * dismissible, and inflate builds it from R.layout.ad_exit for ExitAdPlacement.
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

public class ExitAdView extends BaseAdView {

    public ExitAdView(@NonNull Context context) {
        super(context);
    }

    public ExitAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ExitAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean isDismissible() {
        return false;
    }

    public static ExitAdView inflate(ViewGroup parent){
        // The cast throws unless inflate2 returns an ExitAdView for this layout.
        return (ExitAdView) ViewUtils.inflate2(parent, R.layout.ad_exit);
    }
}
