package com.sydetec.burst.cleaner.ignorelist;

import com.sydetec.burst.cleaner.mvp.view.BaseView;

import java.util.List;

public interface IgnoreSelectContract {
    /**
     * The view adds picked apps to storage; the presenter only forwards the pick.
     */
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
         * Called for each app picked on the select screen.
         */
        void onAppAdded(IgnoredApp app);
    }

    interface Presenter extends com.sydetec.burst.cleaner.mvp.presenter.Presenter {
        /**
         * Hands the selected app to the view, which adds it to the ignore list.
         *
         * @param app the app get added to the ignore list
         */
        void removeApp(IgnoredApp app);
    }

}
