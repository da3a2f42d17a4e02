/*
 * Loads the saved boost apps for the grid screen and handles its actions. On the first start ever
 * it shows a guide dialog. On any start before the import has succeeded, it seeds the database
 * with installed launchable apps listed in the game.json asset. Saved rows are then read on the io
 * scheduler, given icons from PackageManager, and delivered on the main thread. Removing an app
 * deletes its row, adding one opens GameBoostAddActivity, and launching one opens
 * GameBoostLaunchActivity with its package name.
 */
package com.sydetec.burst.cleaner.gameboost;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.support.annotation.Nullable;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Select;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.sydetec.burst.cleaner.gameboost.model.BoostApp;
import com.sydetec.burst.cleaner.utils.FileUtils;
import com.sydetec.burst.cleaner.view.dialog.GameBoostGuideDialog;
import com.sydetec.suandroidbase.statics.analytics.Analytics;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GameBoostPresenterImpl implements GameBoostContract.GameBoostPresenter {
    private GameBoostContract.GameBoostView view;

    public GameBoostPresenterImpl(GameBoostContract.GameBoostView view) {
        this.view = view;
    }

    @Override
    public void start() {
        // isHintDialogShown also sets the flag, so this test is false only on the first start ever
        // and the dialog appears once.
        if(GameBoostPrefs.isHintDialogShown() == false) {
            showHintDialog();
        }

        view.showLoading();
        queryBoostApps()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<BoostApp>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<BoostApp> value) {
                        deliver(value);
                    }

                    private void deliver(List<BoostApp> result) {
                        view.showApps(result);
                    }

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

    @Nullable
    @Override
    public String getLabel() {
        return null;
    }

    @Override
    public void close() {
        view.finish();
    }

    @Override public void addApp() {
        // The chosen app comes back through GameBoostAddPresenterImpl, which saves it and posts it
        // on RxBus to GameBoostActivity.
        Analytics.logAction("game_boost", "add", null);
        GameBoostAddActivity.start(view.getContext());
    }

    @Override public void openApp(BoostApp app) {
        // Finds the stored row by package name; if none exists nothing is deleted, but the view is
        // still told to remove the app.
        BoostApp existedApp = new Select().from(BoostApp.class)
                .where("packageName = ?", app.packageName).executeSingle();
        if (existedApp != null) {
            existedApp.delete();
        }

        // GameBoostActivity handles this by taking the app out of its adapter.
        view.showAddedApp(app);
    }

    @Override public void launchApp(BoostApp app) {
        Analytics.logAction("game_boost", "app", "click");
        GameBoostLaunchActivity.start(view.getContext(), app.packageName);
    }

    private Observable<List<BoostApp>> queryBoostApps() {
        return Observable.<List<BoostApp>>create(new ObservableOnSubscribe<List<BoostApp>>() {
            @Override
            public void subscribe(ObservableEmitter<List<BoostApp>> e) throws Exception {
                // The flag is set only after the import, so a failed import is retried on the next
                // start.
                if(!GameBoostPrefs.isInitialized()) {
                    importDefaultApps();
                    GameBoostPrefs.setInitialized();
                }
                // Reads every saved row, including any just written by the import.
                List<BoostApp> result = new Select().from(BoostApp.class).execute();
                final PackageManager pm = view.getContext().getPackageManager();
                for(BoostApp app: result) {
                    // Icons load per app; a package that is no longer installed keeps its row and
                    // is still delivered, only without a freshly loaded icon.
                    try {
                        app.icon = view.getContext().getPackageManager().getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).loadIcon(pm);
                    } catch (PackageManager.NameNotFoundException e1) {
                        e1.printStackTrace();
                    }
                }

                if (result != null && result.size() > 0) {
                    e.onNext(result);
                    e.onComplete();
                } else {
                    // With no saved rows the stream errors, so only hideLoading runs and showApps
                    // is not called.
                    e.onError(new Throwable("empty list error"));
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void importDefaultApps() {
        String json = FileUtils.readAssetText("game.json", view.getContext());
        Type type = new TypeToken<List<GameConfigEntry>>() {}.getType();
        // Gson maps each array element of the asset to a GameConfigEntry holding one package name.
        List<GameConfigEntry> config = new Gson().fromJson(json, type);

        List<BoostApp> result = new ArrayList<>();

        PackageManager packageManager = view.getContext().getPackageManager();
        List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);

        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> resolveList = packageManager.queryIntentActivities(mainIntent, 0);
        Set<String> launchablePkgs = new HashSet<>();
        for (ResolveInfo resolveInfo : resolveList) {
            launchablePkgs.add(resolveInfo.activityInfo.packageName);
        }

        for (PackageInfo packageInfo : packageInfoList) {
            // Only packages with a launcher activity are considered, the same test
            // GameBoostAddPresenterImpl uses.
            if (!launchablePkgs.contains(packageInfo.packageName)) {
                continue;
            }

            BoostApp app = new BoostApp();
            app.appName = packageManager.getApplicationLabel(packageInfo.applicationInfo).toString();
            app.packageName = packageInfo.packageName;
            app.versionName = packageInfo.versionName;
            app.icon = packageInfo.applicationInfo.loadIcon(packageManager);

            // Keeps the app if any config entry has the same package name; for example, with
            // config entries for X and Y and installed launchable apps X and Z, only X is saved.
            for(GameConfigEntry entry: config) {
                if (app.packageName.equals(entry.packageName)) {
                    result.add(app);
                    break;
                }
            }
        }

        // Saving inside one transaction commits all rows together; if a save throws,
        // setTransactionSuccessful is skipped, endTransaction rolls the rows back, and the
        // exception leaves subscribe before the initialized flag is set.
        ActiveAndroid.beginTransaction();
        try {
            for (BoostApp app: result) {
                app.save();
            }
            ActiveAndroid.setTransactionSuccessful();
        }
        finally {
            ActiveAndroid.endTransaction();
        }
    }

    private void showHintDialog() {
        // Built with the view's context, which GameBoostActivity supplies as itself.
        GameBoostGuideDialog dialog = new GameBoostGuideDialog(view.getContext());
        dialog.show();
    }

    /**
     * An inner class filled in by Gson reflection; entries are compared with installed package
     * names by exact string equality.
     */
    private class GameConfigEntry {
        // JSON key read from game.json
        @SerializedName("a")
        String packageName;
    }
}
