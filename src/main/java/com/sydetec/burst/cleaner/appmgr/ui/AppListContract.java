/*
 * Defines the contract between the installed-apps list view and its presenter. The view renders
 * the list, single-row changes, a selection summary and a loading state, and reports whether
 * select mode is on. The presenter handles taps and selection, runs backup, open and uninstall on
 * the selected items, and updates or removes rows by package name.
 */
package com.sydetec.burst.cleaner.appmgr.ui;

import com.sydetec.burst.cleaner.appmgr.AppInfo;
import com.sydetec.burst.cleaner.mvp.presenter.Presenter;
import com.sydetec.burst.cleaner.mvp.view.BaseView;

import java.util.List;

public interface AppListContract {

    interface AppListView extends BaseView<AppItemPresenter> {
        boolean isSelectMode();
        void showItems(List<AppInfo> items);
        void refresh();
        void notifyItemRemoved(int position);
        void notifyItemChanged(int position);
        void showSummary(int appCount, String totalSize);
        void openItem(AppInfo item);

        void setSelectMode(boolean selectMode);

        void showLoading();
        void hideLoading();
    }

    interface AppItemPresenter extends Presenter {
        void toggleItem(AppInfo item);
        boolean selectAll();
        void backup();
        void open();
        void uninstall();
        void updateItem(AppInfo item);
        void removeByPackage(String packageName);
        void clearSelection();
        List<AppInfo> getSelectedItems();
    }
}
