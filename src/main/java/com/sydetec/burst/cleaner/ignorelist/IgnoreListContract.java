package com.sydetec.burst.cleaner.ignorelist;

import com.sydetec.burst.cleaner.mvp.view.BaseView;

import java.util.List;

public interface IgnoreListContract {
    interface View2 extends BaseView<Presenter> {
        /**
         * If the {@link #showLoading()} functions as display loading indicator.
         * {@link #hideLoading()} will help hide the indicator.
         * You must call {@link #hideLoading()} anyway if you call {@link #showLoading()}
         */
        void showLoading();
        void hideLoading();

        void showApps(List<IgnoredApp> apps);
        /**
         * Called only after the user confirms removal in the presenter's dialog.
         */
        void onAppRemoved(IgnoredApp app);
    }

    interface Presenter extends com.sydetec.burst.cleaner.mvp.presenter.Presenter {
        /**
         * Shows a confirmation dialog; the view is told only on confirmation.
         */
        void removeApp(IgnoredApp app);
    }

}
