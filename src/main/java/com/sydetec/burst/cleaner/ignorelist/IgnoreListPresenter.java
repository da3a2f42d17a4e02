/*
 * Loads the ignore list on an IO thread in two parts: user-added apps from the database, then
 * default apps. Default apps come from the database, or from the installed system packages when
 * none are stored yet. Both sources feed the shared apps field through the one observer in start.
 * The merged list goes to the view on the main thread, and loading is hidden on either completion
 * or error. Removing an app first asks for confirmation in a dialog, and a yes passes the app to
 * the view's onAppRemoved.
 */
package com.sydetec.burst.cleaner.ignorelist;

import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Select;
import com.sydetec.burst.cleaner.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class IgnoreListPresenter implements IgnoreListContract.Presenter {
    private IgnoreListContract.View2 view;
    /**
     * The list is not cleared before loading, so each call to start appends to what is already
     * here.
     */
    private List<IgnoredApp> apps = new ArrayList<>();

    public IgnoreListPresenter(IgnoreListContract.View2 view) {
        this.view = view;
    }

//----------------------------------------  life cycle  ------------------------------------------------
    @Override
    public void start() {
        // hideLoading is called in both onComplete and onError, so the indicator stops on every
        // outcome.
        view.showLoading();
        // Custom apps are delivered before default ones, as the adapter expects. An empty default
        // list ends in onError, which still shows the custom apps.
        Observable.concat(customAppsObservable, defaultAppsObservable)
                .subscribe(
                        new Observer() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            @SuppressWarnings("unchecked")
                            public void onNext(Object value) {
                                // The raw Observer receives Object, so the cast restores the list
                                // type that both observables emit.
                                addApps((List<IgnoredApp>) value);
                            }

                            @Override
                            public void onError(Throwable e) {
                                System.out.println("error:"+e.toString());
                                // This also runs if the custom source fails. In that case concat
                                // never subscribes to the default source, and an empty list is
                                // shown.
                                view.showApps(apps);
                                view.hideLoading();
                            }

                            @Override
                            public void onComplete() {
                                // emitted complete
                                // All observables completed, display results
                                view.showApps(apps);
                                view.hideLoading();
                            }

                            private void addApps(List<IgnoredApp> list) {
                                apps.addAll(list);
                            }
                        }
                );
    }

    @Override
    public void removeApp(final IgnoredApp app) {
        // 0. show hint
        AlertDialog.Builder builder= new AlertDialog.Builder(this.view.getContext(), R.style.MyDialogTheme);
        // The dialog is built from the view's context. Nothing changes until the user confirms,
        // and cancel only dismisses.
        builder.setMessage(R.string.ignore_remove_hint);
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Only the view is told about the removal. The presenter's apps field still holds
                // the app.
                dialogInterface.dismiss();
                // notify view to update & animate
                view.onAppRemoved(app);
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).show();


    }

    @Nullable
    @Override
    public String getLabel() {
        return "ignore_list";
    }

    //-------------------------------------  observables ----------------------------------------------------
    private Observable<List<IgnoredApp>> defaultAppsObservable = Observable.create(new ObservableOnSubscribe<List<IgnoredApp>>() {
        // This field initializer runs before the constructor body. It is safe only because view is
        // read inside subscribe, which runs later, when start subscribes.
        @Override
        public void subscribe(ObservableEmitter<List<IgnoredApp>> e) {
            // Default apps are rows whose isDefaultApp column is stored as 1.
            List<IgnoredApp> apps = new Select()
                    .from(IgnoredApp.class)
                    .where("isDefaultApp = ?", 1)
                    .execute();
            // With nothing stored, the system apps are read from PackageManager and saved. Later
            // loads then take the else branch and only need icons.
            if (apps == null || apps.size() <= 0) {
                // load from PackageManager
                apps = loadDefaultApps();
                // The saves commit together, and only because setTransactionSuccessful is called
                // before endTransaction.
                ActiveAndroid.beginTransaction();
                for (IgnoredApp app : apps) {
                    app.isDefaultApp = true;
                    app.save();
                }
                ActiveAndroid.setTransactionSuccessful();
                ActiveAndroid.endTransaction();
            } else {
                // load icons
                for (IgnoredApp app : apps) {
                    try {
                        // Icons are not stored in the table, so they are reloaded from the
                        // installed package each time. A package that is no longer installed logs
                        // the exception, keeps a null icon and stays in the list.
                        app.icon = view.getContext().getPackageManager().getPackageInfo(app.packageName, 0).applicationInfo.loadIcon(view.getContext().getPackageManager());
                    } catch (PackageManager.NameNotFoundException e1) {
                        e1.printStackTrace();
                    }
                }
            }
            if (apps.size() > 0) {
                e.onNext(apps);
                e.onComplete();
            } else {
                e.onError(new Throwable("empty list error"));
            }
        }
    }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());


    /**
     * Unlike the default source, an empty result just completes without emitting, so concat moves
     * on to the default apps.
     */
    private Observable<List<IgnoredApp>> customAppsObservable = Observable.create(new ObservableOnSubscribe<List<IgnoredApp>>() {
        @Override
        public void subscribe(ObservableEmitter<List<IgnoredApp>> e) {
            List<IgnoredApp> apps = loadCustomApps();
            if (apps != null && apps.size() > 0) {
                e.onNext(apps);
            }
            e.onComplete();
        }
    }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());

    //--------------------------------------- non-ui logic ----------------------------------------------
    private List<IgnoredApp> loadDefaultApps() {
        // Every installed package flagged FLAG_SYSTEM becomes an app marked both system and
        // default. Nothing is saved here; the caller saves.
        List<IgnoredApp> apps = new ArrayList<>();

        PackageManager pm = view.getContext().getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);

        for (PackageInfo info : packages) {
            String pn = info.applicationInfo.packageName;
            // skip 3rd party apps
            if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                continue;
            }
            IgnoredApp app = new IgnoredApp();
            app.isSystemApp = true;
            app.isDefaultApp = true;
            app.appName = pm.getApplicationLabel(info.applicationInfo).toString();
            app.packageName = pn;
            app.icon = info.applicationInfo.loadIcon(pm);

            apps.add(app);
        }
        return apps;
    }

    private List<IgnoredApp> loadCustomApps() {
        // Custom apps are rows with isDefaultApp stored as 0, the value IgnoreSelectPresenter
        // gives every app it offers.
        List<IgnoredApp> apps = new Select()
                .from(IgnoredApp.class)
                .where("isDefaultApp = ?", 0)
                .execute();

        // load icons
        for (IgnoredApp app : apps) {
            try {
                // This is the same icon reload as for stored default apps. A missing package
                // leaves icon null.
                app.icon = view.getContext().getPackageManager().getPackageInfo(app.packageName, 0).applicationInfo.loadIcon(view.getContext().getPackageManager());
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return apps;
    }
}
