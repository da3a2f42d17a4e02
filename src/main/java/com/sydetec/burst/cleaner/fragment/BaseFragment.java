/*
 * Base for the app's fragments: subclasses supply their view through createView, and the base
 * keeps it in rootView. Between onStart and onStop it registers a back-press callback with the
 * hosting BaseActivity that routes presses to onBackPressed. When needsTracking is overridden to
 * return true, a lazily built FragmentStatsTracker is resumed and paused with the fragment;
 * otherwise a non-empty label is logged as a page view on each resume.
 */
package com.sydetec.burst.cleaner.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sydetec.burst.cleaner.base.BaseActivity;
import com.sydetec.burst.cleaner.common.LabelProvider;
import com.sydetec.burst.cleaner.component.FragmentStatsTracker;
import com.sydetec.suandroidbase.statics.PageStatics;

public abstract class BaseFragment extends Fragment implements LabelProvider {

    private FragmentStatsTracker tracker;
    protected View rootView;

    /**
     * Ignores whether the press came from the back key and passes onBackPressed's result back to
     * the activity unchanged.
     */
    private BaseActivity.BackListener backPressCallback = new BaseActivity.BackListener() {
        @Override
        public boolean handleBack(boolean fromBackKey) {
            return onBackPressed();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (needsTracking()) {
            ensureTracker();
        }
    }

    /**
     * Builds the tracker on first use, so callers that run while needsTracking is false, such as
     * the visibility callbacks, still find one.
     */
    private void ensureTracker() {
        if (tracker == null) {
            tracker = createTracker();
        }
    }

    /**
     * The label is read once, when the tracker is built, so getLabel must already return its final
     * value by then.
     */
    protected FragmentStatsTracker createTracker() {
        return new FragmentStatsTracker(this, true, getLabel());
    }

    /**
     * The cast assumes the host is a BaseActivity; any other host throws ClassCastException here
     * and again in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((BaseActivity) getActivity()).addBackListener(backPressCallback);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (needsTracking()) {
            ensureTracker();
            tracker.onResume();
        }

        if (!TextUtils.isEmpty(getLabel())) {
            if (getActivity() != null) {
                // Pages that use a tracker are not logged here.
                if (!needsTracking()) {
                    PageStatics.logPageView(getActivity(), getLabel());
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (needsTracking()) {
            ensureTracker();
            tracker.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        ((BaseActivity) getActivity()).removeBackListener(backPressCallback);
    }

    /**
     * Final so that every view passes through rootView; subclasses override createView instead.
     */
    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = createView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Nullable
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onBecomeVisible();
        } else {
            onBecomeHidden();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onBecomeVisible();
        } else {
            onBecomeHidden();
        }
    }

    /**
     * Runs whatever needsTracking returns, so a fragment that does not track still gets a tracker
     * once a pager or show/hide changes its visibility.
     */
    public void onBecomeVisible() {
        ensureTracker();
        tracker.onResume();
    }

    public void onBecomeHidden() {
        ensureTracker();
        tracker.onPause();
    }

    public boolean onBackPressed() {
        return false;
    }

    protected boolean needsTracking() {
        return false;
    }
}
