package com.sydetec.burst.cleaner.ignorelist;

/**
 * This is to forward click events from viewadapter/viewholder to executor
 */
public class IgnoreRemoveListener {
    IgnoreListContract.Presenter presenter;

    /**
     * Bound to rows of the ignore-list screen; a click asks the presenter, which confirms before
     * removing.
     */
    public IgnoreRemoveListener(IgnoreListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public void onRemoveClick(IgnoredApp app) {
        presenter.removeApp(app);
    }
}
