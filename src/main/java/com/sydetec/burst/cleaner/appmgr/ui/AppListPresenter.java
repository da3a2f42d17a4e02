/*
 * Drives the installed-apps screen. start scans installed apps off the main thread, marks those
 * that have a matching backup APK by setting isSystem, sorts them and hands the list to the view.
 * The presenter owns the items list and each entry's selected flag, and the selection summary,
 * open, uninstall and backup all read the selection through getSelectedItems. Outside callers
 * change rows by package name through updateItem and removeByPackage, and each change is reported
 * to the view by position.
 */
package com.sydetec.burst.cleaner.appmgr.ui;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.Nullable;

import com.sydetec.burst.cleaner.appmgr.AppInfo;
import com.sydetec.burst.cleaner.appmgr.AppSelection;
import com.sydetec.burst.cleaner.appmgr.BackupDialog;
import com.sydetec.burst.cleaner.utils.FileUtils;
import com.sydetec.burst.cleaner.utils.FormatUtils;
import com.sydetec.common.android.AppLauncher;
import com.sydetec.cleaner.engine.appinfo.AppInfoManager;
import com.sydetec.cleaner.engine.install.AppInstaller;
import com.sydetec.suandroidbase.statics.analytics.Analytics;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppListPresenter implements AppListContract.AppItemPresenter {

    private AppListContract.AppListView view;
    /**
     * Starts empty and is replaced as a whole when loading succeeds; every action reads selection
     * state from these entries.
     */
    private List<AppInfo> items = new ArrayList<>();

    public AppListPresenter(AppListContract.AppListView view) {
        this.view = view;
    }

    @Nullable
    @Override
    public String getLabel() {
        return view.getLabel();
    }

    @Override
    public void start() {
        // The spinner is shown here and hidden in both terminal callbacks, so it stops whether the
        // scan fails or completes.
        view.showLoading();

        // A query that finds no apps ends in onError, which leaves items empty and stops the
        // spinner.
        createLoadObservable().subscribe(new Observer<List<AppInfo>>() {
                    @Override public void onSubscribe(Disposable d) {}

                    @Override public void onNext(List<AppInfo> value) { handleItems(value); }

                    private void handleItems(List<AppInfo> value) {
                        items = value;
                        view.showItems(items);
                    }

                    @Override public void onError(Throwable e) { view.hideLoading(); }

                    @Override public void onComplete() { view.hideLoading(); }
                });
    }

    /**
     * Emits the full list once and then completes, or errors when the scan yields null or no
     * entries; the scan runs on the io scheduler and results arrive on the Android main thread.
     */
    private Observable<List<AppInfo>> createLoadObservable() {
        return Observable.create(new ObservableOnSubscribe<List<AppInfo>>() {
            @Override public void subscribe(ObservableEmitter<List<AppInfo>> s) {
                List<AppInfo> items = queryInstalledApps();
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
     * Scans backups first, then converts each installed app except this app's own package. An app
     * is marked isSystem true when a backup has the same package name and versionCode: an
     * installed app at versionCode 12 matches a backup at 12 but not one at 11.
     */
    private List<AppInfo> queryInstalledApps() {
        List<AppInfo> backedUpItems = scanBackupApks();
        List<AppInfo> list = new ArrayList<>();
        List<com.sydetec.cleaner.engine.appinfo.AppInfo> items = AppInfoManager.getInstance(view.getContext()).getInstalledApps();
        for (com.sydetec.cleaner.engine.appinfo.AppInfo item : items) {
            if (item.getPackageName().equals(view.getContext().getPackageName())) continue;
            AppInfo entry = toAppItem(item);
            for (AppInfo backedUpItem : backedUpItems) {
                if (backedUpItem.packageName.equals(entry.packageName) && backedUpItem.versionCode == entry.versionCode) {
                    entry.isSystem = true;
                    break;
                }
            }
            list.add(entry);
        }

        // Order comes from AppInfo's natural ordering.
        Collections.sort(list);

        return list;
    }


    /**
     * Copies the engine's app record into a UI AppInfo. size is the APK file's length in bytes,
     * versionName gets a "V" prefix, and isSystem starts false until a backup match sets it.
     */
    private AppInfo toAppItem(com.sydetec.cleaner.engine.appinfo.AppInfo item) {
        AppInfo entry = new AppInfo();
        entry.apkPath = item.getApkPath();
        entry.lastUpdateTime = item.getLastUpdateTime();
        entry.firstInstallTime = item.getFirstInstallTime();
        entry.appName = item.getAppName();
        entry.isSystem = false;
        entry.packageName = item.getPackageName();
        entry.size = new File(item.getApkPath()).length();
        entry.versionCode = item.getVersionCode();
        entry.versionName = "V" + item.getVersionName();
        entry.icon = item.getIcon();
        return entry;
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
                // getPackageArchiveInfo leaves the source paths unset, so they are pointed at the
                // archive before the label and icon are loaded from it.
                packageInfo.applicationInfo.sourceDir = FileUtils.getBackupFilePath(apk);
                packageInfo.applicationInfo.publicSourceDir = FileUtils.getBackupFilePath(apk);
                AppInfo entry = new AppInfo();
                entry.apkPath = FileUtils.getBackupFilePath(apk);
                entry.appName = pm.getApplicationLabel(packageInfo.applicationInfo).toString();
                entry.isSystem = true;
                entry.packageName = packageInfo.applicationInfo.packageName;
                entry.size = new File(entry.apkPath).length();
                entry.versionCode = packageInfo.versionCode;
                entry.versionName = "V" + packageInfo.versionName;
                entry.lastUpdateTime = packageInfo.lastUpdateTime;
                entry.firstInstallTime = packageInfo.firstInstallTime;
                entry.icon = packageInfo.applicationInfo.loadIcon(pm);
                list.add(entry);
            }
        }

        return list;
    }

    /**
     * In select mode a tap flips the item's selected flag, refreshes its row and recomputes the
     * summary; outside select mode the item is opened instead.
     */
    @Override
    public void toggleItem(AppInfo item) {
        if (view.isSelectMode()) {
            item.selected = !item.selected;
            // indexOf relies on AppInfo.equals. An item not found in items gets no row refresh and
            // is left out of the summary, because the summary reads only items.
            int position = items.indexOf(item);
            if (position >= 0) {
                view.notifyItemChanged(position);
            }
            // Sums the byte sizes of the selected entries: 1,048,576 and 524,288 give 1,572,864,
            // which FormatUtils.formatSize turns into display text.
            List<AppInfo> selectedItems = getSelectedItems();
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
     * Only switches the view into select mode; it selects no item and always returns true.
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
    public void backup() {
        Analytics.logEvent("app_manager_click_backup", null);

        // The dialog gets the selection as it is now, and the listener marks those entries when
        // the dialog reports that the backup has finished.
        BackupDialog dialog = new BackupDialog(view.getContext(), getSelectedItems());
        dialog.setListener(new BackupDialog.BackupDialogListener() {
            @Override
            public void onBackupFinished() {
                // marked as backed up for backup item
                markAllAsBackedUp();
            }
        });

        dialog.show();
    }

    /**
     * Reads the selection again, so it marks whatever is selected when the callback fires. Each
     * entry is flagged isSystem and deselected, and then select mode is left.
     */
    private void markAllAsBackedUp() {
        List<AppInfo> selectedItems = getSelectedItems();
        for (AppInfo item : selectedItems) {
            item.isSystem = true;
            item.selected = false;
        }

        view.setSelectMode(false);
    }

    @Override
    public void open() {
        Analytics.logEvent("app_manager_click_open", null);

        // Acts on the first selected item only; with no selection nothing happens.
        if (getSelectedItems().isEmpty()) return;
        AppInfo item = getSelectedItems().get(0);
        AppLauncher.launchApp(view.getContext(), item.packageName);
    }

    @Override
    public void uninstall() {
        Analytics.logEvent("app_manager_click_uninstall", null);

        // Acts on the first selected item only: it is uninstalled through AppInstaller and its
        // package is passed to AppSelection.select. With no selection nothing happens.
        if (getSelectedItems().size() > 0) {
            AppInfo item = getSelectedItems().get(0);
            AppInstaller.uninstall(view.getContext(), item.packageName, true);
            AppSelection.select(item.packageName);
        }
    }

    /**
     * Finds the first entry with the same package name, copies only its isSystem flag and
     * refreshes that row; an unknown package changes nothing.
     */
    @Override
    public void updateItem(AppInfo item) {
        for (AppInfo entry : items) {
            if (entry.packageName.equals(item.packageName)) {
                entry.isSystem = item.isSystem;
                view.notifyItemChanged(items.indexOf(entry));
                break;
            }
        }
    }

    /**
     * Removes the first entry for the package, gives the view the position that row had, and
     * recomputes the selection summary from the items that remain.
     */
    @Override
    public void removeByPackage(String packageName) {
        for (AppInfo item : items) {
            if (item.packageName.equals(packageName)) {
                int index = items.indexOf(item);
                items.remove(item);

                view.notifyItemRemoved(index);
                List<AppInfo> selectedItems = getSelectedItems();
                long totalSize = 0;
                for (AppInfo app : selectedItems) {
                    totalSize += app.size;
                }
                view.showSummary(selectedItems.size(), FormatUtils.formatSize(totalSize));
                // Leaving the loop right after the removal stops iteration over the list it just
                // modified, which would otherwise throw ConcurrentModificationException.
                break;
            }
        }
    }

    @Override
    public void clearSelection() {
        for (AppInfo item : items) {
            item.selected = false;
        }
        view.refresh();
    }

    /**
     * Returns a new list of the selected entries in display order, empty when none is selected;
     * later additions to or removals from items do not appear in it.
     */
    @Override
    public List<AppInfo> getSelectedItems() {
        List<AppInfo> selectedItems = new ArrayList<>();
        for (AppInfo item : items) {
            if (item.selected) {
                selectedItems.add(item);
            }
        }

        return selectedItems;
    }
}
