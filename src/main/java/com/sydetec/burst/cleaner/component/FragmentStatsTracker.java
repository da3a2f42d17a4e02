/*
 * Sends page-view analytics for one fragment, which forwards its onResume and onPause calls here.
 * onResume tracks the page every time the fragment is attached to an activity. reportOnce tracks
 * it at most once until resetReported is called, and only while the fragment is visible.
 */
package com.sydetec.burst.cleaner.component;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.sydetec.suandroidbase.statics.analytics.Analytics;

public final class FragmentStatsTracker {
    private final String pageName;
    /**
     * While true, reportOnce sends nothing; its starting value comes from the constructor flag.
     */
    private boolean reported = false;
    private boolean visible = false;
    private Fragment fragment;

    public FragmentStatsTracker(Fragment fragment, boolean hasReportedWhenCreate, @Nullable String name) {
        this.reported = hasReportedWhenCreate;
        this.pageName = name;
        this.fragment = fragment;
    }

    public void onResume() {
        visible = true;
        if (this.fragment.getActivity() != null) {
            Analytics.trackPage(fragment.getActivity(), pageName);
        }
    }

    public void onPause() {
        visible = false;
    }

    /**
     * Sets reported even when nothing was sent because the fragment was hidden or detached, so a
     * call made while invisible uses up the one report.
     */
    public void reportOnce() {
        if (visible) {
            if (!reported) {
                if (this.fragment.getActivity() != null) {
                    Analytics.trackPage(fragment.getActivity(), pageName);
                }
            }
        }
        reported = true;
    }

    public void resetReported() {
        reported = false;
    }

}
