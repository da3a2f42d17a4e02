/*
 * Ad view for the splash screen: the three constructors just forward to BaseAdView, so it can be
 * built in code or from XML, and all ad logic is inherited.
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

public class AdSplashView extends BaseAdView {

    public AdSplashView(@NonNull Context context) {
        super(context);
    }

    public AdSplashView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdSplashView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static AdSplashView inflate(ViewGroup parent) {
        // The cast throws ClassCastException unless inflate2 returns an AdSplashView for
        // R.layout.ad_splash.
        return (AdSplashView) ViewUtils.inflate2(parent, R.layout.ad_splash);
    }
}
