/*
 * Drives a BoostView through a load-then-clean cycle. start() subscribes to processLoader, which
 * scans running processes minus the ignore list on an io thread and hands the list to the view on
 * the main thread, where it is stored in processes and totalCount. cleanUp() then replays that
 * stored list one item every 400 ms, adding each to the view with an "n/total" text and a
 * percentage. Both methods fall back to showResult(true): start() when the throttle reports a
 * recent clean, and cleanUp() when no list was loaded.
 */
package com.sydetec.burst.cleaner.process;

import android.support.annotation.Nullable;

import com.activeandroid.query.Select;
import com.sydetec.burst.cleaner.ignorelist.IgnoredApp;
import com.sydetec.cleaner.engine.process.AppCacheInfo;
import com.sydetec.cleaner.engine.process.ProcessScanner;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implementations of presenter of process clean view.
 */
public class CleanPresenterImpl implements BoostContract.BoostPresenter {

    private BoostContract.BoostView view;
    /**
     * total count of processes to clean
     */
    private int totalCount = 0;
    /**
     * count of cleaned processes
     */
    private int cleanedCount = 0;
    /**
     * loaded processes list
     */
    private List<AppCacheInfo> processes;
    /**
     * process loader: scans running processes which are not in the ignore list
     */
    private Observable<List<AppCacheInfo>> processLoader = Observable.create(new ObservableOnSubscribe<List<AppCacheInfo>> () {
      // The scan runs only when subscribed, so each start() reads the ignore list and scans again,
      // on the io scheduler chosen there.
      @Override
      public void subscribe(ObservableEmitter<List<AppCacheInfo>> emitter) throws Exception {
        List<IgnoredApp> ignoredAppList = new Select().from(IgnoredApp.class).execute();
        IgnoreListFilter filter = new IgnoreListFilter(ignoredAppList);
        // Packages stored as IgnoredApp rows are rejected by the filter. No callback is passed, so
        // results arrive only as the returned list.
        List<AppCacheInfo> processList = ProcessScanner.create(view.getContext()).scanProcesses(
            filter, true, true, false, null);

        // A null or empty scan becomes an error, not an empty list. So onNext, and with it
        // processes, only ever receives at least one item, which keeps totalCount above zero for
        // the division in cleanUp().
        if (processList != null && processList.size() > 0) {
          emitter.onNext(processList);
          emitter.onComplete();
        } else {
          emitter.onError(new Throwable("empty processList error"));
        }
      }
    });

    /**
     * constructor
     * @param view clean view for presenter
     */
    CleanPresenterImpl(BoostContract.BoostView view) {
        this.view = view;
    }

    @Override
    public void start() {
        // If the last recorded clean was within ten minutes, the scan is skipped and the result
        // screen is shown directly.
        if (CleanThrottle.wasCleanedRecently()) {
            view.showResult(true);
            return;
        }

        view.showDone();

        processLoader.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<AppCacheInfo>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(List<AppCacheInfo> appCacheInfos) {
                        handleList(appCacheInfos);
                    }

                    public void handleList(List<AppCacheInfo> list) {
                        // The list is kept so that cleanUp() can replay it, and totalCount fixes
                        // the denominator of the progress shown there.
                        processes = list;
                        totalCount = processes.size();
                        view.setItems(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An empty scan ends here, so the view hides its content without ever
                        // receiving items.
                        view.hideContent();
                    }

                    @Override
                    public void onComplete() {
                        view.hideContent();
                    }
                });
    }

    @Override
    public void stop() {
        view.finish();
    }

    @Override
    public void cleanUp() {
        // processes stays null when start() was throttled or the scan failed, so there is nothing
        // to replay.
        if (processes == null) {
            view.showResult(true);
            return;
        }

        Observable processTimer = Observable.interval(400, TimeUnit.MILLISECONDS);

        Observable processCleaner = Observable.fromIterable(processes);
        // zip pairs the n-th process with the n-th timer tick, so items go out one per 400 ms. The
        // flatMap re-emits each item unchanged, and the BiFunction drops the tick value. The timer
        // never ends, but zip completes once the list runs out.
        Observable processCleanerTimer = Observable.zip(
                processCleaner.flatMap(new Function<AppCacheInfo, ObservableSource<AppCacheInfo>>() {
                    @Override
                    public ObservableSource<AppCacheInfo> apply(AppCacheInfo appCacheInfo) throws Exception {
                        return Observable.just(appCacheInfo);
                    }
                }),
                processTimer, new BiFunction<AppCacheInfo, Long, AppCacheInfo>() {
                    @Override
                    public AppCacheInfo apply(AppCacheInfo appCacheInfo, Long aLong) throws Exception {
                        return appCacheInfo;
                    }
                });

        processCleanerTimer.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppCacheInfo>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(AppCacheInfo appCacheInfo) {
                        handleProcess(appCacheInfo);
                    }

                    public void handleProcess(AppCacheInfo process) {
                        view.addItem(process);

                        cleanedCount++;
                        // Example: after the 3rd of 8 items the text is "3/8", and the percentage
                        // is (int)(3f / 8 * 100) = 37.
                        view.showProgress(cleanedCount + "/" + totalCount,
                                (int) ((float) cleanedCount / totalCount * 100));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Reached once every stored process has been emitted; it passes false,
                        // where the shortcut paths pass true.
                        view.showResult(false);
                    }
                });
    }

    @Nullable
    @Override
    public String getLabel() {
        return null;
    }
}
