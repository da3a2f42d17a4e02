/*
 * Finds installed packages not yet stored in the ignore table and hands them to the view. The
 * database and PackageManager work runs on an IO thread, and the callbacks run on the main thread.
 * An empty result is emitted as an error, so showApps is not called and only the loading indicator
 * is hidden. Picking an app is passed straight to the view's onAppAdded, which does the saving.
 */
package com.sydetec.burst.cleaner.ignorelist;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.Nullable;

import com.activeandroid.query.Select;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class IgnoreSelectPresenter implements IgnoreSelectContract.Presenter {
    private IgnoreSelectContract.View2 view;


    public IgnoreSelectPresenter(IgnoreSelectContract.View2 view) {
        this.view = view;
    }

    //----------------------------------------  life cycle  ------------------------------------------------
    @Override
    public void start() {
        view.showLoading();
        // Each call to start builds a new observable and queries again. The Disposable is not
        // kept.
        loadInstalledApps().subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object value) {
                // The raw Observer receives Object, so the cast restores the emitted list type.
                handleApps((List<IgnoredApp>) value);
            }

            private void handleApps(List<IgnoredApp> apps) {
                view.showApps(apps);
            }

            @Override
            public void onError(Throwable e) {
                // An empty result also ends up here, so the view keeps whatever list it already
                // showed.
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                // emitted complete
                view.hideLoading();
            }
        });
    }

    /**
     * Nothing is stored here. The view saves the app and removes its row.
     */
    @Override
    public void removeApp(IgnoredApp app) {
        // 1. notify activity to add the specified app to ignored lists
        // 2. notify activity to display animations and returning the item to UI
        view.onAppAdded(app);
    }

    @Nullable
    @Override
    public String getLabel() {
        return "ignore_list_select";
    }

    //--------------------------------------- observable ------------------------------------------------
    private Observable<List<IgnoredApp>> loadInstalledApps() {
        // A new observable is created on every call, unlike the field observables in
        // IgnoreListPresenter.
        return Observable.create(
                new ObservableOnSubscribe<List<IgnoredApp>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<IgnoredApp>> e) {
                        List<IgnoredApp> apps = queryUnignoredApps();
                        if (apps != null && apps.size() > 0) {
                            e.onNext(apps);
                            e.onComplete();
                        } else {
                            e.onError(new Throwable("empty list error"));
                        }
                    }
                }
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

//--------------------------------------- non-ui logic ----------------------------------------------

    private List<IgnoredApp> queryUnignoredApps() {
        // Every stored row is read, default and custom, so both kinds are excluded below.
        List<IgnoredApp> ignoredApps = new Select()
                .from(IgnoredApp.class)
                .execute();

        List<IgnoredApp> unignoredApps = new ArrayList<>();

        PackageManager pm = view.getContext().getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);

        // Each installed package is checked by a linear scan over the ignored rows. For example,
        // 200 packages and 30 ignored rows take up to 6000 comparisons.
        for (PackageInfo info : packages) {
            String pn = info.applicationInfo.packageName;
            boolean isInIgnoredList = false;

            for (IgnoredApp ignoredApp : ignoredApps) {
                // Apps are matched by package name only.
                if (ignoredApp.packageName.equals(pn)) {
                    isInIgnoredList = true;
                    break;
                }
            }

            // skip ignored apps and this app itself
            if (!isInIgnoredList && !pn.equals(view.getContext().getPackageName())) {
                // New apps are unsaved models marked non-default, and their system flag is copied
                // from FLAG_SYSTEM.
                IgnoredApp app = new IgnoredApp();
                if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    app.isSystemApp = true;
                } else {
                    app.isSystemApp = false;
                }
                app.isDefaultApp = false;
                app.appName = pm.getApplicationLabel(info.applicationInfo).toString();
                app.packageName = pn;
                // The icon is loaded here on the IO thread, since it is not a column.
                app.icon = info.applicationInfo.loadIcon(pm);

                unignoredApps.add(app);
            }
        }
        return unignoredApps;
    }

}
