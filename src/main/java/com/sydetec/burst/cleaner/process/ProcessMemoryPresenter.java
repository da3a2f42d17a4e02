/*
 * Scans running processes, shows the memory they hold as it grows, then animates their removal.
 * start() subscribes to processObservable, which scans on an io thread and emits one ProcessSample
 * per scanned process. Background processes reach the main thread, where they are merged into
 * processes and summed into releasedMemory while the health level updates. When the scan
 * completes, processTotal and summaryPercent are fixed. startClean() then replays processes every
 * 400 ms, lowering usedMemory, and showFinalResult() writes the end state. Both subscriptions go
 * into disposables, which onExit() clears.
 */
package com.sydetec.burst.cleaner.process;

import android.app.ActivityManager;
import android.content.Context;
import android.support.annotation.Nullable;

import com.activeandroid.query.Select;
import com.sydetec.burst.cleaner.ignorelist.IgnoredApp;
import com.sydetec.burst.cleaner.model.HEALTH_LEVEL;
import com.sydetec.burst.cleaner.utils.FormatUtils;
import com.sydetec.cleaner.engine.process.AppCacheInfo;
import com.sydetec.cleaner.engine.process.ProcessScanner;
import com.sydetec.cleaner.engine.process.ScanCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implementations of presenter for memory scanning and clean view.
 */

public class ProcessMemoryPresenter implements ProcessContract.ProcessPresenter {

    private ProcessContract.ProcessView view;
    /**
     * Holds the background processes found by the scan, at most one entry per package name;
     * startClean() removes entries as it animates.
     */
    private List<AppCacheInfo> processes = new ArrayList<>();
    /**
     * Holds the sum of each listed process's memory times 1000. handleSample keeps it in step with
     * processes, and it is compared against totalMemory for the health level and the summary.
     */
    private long releasedMemory = 0;
    private long usedMemory = 0;
    private long totalMemory = 0;
    private int usagePercent = 0;
    /**
     * Stays null until a scan completes; after that it holds releasedMemory as a whole percentage
     * of totalMemory.
     */
    private String summaryPercent;
    /**
     * Collects both the scan and the clean subscriptions so that onExit() can cancel whichever is
     * running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * removed process count
     */
    private int removedCount = 0;
    /**
     * total count of processes
     */
    private int processTotal = 0;

    /**
     * The scan reports through its callback instead of a returned list, so each process is emitted
     * as it is found and the stream completes when the scan finishes.
     */
    private Observable<ProcessSample> processObservable = Observable.create(new ObservableOnSubscribe<ProcessSample> () {
      @Override
      public void subscribe(ObservableEmitter<ProcessSample> emitter) throws Exception {
        List<IgnoredApp> ignoredAppList = new Select()
            .from(IgnoredApp.class).execute();
        IgnoreListFilter filter = new IgnoreListFilter(ignoredAppList);
        ProcessScanner.create(view.getContext()).scanProcesses(filter, true, true, false,
            new ScanCallback() {
              @Override
              public void onScanStarted() {
              }

              @Override
              public void onProcessScanned(AppCacheInfo process, int progress) {
                ProcessSample sample = new ProcessSample();
                sample.process = process;
                sample.index = progress;
                emitter.onNext(sample);
              }

              @Override
              public void onScanFinished(List<AppCacheInfo> list) {
                emitter.onComplete();
              }
            });
      }
    });

    /**
     * Carries a scanned process together with the progress reported for it, so both travel through
     * the stream as one item.
     */
    class ProcessSample {
      int index;
      AppCacheInfo process;
    }

    ProcessMemoryPresenter(ProcessContract.ProcessView view) {
        this.view = view;
    }

    @Override
    public void onExit() {
        // clear() disposes the running subscriptions so their callbacks stop updating the view,
        // and it leaves the container usable.
        disposables.clear();
        view.finish();
    }

