package com.sydetec.burst.cleaner.ignorelist;

/**
 * This is to forward click events from viewadapter/viewholder to executor
 */
public class IgnoreItemListener {
    IgnoreSelectContract.Presenter presenter;

    /**
     * Bound to rows of the select screen; here removeApp adds the app to the ignore list.
     */
    public IgnoreItemListener(IgnoreSelectContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public void onRemoveClick(IgnoredApp app) {
        presenter.removeApp(app);
    }
}
