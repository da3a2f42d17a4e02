/*
 * Builds the first-run list of launchable installed apps on an IO thread, preselects a default set
 * for locking, and hands the sorted list to the view on the main thread along with the number of
 * apps preselected. Toggles flip only the in-memory selected flag. getSelectedCount and getItems
 * expose the current list and its selection to the view. Back and protect clicks log an event
 * before telling the view.
 */
package com.sydetec.applocker.mvp.presenter;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.sydetec.applocker.base.AppStatics;
import com.sydetec.applocker.model.LockApp;
import com.sydetec.applocker.mvp.contract.LockListContract;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LockListPresenter implements LockListContract.Presenter {
    private LockListContract.View2 view;
    /**
     * Counts default-locked apps seen while loading. It is reset on each start, and it ignores
     * later toggles.
     */
    private int selectedCount = 0;
    /**
     * Empty until the first load delivers, so getItems and getSelectedCount give an empty list and
     * 0 before then. Each load replaces the list as a whole.
     */
    private List<LockApp> items = new ArrayList<>();

    // packages preselected for locking on first setup
    private static String[] defaultLockedPackages = {
            "com.facebook.katana", "com.whatsapp", "com.facebook.orca",
            "com.snapchat.android", "com.instagram.android", "jp.naver.line.android",
            "com.google.android.gm", "com.google.android.apps.plus", "com.twitter.android",
            "com.android.contacts", "com.android.mms", "com.android.chrome", "com.android.dialer",
            "com.google.android.apps.photos"};

    public LockListPresenter(LockListContract.View2 view) {
        this.view = view;
    }

    @Override
    public void start() {
        // Reset before loading, because loadItems increments it on the IO thread and onComplete
        // reads the total afterwards.
        selectedCount = 0;
        view.showLoading();
        loadItemsObservable().subscribe(
                new Observer<List<LockApp>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<LockApp> applicationInfos) {
                        onItemsLoaded(applicationInfos);
                    }

                    public void onItemsLoaded(List<LockApp> items) {
                        LockListPresenter.this.items = items;
                        view.showItems(LockListPresenter.this.items);
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println(e.toString());
                        // If no launchable app is found, the list stays as it was and the count
                        // shows 0.
                        view.showSelectedCount(0);
                    }

                    @Override
                    public void onComplete() {
                        view.showSelectedCount(selectedCount);
                    }
                });
    }

    @Override
    public void onItemToggled(LockApp item) {
        // Only selected changes here. lockable and privacyApp keep their loaded values, and
        // nothing is saved.
        item.selected = !item.selected;
        view.updateItem(item);
    }

    @Override
    public void onBackPressed() {
        AppStatics.logEvent("applock", "first_enter", "click_back");
        view.finish();
    }

    @Override
    public void onProtectClicked() {
        AppStatics.logEvent("applock", "first_enter", "click_protect");
        view.openProtection();
    }

    @Override
    public int getSelectedCount() {
        // Recounts the current selected flags, so unlike selectedCount it includes toggles.
        // Example: 3 preselected, one unticked and two others ticked gives 4.
        int count = 0;
        for (LockApp info : items) {
            if (info.selected) {
                count++;
            }
        }
        return count;
    }

    @Override
    public List<LockApp> getItems() {
        return items;
    }

    private Observable<List<LockApp>> loadItemsObservable() {
        Observable<List<LockApp>> observable =
                Observable.create(
                        new ObservableOnSubscribe<List<LockApp>>() {
                            @Override
                            public void subscribe(ObservableEmitter<List<LockApp>> e) {
                                List<LockApp> items = loadItems();
                                if (items != null && items.size() > 0) {
                                    e.onNext(items);
                                    e.onComplete();
                                } else {
                                    e.onError(new Throwable("empty list error"));
                                }
                            }
                        });
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private List<LockApp> loadItems() {
        List<LockApp> items = new ArrayList<LockApp>();
        PackageManager pm = view.getContext().getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> launchableIntents = pm.queryIntentActivities(intent, 0);
        Set<String> launchablePackages = new HashSet<>();
        for (ResolveInfo info : launchableIntents) {
            launchablePackages.add(info.activityInfo.packageName);
        }
        for (PackageInfo info : packages) {
            if (!launchablePackages.contains(info.packageName)) {
                continue;
            }
            LockApp applicationInfo = new LockApp();
            applicationInfo.appName = pm.getApplicationLabel(info.applicationInfo).toString();
            applicationInfo.packageName = info.packageName;
            applicationInfo.icon = info.applicationInfo.loadIcon(pm);
            // A default-locked app gets all three flags set and is counted; every other app gets
            // all three cleared.
            if (isDefaultLocked(applicationInfo.packageName)) {
                applicationInfo.selected = true;
                applicationInfo.lockable = true;
                applicationInfo.privacyApp = true;
                selectedCount++;
            } else {
                applicationInfo.selected = false;
                applicationInfo.lockable = false;
                applicationInfo.privacyApp = false;
            }
            items.add(applicationInfo);
        }
        // Sorted by LockApp's own compareTo order, so preselected apps are mixed in with the rest
        // and not grouped.
        Collections.sort(items);
        return items;
    }

    private boolean isDefaultLocked(String packageName) {
        // Any name containing "gallery" matches, such as "com.android.gallery3d". The array
        // entries must match exactly, so "com.whatsapp.w4b" does not match.
        if (packageName.contains("gallery")) {
            return true;
        }
        for (String dp : defaultLockedPackages) {
            if (dp.equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
