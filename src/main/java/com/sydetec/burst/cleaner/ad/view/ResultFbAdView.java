/*
 * Ad view that ResultAdView inflates from its stub for ads of type 2; binding is gated on
 * isAdEnabled, and when that is false bindNativeAd returns false without calling the base binding.
 */
package com.sydetec.burst.cleaner.ad.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.sydetec.ad.DcNativeAd;
import com.sydetec.burst.cleaner.ad.BaseAdView;

public class ResultFbAdView extends BaseAdView {
    public ResultFbAdView(@NonNull Context context) {
        super(context);
    }

    public ResultFbAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ResultFbAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean bindNativeAd(DcNativeAd ad) {
        if (!isAdEnabled()) {
            return false;
        }
        // When enabled, success is whatever BaseAdView's binding reports.
        return super.bindNativeAd(ad);
    }
}
