/*
 * Builds the list of user-installed apps with their ignored state and keeps the stored ignore rows
 * in step with the user's toggles. start loads on an IO thread and delivers on the main thread,
 * with showLoading before the work and hideLoading after it. toggleIgnored updates the view first,
 * then saves or deletes the matching stored row.
 */
package com.sydetec.burst.cleaner.notificationcleaner.ignoredapps;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.Nullable;

import com.activeandroid.query.Select;
import com.sydetec.burst.cleaner.model.NotificationIgnoredApp;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class IgnoredAppsPresenterImpl implements IgnoredAppsContract.IgnoredAppsPresenter {

    /**
     * Used both for callbacks and, while loading, for its Context, which supplies the package
     * manager and this app's own package name.
     */
    private IgnoredAppsContract.IgnoredAppsView view;

    public IgnoredAppsPresenterImpl(IgnoredAppsContract.IgnoredAppsView view) {
        this.view = view;
    }

    @Override
    public void start() {
        view.showLoading();
        // Emits at most one list; a null or empty result emits nothing, so showApps is skipped and
        // only hideLoading runs from onComplete.
        Observable.create(new ObservableOnSubscribe<List<NotificationIgnoredApp>>() {
            @Override
            public void subscribe(ObservableEmitter<List<NotificationIgnoredApp>> emitter) throws Exception {
                List<NotificationIgnoredApp> installedApps = loadInstalledApps();
                if (installedApps != null && installedApps.size() > 0) {
                    emitter.onNext(installedApps);
                }
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<NotificationIgnoredApp>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<NotificationIgnoredApp> value) {
                onApps(value);
            }

            public void onApps(List<NotificationIgnoredApp> apps) {
                view.showApps(apps);
            }

            // A loading error ends the spinner the same way completion does; the view is not shown
            // the error.
            @Override
            public void onError(Throwable e) {
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void toggleIgnored(NotificationIgnoredApp app) {
        app.ignored = !app.ignored;
        view.updateApp(app);

        // Items built in loadInstalledApps are new objects rather than the stored rows, so removal
        // looks the row up by package name; executeSingle yields one match, and nothing is deleted
        // when there is none.
        if (app.ignored) {
            app.save();
        } else {
            NotificationIgnoredApp target = new Select().from(NotificationIgnoredApp.class)
                    .where("packageName= ?", app.packageName)
                    .executeSingle();
            if (target != null) {
                target.delete();
            }
        }
    }

    /**
     * Reads every stored ignore row once, then walks the installed packages, skipping this app and
     * system-flagged apps. An entry is marked ignored when a stored row has the same package name;
     * for example, rows {a.b} and installed {a.b, c.d, this app} give [a.b ignored, c.d not
     * ignored].
     */
    private List<NotificationIgnoredApp> loadInstalledApps() {
        List<NotificationIgnoredApp> all = new Select().from(NotificationIgnoredApp.class).execute();

        List<NotificationIgnoredApp> apps = new ArrayList<>();
        final PackageManager pm = view.getContext().getPackageManager();
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        for (PackageInfo packageInfo : packageInfos) {
            String packageName = packageInfo.applicationInfo.packageName;
            if (packageName.equals(view.getContext().getPackageName())) {
                continue;
            }
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            NotificationIgnoredApp app = new NotificationIgnoredApp();
            app.appName = pm.getApplicationLabel(packageInfo.applicationInfo).toString();
            app.packageName = packageName;
            app.ignored = false;
            app.icon = packageInfo.applicationInfo.loadIcon(pm);
            for (NotificationIgnoredApp item : all) {
                if (app.packageName.equals(item.packageName)) {
                    app.ignored = true;
                    break;
                }
            }
            apps.add(app);
        }

        return apps;
    }

    @Nullable
    @Override
    public String getLabel() {
        return "NotificationIgnore";
    }
}
