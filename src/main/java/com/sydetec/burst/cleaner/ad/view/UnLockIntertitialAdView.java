/*
 * BaseAdView subclass with just the three standard view constructors and no inflate helper, so it
 * is built from code or from a layout that names it, and all of its ad behaviour comes from
 * BaseAdView.
 */
package com.sydetec.burst.cleaner.ad.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.sydetec.burst.cleaner.ad.BaseAdView;

public class UnLockIntertitialAdView extends BaseAdView {

    public UnLockIntertitialAdView(@NonNull Context context) {
        super(context);
    }

    public UnLockIntertitialAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UnLockIntertitialAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
