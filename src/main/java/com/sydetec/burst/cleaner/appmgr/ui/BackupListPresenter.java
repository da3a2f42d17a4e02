/*
 * Drives the backup-APK screen. start scans the backup directory off the main thread and shows
 * each parseable archive without FLAG_SYSTEM, each one marked isSystem true. The presenter owns
 * the items list and its selected flags, and taps, the selection summary, install and deletion all
 * read the selection from it. Deleting removes files and rows, then posts each deleted entry on
 * RxBus as an AppItemEvent with isSystem cleared.
 */
package com.sydetec.burst.cleaner.appmgr.ui;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.Nullable;
import android.view.View;

import com.hwangjr.rxbus.RxBus;
import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.appmgr.AppInfo;
import com.sydetec.burst.cleaner.appmgr.AppSelection;
import com.sydetec.burst.cleaner.appmgr.model.AppItemEvent;
import com.sydetec.burst.cleaner.utils.FileUtils;
import com.sydetec.burst.cleaner.utils.FormatUtils;
import com.sydetec.burst.cleaner.view.dialog.BaseDialog;
import com.sydetec.cleaner.engine.install.AppInstaller;
import com.sydetec.suandroidbase.statics.analytics.Analytics;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BackupListPresenter implements BackupContract.BackupItemPresenter {
    private final BackupContract.BackupListView view;
    /**
     * Replaced as a whole after a successful scan; rows are removed from it when their backups are
     * deleted.
     */
    private List<AppInfo> items = new ArrayList<>();

    public BackupListPresenter(BackupContract.BackupListView view) {
        this.view = view;
    }

    @Nullable
    @Override
    public String getLabel() {
        return view.getLabel();
    }

    @Override
    public void start() {
        view.showLoading();
        // Success replaces the items. An error, which an empty or missing backup directory also
        // produces, hides the spinner and shows the error state. Completion hides the spinner.
        createLoadObservable().subscribe(
                new Consumer<List<AppInfo>>() {
                    @Override
                    public void accept(List<AppInfo> list) {
                        handleItems(list);
                    }

                    private void handleItems(List<AppInfo> list) {
                        items = list;
                        view.showItems(items);
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable);
                    }

                    private void handleError(Throwable throwable) {
                        view.hideLoading();
                        view.showError();
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Shows a confirmation dialog for the selection taken at this moment; confirming deletes
     * through the listener below, and cancelling only dismisses.
     */
    @Override
    public void deleteSelected() {
        Analytics.logEvent("app_manager_click_delete", null);

        final List<AppInfo> selected = getSelectedItems();
        final BaseDialog dialog = new BaseDialog(view.getContext());
        dialog.setCancelable(true);
        dialog.showTitle(view.getContext().getResources().getString(R.string.backup_delete_title));
        // A single selection names the app in the message; any other count, zero included, uses
        // the generic multi-item message.
        if (selected.size() == 1) {
            dialog.setMessage(view.getContext().getResources().getString(R.string.backup_delete_single_des, selected.get(0).appName));
        } else {
            dialog.setMessageRes(R.string.backup_delete_multi_des);
        }
        dialog.setPositiveText(R.string.lock_ok);
        dialog.setPositiveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each selected file is deleted if it exists and its row removed; a file that
                // cannot be deleted keeps its row. The entry is posted with the backed-up flag
                // cleared so subscribers can update their copy.
                for (AppInfo item : selected) {
                    File file = new File(item.apkPath);
                    if (file.exists() && !file.delete()) {
                        dialog.dismiss();
                        continue;
                    }

                    // The index is read before removal so the view gets the position the row had.
                    int position = items.indexOf(item);
                    items.remove(item);
                    view.notifyItemRemoved(position);
                    view.showSummary(0, "");
                    // isSystem is cleared before posting so listeners see the entry as no longer
                    // backed up; the same instance that was in items is posted.
                    item.isSystem = false;
                    RxBus.get().post(new AppItemEvent(item));
                    view.setSelectMode(false);
                    dialog.dismiss();
                }
            }
        });

        dialog.setNegativeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Builds a new list of the selected entries in display order, empty when nothing is selected.
     */
    private List<AppInfo> getSelectedItems() {
        List<AppInfo> selectedItems = new ArrayList<>();
        for (AppInfo item : items) {
            if (item.selected) {
                selectedItems.add(item);
            }
        }

        return selectedItems;
    }

    /**
     * Emits the scanned list once and then completes, or errors when the scan yields null or
     * nothing; scanning runs on the io scheduler and results arrive on the Android main thread.
     */
    private Observable<List<AppInfo>> createLoadObservable() {
        return Observable.create(new ObservableOnSubscribe<List<AppInfo>>() {
            @Override public void subscribe(ObservableEmitter<List<AppInfo>> s) {
                List<AppInfo> items = scanBackupApks();
                if (items == null || items.size() <= 0) {
                    s.onError(new Throwable("empty list error"));
                } else {
                    s.onNext(items);
                    s.onComplete();
                }
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Lists the backup directory and turns each .apk that the package manager can parse and that
     * lacks FLAG_SYSTEM into an AppInfo with isSystem true. Other files, unparseable archives and
     * system-flagged archives are skipped, and a missing directory gives an empty list.
     */
    private List<AppInfo> scanBackupApks() {
        List<AppInfo> list = new ArrayList<>();
        PackageManager pm = view.getContext().getPackageManager();
        File backupDir = new File(FileUtils.getBackupDir());
        if (backupDir.isDirectory()) {
            String[] children = backupDir.list();
            for (String apk : children) {
                String ext = FileUtils.getFileExtension(apk);
                if (!ext.equals("apk")) continue;
                PackageInfo packageInfo = view.getContext().getPackageManager().
                        getPackageArchiveInfo(FileUtils.getBackupFilePath(apk), PackageManager.GET_ACTIVITIES);
                if (packageInfo == null || (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) continue;
                // point the info at the archive so its label and icon can be loaded
                packageInfo.applicationInfo.sourceDir = FileUtils.getBackupFilePath(apk);
                packageInfo.applicationInfo.publicSourceDir = FileUtils.getBackupFilePath(apk);
                AppInfo entry = new AppInfo();
                // The archive path is kept because install and deletion both act on this file
                // later.
                entry.apkPath = FileUtils.getBackupFilePath(apk);
                entry.appName = pm.getApplicationLabel(packageInfo.applicationInfo).toString();
                entry.isSystem = true;
                entry.packageName = packageInfo.applicationInfo.packageName;
                // Size is the archive's length in bytes and is summed later for the selection
                // summary.
                entry.size = new File(entry.apkPath).length();
                entry.versionCode = packageInfo.versionCode;
                entry.versionName = "V" + packageInfo.versionName;
                entry.icon = packageInfo.applicationInfo.loadIcon(pm);
                list.add(entry);
            }
        }

        return list;
    }

    /**
     * In select mode a tap flips the selected flag, refreshes that row and recomputes the summary;
     * otherwise the item is opened.
     */
    @Override
    public void toggleItem(AppInfo item) {
        if (view.isSelectMode()) {
            item.selected = !item.selected;
            for (int i = 0; i < items.size(); i++) {
                // Compares by identity, so only the exact tapped instance is refreshed, whatever
                // AppInfo.equals does.
                if (items.get(i) == item) {
                    view.notifyItemChanged(i);
                    break;
                }
            }
            List<AppInfo> selectedItems = getSelectedItems();
            // Sums the selected sizes in bytes: 2,000,000 and 3,500,000 give 5,500,000, which is
            // then formatted for display.
            long totalSize = 0;
            for (AppInfo app : selectedItems) {
                totalSize += app.size;
            }

            view.showSummary(selectedItems.size(), FormatUtils.formatSize(totalSize));
        } else {
            view.openItem(item);
        }
    }

    /**
     * Only enters select mode; it selects no item and always returns true.
     */
    @Override
    public boolean selectAll() {
        // init select mode
        if (!view.isSelectMode()) {
            view.setSelectMode(true);
        }

        return true;
    }

    @Override
    public void install() {
        Analytics.logEvent("app_manager_click_install", null);

        // Installs only the first selected item and records its package; with no selection nothing
        // happens.
        if (getSelectedItems().isEmpty()) return;
        AppInfo item = getSelectedItems().get(0);
        // apkPath points into the backup directory, so the install uses the saved archive.
        AppInstaller.install(view.getContext(), item.apkPath);
        AppSelection.select(item.packageName);
    }
}
