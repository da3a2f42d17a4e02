/*
 * Scans for junk in three stages, one after another: app caches, external app caches shown as
 * system junk, and running processes shown as memory cache. It then plays a timed removal of the
 * results. Each stage is an Observable whose scanner callbacks emit ScanResult objects. start
 * concatenates the stages on an io thread and handles each result on the main thread: it adds
 * group headers and items to items, adds sizes to totalSize and to each group, and pushes the
 * summary, progress and health level to the view. After the view's end-of-scan animation, the view
 * calls cancelScan, which counts remainingSize down and opens the result through
 * setLoading(false).
 */
package com.sydetec.burst.cleaner.junkclean;

import android.os.Handler;
import android.support.annotation.Nullable;

import com.activeandroid.query.Select;
import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.ignorelist.IgnoredApp;
import com.sydetec.burst.cleaner.model.HEALTH_LEVEL;
import com.sydetec.burst.cleaner.process.IgnoreListFilter;
import com.sydetec.burst.cleaner.utils.FormatUtils;
import com.sydetec.cleaner.engine.process.AppCacheInfo;
import com.sydetec.cleaner.engine.process.ProcessScanner;
import com.sydetec.cleaner.engine.process.ScanCallback;
import com.sydetec.cleaner.engine.trash.ScanListener;
import com.sydetec.cleaner.engine.trash.TrashItem;
import com.sydetec.cleaner.engine.trash.scanner.AppCacheScanner;
import com.sydetec.cleaner.engine.trash.scanner.AppExternalCacheScanner;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class JunkCleanPresenter implements JunkContract.Presenter {
    /**
     * Holds group headers and junk items in display order. It is filled during the scan and later
     * replayed in the same order by the removal sequence.
     */
    private List<JunkItem> items = new ArrayList<>();
    /**
     * Total bytes found across all stages; memory entries are converted at 1000 per unit.
     */
    private long totalSize = 0;
    private long remainingSize = 0;
    /**
     * Each stage adds an offset of 0, 100 or 200 to the progress value, and 300 is treated as a
     * full bar.
     */
    private int progressPercent = 0;
    /**
     * Source of the last result handled; a change means a new stage has produced its first result.
     */
    private SOURCE currentSource;
    private JunkContract.JunkView view;
    private JunkItem appCacheItem;
    private JunkItem systemJunkItem;
    private JunkItem memoryCacheItem;
    /**
     * Set when the scan ends to the item count minus 3.
     */
    private int extraItemCount = 0;
    private int spareCount = 0;
    /**
     * A random value from 5 to 8, chosen when the scan subscribes. It is both the cap for the app
     * cache filter and the divisor for that stage's progress.
     */
    private int expectedCount = 0;
    /**
     * Remembers the last memory value per package, so a process reported again replaces its
     * earlier size instead of adding to it.
     */
    private HashMap<String, CachedSize> scannedSizes = new HashMap<>();
    private Handler handler = new Handler();

    private Observable<ScanResult> appCacheScan = Observable.create(new ObservableOnSubscribe<ScanResult>() {
            @Override
            public void subscribe(final ObservableEmitter<ScanResult> emitter) throws Exception {
                // Runs inside the subscription, so on the io thread chosen in start; each item
                // found becomes a ScanResult tagged APP_CACHE.
                AppCacheScanner appCacheScanner = new AppCacheScanner(view.getContext(), new ScanListener() {
                    @Override
                    public void onItem(TrashItem item) {
                        ScanResult scanResult = new ScanResult();
                        JunkItem junkItem = new JunkItem();
                        junkItem.trashInfo = item;
                        scanResult.item = junkItem;
                        scanResult.source = SOURCE.APP_CACHE;
                        emitter.onNext(scanResult);
                    }

                    @Override
                    public void onProgress(int progress, String name) {
                        //Progress for each app.
                        progressPercent = (int) (progress / (float) expectedCount * 100);
                        if (progressPercent > 100) {
                            progressPercent = 100;
                        }
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinished(List<TrashItem> items) {
                        // Completing lets concat move on to the system junk stage; until this is
                        // called, the later stages do not start.
                        emitter.onComplete();
                    }
                });
                appCacheScanner.setCallbackEnabled(true);
                // The ignore list is read from the database on every scan, so changes to it apply
                // the next time a scan runs.
                List<IgnoredApp> ignoredApps = new Select().from(IgnoredApp.class).execute();
                //The last parameter in AppCacheFilter refers to the scan count.
                appCacheScanner.scan(null, new AppCacheFilter(ignoredApps, true, expectedCount));
            }
        });

    private Observable<ScanResult> systemJunkScan = Observable.create(new ObservableOnSubscribe<ScanResult>() {
            @Override
            public void subscribe(final ObservableEmitter<ScanResult> e) throws Exception {
                AppExternalCacheScanner systemJunkScanner = new AppExternalCacheScanner(view.getContext(), new ScanListener() {
                    @Override
                    public void onItem(TrashItem trashItem) {
                        ScanResult scanResult = new ScanResult();
                        JunkItem junkItem = new JunkItem();
                        junkItem.trashInfo = trashItem;
                        scanResult.item = junkItem;
                        scanResult.source = SOURCE.SYSTEM_JUNK;
                        e.onNext(scanResult);
                    }

                    @Override
                    public void onProgress(int progress, String name) {
                        // Offsets this stage's progress by 100 so the bar continues from where the
                        // app cache stage left off.
                        progressPercent = progress + 100;
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinished(List<TrashItem> items) {
                        e.onComplete();
                    }
                });
                systemJunkScanner.setCallbackEnabled(true);
                List<IgnoredApp> ignoredApps = new Select().from(IgnoredApp.class).execute();
                // The cap is random from 5 to 8, because nextInt(4) gives a value from 0 to 3.
                systemJunkScanner.scan(null, new CacheFileFilter(ignoredApps, true, 5 + new Random().nextInt(4)));
            }
        });

    private Observable<ScanResult> memoryCacheScan = Observable.create(new ObservableOnSubscribe<ScanResult>() {
            @Override
            public void subscribe(final ObservableEmitter<ScanResult> emitter) throws Exception {
                List<IgnoredApp> ignoredApps = new Select().from(IgnoredApp.class).execute();
                // The value passed to IgnoreListFilter is also random from 5 to 8.
                IgnoreListFilter filter = new IgnoreListFilter(ignoredApps, 5 + new Random().nextInt(4));
                ProcessScanner processScanner = ProcessScanner.create(view.getContext());
                processScanner.scanProcesses(filter, true, true, false, new ScanCallback() {
                    @Override
                    public void onScanStarted() {

                    }

                    @Override
                    public void onProcessScanned(AppCacheInfo appCacheInfo, int progress) {
                        // Offset of 200 for the last stage.
                        progressPercent = progress + 200;
                        ScanResult scanResult = new ScanResult();
                        JunkItem junkItem = new JunkItem();
                        junkItem.appInfo = appCacheInfo;
                        scanResult.item = junkItem;
                        scanResult.source = SOURCE.MEMORY_CACHE;
                        emitter.onNext(scanResult);
                    }

                    @Override
                    public void onScanFinished(List<AppCacheInfo> appCacheInfos) {
                        emitter.onComplete();
                    }
                });
            }
        });

    JunkCleanPresenter(JunkContract.JunkView view) {
        this.view = view;
    }

    @Override
    public void start() {
        // If a clean happened recently, the scan is skipped and the view goes straight to the
        // result path.
        if (JunkPrefs.wasCleanedRecently()) {
            view.setLoading(true);
            return;
        }

        // concat subscribes to each stage only after the previous one completes, so the scans
        // never overlap. subscribeOn runs them on the io thread, and observeOn delivers results to
        // the main thread for the view.
        Observable.concat(appCacheScan, systemJunkScan, memoryCacheScan).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new Observer<ScanResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                // This is set before any stage runs, because appCacheScan reads it when it builds
                // its filter and computes its progress.
                expectedCount = 5 + new Random().nextInt(4);

                //Initialize JunkGroup.
                appCacheItem = new JunkItem();
                // The three headers are built up front but added to items only when their stage
                // produces its first result.
                JunkGroup appCacheGroup = new JunkGroup();
                appCacheGroup.name = view.getContext().getString(R.string.junk_clean_app_cache_title);
                appCacheItem.group = appCacheGroup;

                systemJunkItem = new JunkItem();
                JunkGroup systemJunkGroup = new JunkGroup();
                systemJunkGroup.name = view.getContext().getString(R.string.junk_clean_system_junk_title);
                systemJunkItem.group = systemJunkGroup;

                memoryCacheItem = new JunkItem();
                JunkGroup memoryCacheGroup = new JunkGroup();
                memoryCacheGroup.name = view.getContext().getString(R.string.junk_clean_memory_cache_title);
                memoryCacheItem.group = memoryCacheGroup;
            }

            @Override
            public void onNext(ScanResult scanResult) {
                // Adds each group header when its source is first seen. A stage that found
                // nothing is passed over, and the stages before the new one are ticked done.
                if (currentSource != scanResult.source) {
                    currentSource = scanResult.source;
                    if (currentSource == SOURCE.APP_CACHE) {
                        items.add(appCacheItem);
                    } else if (currentSource == SOURCE.SYSTEM_JUNK) {
                        items.add(systemJunkItem);
                        //Application cache junk items is already complete.
                        view.showEmpty();
                    } else {
                        items.add(memoryCacheItem);
                        view.showEmpty();
                        //System junk items complete.
                        view.showCleaning();
                    }
                }
                JunkItem junkItem = scanResult.item;
                if (junkItem.trashInfo != null) {
                    // App cache and system junk results both carry trashInfo, so the source
                    // decides which group's size grows.
                    totalSize += junkItem.trashInfo.size;
                    view.showTitle(junkItem.trashInfo.packageName);
                    String formattedSize = FormatUtils.formatSizeWith
                            (totalSize, "0.00");
                    // The formatted size is expected as a number, a space, then a unit; the two
                    // parts are sent to the view separately.
                    String[] strs = formattedSize.split(" ");
                    view.showSummary(strs[0], strs[1]);


                    if (scanResult.source == SOURCE.APP_CACHE) {
                        appCacheItem.group.size += junkItem.trashInfo.size;
                    } else {
                        systemJunkItem.group.size += junkItem.trashInfo.size;
                    }

                } else if (junkItem.appInfo != null) {
                    //In memory cache junks, the same items only need to be added once, and must be refreshed when re-scanned.
                    for (JunkItem localCacheItem : items) {
                        if (localCacheItem.appInfo != null && localCacheItem.appInfo.packageName.equals(junkItem.appInfo
                                .packageName)) {
                            //Already exists, re-scanned.
                            items.set(items.indexOf(localCacheItem), junkItem);

                            CachedSize localSize = scannedSizes.get(localCacheItem.appInfo.packageName);

                            // Adds the difference between the new and old memory values; for
                            // example, old 500 and new 700 raise totalSize by 200000.
                            totalSize = totalSize + junkItem.appInfo.memory * 1000 - localSize.size * 1000;
                            view.showTitle(junkItem.appInfo.packageName);
                            String formattedSize = FormatUtils.formatSizeWith
                                    (totalSize, "0.00");
                            String[] strs = formattedSize.split(" ");
                            view.showSummary(strs[0], strs[1]);

                            memoryCacheItem.group.size = memoryCacheItem.group.size + junkItem.appInfo.memory * 1000 -
                                    localSize.size * 1000;
                            localSize = new CachedSize(junkItem.appInfo.packageName, junkItem.appInfo.memory);
                            scannedSizes.put(junkItem.appInfo.packageName, localSize);
                            // Returning here skips the shared tail, so this result is not appended
                            // again and the health level and progress are not refreshed for it.
                            return;
                        }
                    }

                    // First report for this package: its full memory is added and remembered in
                    // case the process is reported again.
                    totalSize += junkItem.appInfo.memory * 1000;
                    view.showTitle(junkItem.appInfo.packageName);
                    String formattedSize = FormatUtils.formatSizeWith(totalSize, "0.00");
                    String[] strs = formattedSize.split(" ");
                    view.showSummary(strs[0], strs[1]);
                    memoryCacheItem.group.size += junkItem.appInfo.memory * 1000;

                    CachedSize localSize = new CachedSize(junkItem.appInfo.packageName, junkItem.appInfo.memory);
                    scannedSizes.put(junkItem.appInfo.packageName, localSize);
                }
                // The health level follows the formatted total: under 100 MB is HEALTH, under 200
                // MB is HEAVY, anything larger in MB or any GB value is LAG, and other units leave
                // the level unchanged. For example, 150.00 MB gives HEAVY.
                String formattedSize = FormatUtils.formatSizeWith(totalSize, "0.00");
                String unit = formattedSize.split(" ")[1];
                float size;
                try {
                    size = Float.parseFloat(formattedSize.split(" ")[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A number that cannot be parsed counts as 0, which in MB gives HEALTH.
                    size = 0;
                }
                if (unit.equals("MB")) {
                    if (size < 100) {
                        view.showHealthLevel(HEALTH_LEVEL.HEALTH);
                    } else if (size < 200) {
                        view.showHealthLevel(HEALTH_LEVEL.HEAVY);
                    } else {
                        view.showHealthLevel(HEALTH_LEVEL.LAG);
                    }
                } else if (unit.equals("GB")) {
                    view.showHealthLevel(HEALTH_LEVEL.LAG);
                }
                // Appended after any header added above, so each group's items follow its header.
                items.add(junkItem);
                view.showScanProgress(progressPercent);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                System.out.println(e.toString());
                // A failed scan ends like a finished one, with what was found so far.
                onComplete();
            }

            @Override
            public void onComplete() {
                // Fills the bar and marks all three stages done, including any that found nothing.
                // It then shows the list and starts the view's end-of-scan animation, which later
                // leads to cancelScan.
                view.showJunkCount(300);
                //Loading is done, also for the stages that found nothing.
                view.showEmpty();
                view.showCleaning();
                view.hideLoading();
                view.showJunkItems(items);
                view.showCleanDone();
                // Removal counts down from the full total.
                remainingSize = totalSize;
                extraItemCount = items.size() - 3;
                scannedSizes.clear();
            }
        });

    }

    @Override
    public void startScan() {
        // Only closes the view; no scan is started.
        view.finish();
    }

    /**
     * Removes the scanned items one by one, every 400 ms, and updates the remaining size and progress.
     */
    @Override
    public void cancelScan() {
        // Each item is wrapped and then flattened back unchanged, so infos emits the same items in
        // the same order.
        Observable<JunkItem> infos = Observable.fromIterable(items).flatMap(new Function<JunkItem, ObservableSource<JunkItem>>() {
            @Override
            public ObservableSource<JunkItem> apply(JunkItem junkItem) throws Exception {
                return wrapItem(junkItem);
            }

            private ObservableSource<JunkItem> wrapItem(JunkItem item) {
                return Observable.just(item);
            }
        });

        // Zipping with a 400 ms interval releases one item per tick; the tick value itself is
        // dropped.
        Observable.zip(infos, Observable.interval(400, TimeUnit.MILLISECONDS), new BiFunction<JunkItem, Long, JunkItem>() {
            @Override
            public JunkItem apply(JunkItem junkItem, Long aLong) throws Exception {
                return pairItem(junkItem, aLong);
            }

            private JunkItem pairItem(JunkItem item, Long aLong) {
                return item;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JunkItem>() {
            //Total number of scanned items.
            int total = items.size();
            Disposable disposable;
            int count = 0;
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(JunkItem junkItem) {
                final long itemSize = getItemSize(junkItem);
                count++;

                // The fifth item ends removal. With 10 items, for example, items 1 to 4 are
                // removed one by one and finishCleaning clears the rest at once. Disposing stops
                // onComplete from also calling setLoading.
                if (count == 5) {
                    finishCleaning();
                    disposable.dispose();
                    return;
                }

                // Items with neither trashInfo nor appInfo subtract 0.
                remainingSize = remainingSize - itemSize;

                String formattedSize = FormatUtils.formatSizeWith
                        (remainingSize, "0.00");
                String[] strs = formattedSize.split(" ");
                view.showMessage(strs[0], strs[1]);
                view.showJunkItem(junkItem);
                // Scaled to a full value of 300; for example, count 3 of total 12 gives 75.
                view.showJunkCount((int) (count / (float) total * 300));

            }

            @Override
            public void onError(Throwable e) {

            }

            // Reached only when the list runs out before the fifth item, that is, with fewer than
            // 5 items.
            @Override
            public void onComplete() {
                //Close the loading.
                view.setLoading(false);
            }
        });
    }

    @Override
    public String getTitle() {
        // Returns the total found size as formatted text, which the view passes on to the result
        // screen.
        return FormatUtils.formatSizeWith(totalSize, "0.00");
    }

    private long getItemSize(JunkItem junkItem) {
        long itemSize = 0;
        if (junkItem.trashInfo != null) {
            itemSize = junkItem.trashInfo.size;
        } else if (junkItem.appInfo != null) {
            //Use 1000 for the process memory cleanup, and do not use 1024.
            itemSize = junkItem.appInfo.memory * 1000;
        }
        return itemSize;
    }

    private void finishCleaning() {
        // After 500 ms, clears the list, shows zero remaining, fills the bar and opens the result
        // through setLoading(false).
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.showNoJunk();
                String formattedSize = FormatUtils.formatSizeWith(0, "0.00");
                String[] strs = formattedSize.split(" ");
                view.showMessage(strs[0], strs[1]);
                view.showJunkCount(300);
                //Close the loading.
                view.setLoading(false);
            }
        }, 500);
    }

    @Nullable
    @Override
    public String getLabel() {
        return null;
    }

    /**
     * Source of a scanned junk item.
     */
    enum SOURCE {
        APP_CACHE,
        SYSTEM_JUNK,
        MEMORY_CACHE
    }

    /**
     * Pairs an item with the stage that produced it, so onNext can tell the stages apart.
     */
    class ScanResult {
        SOURCE source;
        JunkItem item;
    }

    /**
     * Stores the memory value last seen for a package, in the scanner's own unit, before the
     * factor of 1000 is applied.
     */
    class CachedSize {
        String packageName;
        int size;

        CachedSize(String packageName, int size) {
            this.packageName = packageName;
            this.size = size;
        }
    }
}
