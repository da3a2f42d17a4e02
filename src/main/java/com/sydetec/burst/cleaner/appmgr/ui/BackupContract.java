/*
 * Defines the contract between the backup-APK list view and its presenter. The view shows the
 * list, row changes, a summary, a loading state and an error state, and reports whether select
 * mode is on. The presenter handles taps, entering select mode, and installing or deleting the
 * selected backups.
 */
package com.sydetec.burst.cleaner.appmgr.ui;

import com.sydetec.burst.cleaner.appmgr.AppInfo;
import com.sydetec.burst.cleaner.mvp.presenter.Presenter;
import com.sydetec.burst.cleaner.mvp.view.BaseView;

import java.util.List;

public interface BackupContract {

    interface BackupListView extends BaseView<BackupItemPresenter> {
        void setSelectMode(boolean selectMode);
        void showItems(List<AppInfo> items);
        void notifyItemChanged(int position);
        void showSummary(int appCount, String totalSize);
        void openItem(AppInfo item);

        boolean isSelectMode();
        void notifyItemRemoved(int position);
        void showLoading();
        void hideLoading();
        void showError();
    }

    interface BackupItemPresenter extends Presenter {
        void toggleItem(AppInfo item);

        boolean selectAll();

        void install();

        void deleteSelected();
    }
}
