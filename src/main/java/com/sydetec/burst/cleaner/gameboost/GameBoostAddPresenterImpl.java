/*
 * Builds the list of apps the user can add: launchable installed apps minus those already saved as
 * BoostApp rows. start shows loading, runs the query on the io scheduler and delivers one list on
 * the main thread, then hides loading on completion or error. addApp saves the chosen app, posts
 * it on RxBus for the grid screen, and asks the view to drop it from this list.
 */
package com.sydetec.burst.cleaner.gameboost;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.support.annotation.Nullable;

import com.activeandroid.query.Select;
import com.hwangjr.rxbus.RxBus;
import com.sydetec.burst.cleaner.gameboost.item.AppItem;
import com.sydetec.burst.cleaner.gameboost.model.BoostApp;
import com.sydetec.suandroidbase.statics.analytics.Analytics;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GameBoostAddPresenterImpl implements GameBoostAddContract.GameBoostAddPresenter {
  private GameBoostAddContract.GameBoostAddView view;

  public GameBoostAddPresenterImpl(GameBoostAddContract.GameBoostAddView view) {
    this.view = view;
  }

  @Override public void start() {
    view.showLoading();
    queryUninstalledApps()
        .subscribe(new Observer<List<BoostApp>>() {
          @Override public void onSubscribe(Disposable d) {}

          @Override public void onNext(List<BoostApp> value) {
            deliver(value);
          }

          private void deliver(List<BoostApp> result) {
            view.showApps(result);
          }

          @Override public void onError(Throwable e) {
            // On error showApps is never called, so the list keeps whatever it showed before and
            // only the loading indicator goes away.
            view.hideLoading();
          }

          @Override public void onComplete() {
            view.hideLoading();
          }
        });
  }

  @Override public void close() {
    view.finish();
  }

  @Override public void addApp(BoostApp app) {
    // GameBoostActivity, while registered on the bus, receives this AppItem and appends the app to
    // its grid.
    RxBus.get().post(new AppItem(app));
    Analytics.logAction("game_boost", "add", "game");

    // Persisting the row is what keeps the app out of this list on later queries and makes it
    // appear among the saved apps the grid screen loads.
    app.save();
    view.showAddedApp(app);
  }

  @Nullable @Override public String getLabel() {
    return null;
  }

  private Observable<List<BoostApp>> queryUninstalledApps() {
    // Read once on the calling thread, before subscription, so apps saved after this call are not
    // filtered out by this query.
    final List<BoostApp> installedApps = new Select().from(BoostApp.class).execute();

    return Observable.<List<BoostApp>>create(new ObservableOnSubscribe<List<BoostApp>>() {
      @Override public void subscribe(ObservableEmitter<List<BoostApp>> e) throws Exception {
        List<BoostApp> result = loadInstalledLaunchableApps();

        if (result != null && result.size() > 0) {
          e.onNext(result);
          e.onComplete();
        } else {
          // An empty scan ends the stream with an error, so the observer hides loading without
          // calling showApps.
          e.onError(new Throwable("empty list error"));
        }
      }
    }).flatMap(new Function<List<BoostApp>, ObservableSource<BoostApp>>() {
          @Override public ObservableSource<BoostApp> apply(List<BoostApp> bundles) throws Exception {
            // Splitting the list into single apps lets the filter drop each saved one before
            // toList gathers the survivors into one list, which is empty if every launchable app
            // is already saved.
            return Observable.fromIterable(bundles);
          }
        })
        .filter(new Predicate<BoostApp>() {
          // Keeps an app only if no saved row has the same package name; for example, with saved
          // rows for packages A and B, a scanned app C passes and A is dropped.
          @Override public boolean test(BoostApp boostApp) throws Exception {
            for (BoostApp app : installedApps) {
              if (app.packageName.equals(boostApp.packageName)) {
                return false;
              }
            }
            return true;
          }
        })
        .toList()
        .toObservable()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  private List<BoostApp> loadInstalledLaunchableApps() {
    List<BoostApp> result = new ArrayList<>();

    PackageManager packageManager = view.getContext().getPackageManager();
    List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);

    Intent mainIntent = new Intent(Intent.ACTION_MAIN,
        null);
    mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
    List<ResolveInfo> resolveList = packageManager.queryIntentActivities(mainIntent, 0);
    Set<String> launchablePkgs = new HashSet<>();
    for (ResolveInfo resolveInfo : resolveList) {
      // A set of packages that own a launcher activity turns the membership test below into a
      // constant-time lookup per package.
      launchablePkgs.add(resolveInfo.activityInfo.packageName);
    }

    for (PackageInfo packageInfo : packageInfoList) {
      // Packages without a launcher activity, such as ones offering only services, are skipped.
      if (!launchablePkgs.contains(packageInfo.packageName)) {
        continue;
      }

      BoostApp app = new BoostApp();
      app.appName =
          packageManager.getApplicationLabel(packageInfo.applicationInfo).toString();
      app.packageName = packageInfo.packageName;
      app.versionName = packageInfo.versionName;
      // Icons load here on the io scheduler, because this method is called from inside the
      // observable.
      app.icon = packageInfo.applicationInfo.loadIcon(packageManager);

      result.add(app);
    }

    return result;
  }
}
