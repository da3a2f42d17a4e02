/*
 * Drives the large-file screen. start plays the animation and runs the scan; progress paths go
 * straight to the view, and the results are turned into File objects and shown on the main thread.
 * Selection clicks arrive through onFileRemoved, which toggles the view's selection and refreshes
 * the delete button. confirmDelete asks for confirmation, and deleteSelected then switches the
 * view to its deletion state, deletes the selected files one at a time on a timer, and finally
 * asks the view to show the freed size.
 */
package com.sydetec.burst.cleaner.largefile;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.View;

import com.hwangjr.rxbus.RxBus;
import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.model.holder.ReportHolder;
import com.sydetec.burst.cleaner.result.ResultActivity;
import com.sydetec.burst.cleaner.utils.FormatUtils;
import com.sydetec.burst.cleaner.view.dialog.BaseDialog;
import com.sydetec.cleaner.engine.trash.ScanListener;
import com.sydetec.cleaner.engine.trash.TrashItem;
import com.sydetec.cleaner.engine.trash.scanner.LargeFileScanner;
import com.sydetec.common.io.FileUtils;
import com.sydetec.suandroidbase.statics.analytics.Analytics;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LargeFilePresenterImpl implements LargeFileContract.LargeFilePresenter {

    private LargeFileContract.LargeFileView view;
    /**
     * Holds the deletion subscription started in deleteSelected.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public LargeFilePresenterImpl(LargeFileContract.LargeFileView view) {
        this.view = view;
    }


    @Override
    public void start() {
        view.startAnimation();
        loadFiles();
    }

    public void loadFiles() {
        LargeFileScanner scanner = new LargeFileScanner(view.getContext(), new ScanListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress, String path) {
                // Passed on unthrottled; the view limits how often it redraws the path.
                view.updateProgress(path);
            }

            @Override
            public void onItem(TrashItem item) {
            }

            @Override
            public void onFinished(List<TrashItem> items) {
                List<File> files = new ArrayList<>();
                for (TrashItem item : items) {
                    files.add(new File(item.path));
                }
                // The view calls touch widgets, so they are posted to the main looper; setFiles
                // must come before showResultPage, which totals the adapter's file list.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Analytics.logEvent("large_files_show", (Map) null);
                        view.setFiles(files);
                        view.showResultPage();
                    }
                });
            }
        });
        scanner.setCallbackEnabled(true);
        scanner.scan(new ArrayList());
    }

    @Override
    public void confirmDelete() {
        // With no selection there is nothing to confirm, which also keeps deleteSelected from
        // starting with an empty list.
        if (view.getSelectedFiles().size() == 0) {
            return;
        }
        Analytics.logEvent("large_files_delete", (Map) null);
        final BaseDialog dialog = new BaseDialog(view.getContext());
        dialog.setCancelable(true);
        dialog.showTitle(view.getContext().getResources().getString(R.string.large_file_delete));
        dialog.setMessageRes(R.string.large_file_delete_multi_des);
        dialog.setPositiveText(R.string.dialog_base_positive);
        dialog.setPositiveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                deleteSelected();
            }
        });
        dialog.setNegativeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void deleteSelected() {
        // Must run first because it narrows the adapter to the selected files; the size is summed
        // here, before any deletion, because a deleted file reports length 0.
        view.showInitialState();
        final List<File> selectedFiles = view.getSelectedFiles();
        long totalSize = 0;
        for (File file : selectedFiles) {
            totalSize += file.length();
        }
        final String sizeStr = FormatUtils.formatSize(totalSize);
        // one file every 400 ms so the deletion progress stays visible
        DisposableObserver<File> disposable = Observable.zip(Observable.fromIterable(selectedFiles), Observable.interval(400, TimeUnit.MILLISECONDS), new BiFunction<File, Long, File>() {
            // zip pairs the nth file with the nth tick and keeps only the file. With three files,
            // deletions land at about 400, 800 and 1200 ms, and the stream completes once the file
            // list runs out.
            @Override
            public File apply(File file, Long aLong) {
                return file;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<File>() {
                    @Override
                    public void onNext(File t) {
                        // Runs on the main thread because of observeOn, so the view is updated
                        // directly after each deletion.
                        deleteFile(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Reports the size summed before deletion; the view adds a further 300 ms
                        // before leaving.
                        view.showResult(sizeStr);
                    }

                    private void deleteFile(File file) {
                        FileUtils.delete(file);
                        view.onFileDeleted(file);
                    }
                });
        disposables.add(disposable);
        // Subscribing returns at once, so the ad and the report event fire as deletion begins, not
        // after it ends.
        ResultActivity.showResultAd(view.getContext());
        RxBus.get().post(new ReportHolder());
    }

    @Override
    public void onFileRemoved(File file) {
        // Selection is toggled first because updateDeleteButton reads the resulting selection.
        view.onFileSelectionChanged(file);
        view.updateDeleteButton();
    }

    @Override
    public void close() {
        view.finish();
    }

    @Nullable
    @Override
    public String getLabel() {
        return null;
    }
}
