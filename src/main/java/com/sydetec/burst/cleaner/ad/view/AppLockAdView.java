/*
 * Ad view returned by AppLockAdPlacement: its constructors forward to BaseAdView unchanged, and
 * inflate builds it from R.layout.ad_unlock, so changes to ad behaviour belong in the base class.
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

public class AppLockAdView extends BaseAdView {
    public AppLockAdView(@NonNull Context context) {
        super(context);
    }

    public AppLockAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AppLockAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static AppLockAdView inflate(ViewGroup parent) {
        // The cast holds only when inflate2 returns an AppLockAdView for this layout.
        return (AppLockAdView) ViewUtils.inflate2(parent, R.layout.ad_unlock);
    }
}