    @Override
    public void start() {
        // If the last recorded clean was within ten minutes, the scan is skipped and the view goes
        // straight into its cleaning state.
        if (CleanThrottle.wasCleanedRecently()) {
            view.setCleaning(true);
            return;
        }

        processObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<ProcessSample> () {

                    @Override
                    public boolean test(ProcessSample s) {
                        // Foreground processes are dropped before they reach the list or any
                        // memory total.
                        return isNotForeground(s);
                    }

                    public boolean isNotForeground(ProcessSample s) {
                        return !s.process.isForeground;
                    }
                })
                .subscribe(new Observer<ProcessSample> () {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Runs before any sample arrives, so totalMemory is set before
                        // handleSample and updateHealthLevel divide by it.
                        disposables.add(disposable);
                        ActivityManager am = (ActivityManager) view.getContext().getSystemService(
                                Context.ACTIVITY_SERVICE);
                        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
                        am.getMemoryInfo(memInfo);
                        totalMemory = memInfo.totalMem;
                        usedMemory = memInfo.totalMem - memInfo.availMem;
                        // Example: totalMem 4,000,000,000 and availMem 1,000,000,000 give
                        // usedMemory 3,000,000,000 and usagePercent 75.
                        usagePercent = (int) ((float) (100L * usedMemory) / totalMemory);
                        view.setUsagePercent(usagePercent);
                        // The formatted size is split on spaces, and its first two parts feed the
                        // value and unit shown.
                        String[] splits = FormatUtils.formatSizeInGb(totalMemory).split(" ");
                        view.showTotalMemory(splits[0], splits[1]);
                    }

                    @Override
                    public void onNext(ProcessSample sample) {
                        handleSample(sample);
                    }

                    public void handleSample(ProcessSample sample) {
                        AppCacheInfo process = sample.process;
                        int progress = sample.index;
                        // A package already in the list is replaced in place, and releasedMemory
                        // moves only by the difference, so no package is counted twice.
                        for (AppCacheInfo ps : processes) {
                            if (ps.packageName.equals(process.packageName)) {
                                processes.set(processes.indexOf(ps), process);
                                view.updateProcess(process);
                                view.setProgressPercent(progress);
                                view.showPackageName(process.packageName);
                                // Example: memory going from 2000 to 2500 raises releasedMemory by
                                // 500 * 1000 = 500,000.
                                releasedMemory = releasedMemory + process.memory * 1000 - ps.memory
                                        * 1000;
                                String[] splits = FormatUtils
                                        .formatSizeInGb(releasedMemory).split(" ");
                                view.setMemoryUsage(splits[0], splits[1]);
                                updateHealthLevel();
                                return;
                            }
                        }

                        // Only packages not yet listed reach this point; they add their full
                        // memory and raise the count shown.
                        processes.add(process);
                        view.addProcess(process);
                        view.setProgressPercent(progress);
                        view.showPackageName(process.packageName);
                        view.setProcessCount(processes.size());
                        releasedMemory += process.memory * 1000;
                        String[] splits = FormatUtils.formatSizeInGb(releasedMemory).split(" ");
                        view.setMemoryUsage(splits[0], splits[1]);
                        updateHealthLevel();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // processTotal is frozen here as the denominator of the step progress in
                        // startClean(), even as processes shrinks later.
                        processTotal = processes.size();
                        view.setProgressPercent(100);
                        // Example: releasedMemory 500,000,000 of totalMemory 4,000,000,000 gives
                        // 12, stored as "12%" for getSummary().
                        int percent = (int) ((float) releasedMemory / totalMemory * 100f);
                        summaryPercent = percent + "%";
                        // The display switches from the found amount back to overall used memory,
                        // which is the figure startClean() counts down.
                        String[] splits = FormatUtils.formatSizeInGb(usedMemory).split(" ");
                        view.setMemoryUsage(splits[0], splits[1]);
                        view.setHealthLevel(HEALTH_LEVEL.LAG);
                        view.showLoading();
                    }
                });
    }

    private void updateHealthLevel() {
        int percent = (int) ((float) releasedMemory / totalMemory * 100f);
        // Classifies releasedMemory as a share of totalMemory: under 10 is HEALTH, 10 to 29 is
        // HEAVY, 30 and above is LAG. For example, 12 gives HEAVY.
        if(percent < 10){
          view.setHealthLevel(HEALTH_LEVEL.HEALTH);
        }else if (percent < 30){
          view.setHealthLevel(HEALTH_LEVEL.HEAVY);
        }else{
          view.setHealthLevel(HEALTH_LEVEL.LAG);
        }
    }

    @Override
    public void startClean() {
        // zip releases the n-th listed process with the n-th tick, one every 400 ms, and completes
        // when the list runs out. The flatMap passes each item through unchanged.
        Observable<Long> processTimer = Observable.interval(400, TimeUnit.MILLISECONDS);

        Observable<AppCacheInfo> processCleaner = Observable.fromIterable(processes);
        Observable<AppCacheInfo> processCleanerTimer = Observable.zip(
                processCleaner.flatMap(new Function<AppCacheInfo, ObservableSource<AppCacheInfo>>() {
                    @Override
                    public ObservableSource<AppCacheInfo> apply(AppCacheInfo appCacheInfo) throws Exception {
                        return Observable.just(appCacheInfo);
                    }
                }),
                processTimer, new BiFunction<AppCacheInfo, Long, AppCacheInfo>() {
                    @Override
                    public AppCacheInfo apply(AppCacheInfo appCacheInfo, Long aLong)
                            throws Exception {
                        return appCacheInfo;
                    }
                });

        processCleanerTimer.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppCacheInfo>() {
                    // Kept so that handleCleaned can stop the stream from inside onNext.
                    Disposable subscription;

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        subscription = disposable;
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(AppCacheInfo appCacheInfo) {
                        handleCleaned(appCacheInfo);
                    }

                    public void handleCleaned(AppCacheInfo process) {
                        // after three removed processes the final result is shown and cleaning stops
                        if (removedCount == 3) {
                            // The fourth emitted process is not itself removed. Disposing ends the
                            // stream, so onComplete does not also call showFinalResult; lists of
                            // three or fewer reach onComplete instead.
                            showFinalResult();
                            subscription.dispose();
                        } else {
                            view.removeProcess(process);
                            removedCount++;
                            // Example: with processTotal 8, the second removal gives (int)(2 *
                            // 100f / 8) = 25.
                            int percent = (int) ((float) removedCount * 100 / processTotal);
                            processes.remove(process);
                            view.setStepProgress(percent);
                            view.setProcessCount(processes.size());
                            // Uses the same memory * 1000 scale that the scan used when it summed
                            // these values.
                            usedMemory -= process.memory * 1000;
                            String[] splits = FormatUtils.formatSizeInGb(usedMemory).split(" ");
                            view.setMemoryUsage(splits[0], splits[1]);
                            int usedPercent = (int) ((float) usedMemory / totalMemory * 100f);
                            view.setUsagePercent(usedPercent);
                            String usedMem = FormatUtils.formatSizeInGb(usedMemory);
                            String totalMem = FormatUtils.formatSizeInGb(totalMemory);
                            view.setTotalMemory(usedMem + "/" + totalMem);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Reached when the list runs out before the early stop above.
                        showFinalResult();
                    }
                });
    }

    @Override
    public String getSummary() {
        // Stays null until a scan has completed.
        return summaryPercent;
    }

    private void showFinalResult() {
        // Writes the same end state whether cleaning stopped early or ran out of processes.
        view.hideLoading();
        view.setStepProgress(100);
        view.setProcessCount(0);
        // The rows removed one by one were taken off usedMemory already; the rest go now.
        for (AppCacheInfo process : processes) {
            usedMemory -= process.memory * 1000;
        }
        String[] splits = FormatUtils.formatSizeInGb(usedMemory).split(" ");
        view.setMemoryUsage(splits[0], splits[1]);
        int usedPercent = (int) ((float) usedMemory / totalMemory * 100f);
        view.setUsagePercent(usedPercent);
        String usedMem = FormatUtils.formatSizeInGb(usedMemory);
        String totalMem = FormatUtils.formatSizeInGb(totalMemory);
        view.setTotalMemory(usedMem + "/" + totalMem);
        // Marks cleaning as finished, the opposite of the state start() sets when throttled.
        view.setCleaning(false);
    }

    @Nullable
    @Override
    public String getLabel() {
        return null;
    }
}
