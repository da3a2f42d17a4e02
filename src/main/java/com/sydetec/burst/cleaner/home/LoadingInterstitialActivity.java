/*
 * Opens a full-screen loading page and finishes it on request from elsewhere. A static weak handle
 * to the live instance connects the two: start launches the page, onCreate records it, dismiss
 * finishes whatever instance is recorded, and onDestroy clears the handle. The weak handle lets
 * code close the page without holding a reference to it.
 */
package com.sydetec.burst.cleaner.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.base.BaseActivity;

import java.lang.ref.WeakReference;

/**
 * Loading screen shown in front of the interstitial; HomeActivity closes it with dismiss just
 * before the ad shows.
 */
public class LoadingInterstitialActivity extends BaseActivity {
    /**
     * This is null or empty when no page is showing, and the weak reference keeps the static field
     * from holding a destroyed activity.
     */
    private static WeakReference<LoadingInterstitialActivity> current;

    public static void start(@NonNull Context context) {
        Intent intent = new Intent(context, LoadingInterstitialActivity.class);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // startActivity fails.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void dismiss(@NonNull Context context) {
        LoadingInterstitialActivity activity = current != null ? current.get() : null;
        // The call does nothing when no page exists or the page is already finishing, so calling
        // it twice is harmless.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading_interstitial);
        current = new WeakReference<>(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer instance may already have replaced the handle, so it is cleared only while it
        // still points here; otherwise the newer page would become impossible to dismiss.
        if (current != null && current.get() == this) {
            current = null;
        }
    }

    @Override
    protected void goBack(boolean isBackKey) {
        // the ad follows in a moment; Back does not leave the loading screen
    }

    @Override
    protected boolean shouldSkipBaseLayout() {
        return true;
    }
}
