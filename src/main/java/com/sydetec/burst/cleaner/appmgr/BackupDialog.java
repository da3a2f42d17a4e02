/*
 * Bottom-anchored progress dialog that backs up a list of apps as soon as it is created.
 * startBackup clears the tmp dir, copies each non-system app's apk into it under a random name on
 * an io thread, and updates progress per app on the main thread. On completion
 * FileUtils.backupApks runs, the dialog shows where the backup was saved, and the cancel button
 * turns into a link to BackupActivity. Cancelling during the copy disposes the subscription and
 * clears the tmp dir. The back key and outside taps stay disabled until completion.
 */
package com.sydetec.burst.cleaner.appmgr;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.databinding.ProgressDialogBinding;
import com.sydetec.burst.cleaner.utils.FileUtils;
import com.sydetec.common.android.SystemUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.UUID;

public class BackupDialog extends AppCompatDialog {

    private BackupDialogListener listener;
    private List<AppInfo> apps;
    private CompositeDisposable disposables = new CompositeDisposable();
    private ProgressDialogBinding binding;

    public BackupDialog(Context context, List<AppInfo> apps) {
        super(context, R.style.UpgradeDialog);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_backup, null, false);
        setContentView(binding.getRoot());
        this.apps = apps;
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = computeWidth();
        attributes.gravity = Gravity.BOTTOM;
        // Keeps the back key and outside taps from closing the dialog while copying; onComplete
        // turns this back on.
        setCancelable(false);
    }

    public void setListener(BackupDialogListener listener) {
        this.listener = listener;
    }

    public interface BackupDialogListener {
        void onBackupFinished();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the first cancel has disposed the composite, further taps return early.
                if (disposables == null || disposables.isDisposed()) return;
                disposables.dispose();
                // Clears the tmp dir that startBackup copies into, so apks copied before the
                // cancel are not kept.
                FileUtils.clearTmpDir();
                dismiss();
                Toast.makeText(getContext(), R.string.backup_dialog_cancel_hint, Toast.LENGTH_SHORT).show();
            }
        });

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BackupDialog.this.dismiss();
            }
        });

        // The max equals the app count, and onNext sets progress to 1 through that count.
        binding.progressBar.setMax(apps.size());
        // Backup begins from onCreate, that is, when the dialog is first shown.
        startBackup();
    }

    private void startBackup() {
        // Clears the tmp dir before copying into it, the same call that cancel makes afterwards.
        FileUtils.clearTmpDir();
        DisposableObserver observer = Observable.fromIterable(apps)
                .flatMap(new Function<AppInfo, ObservableSource<AppInfo>>() {
                    @Override
                    public ObservableSource<AppInfo> apply(AppInfo appInfo) {
                        // copy apk file into tmp dir first
                        if (!appInfo.isSystem) {
                            // The copy runs synchronously inside flatMap on the io scheduler, and
                            // each copy gets a random UUID file name so copies do not overwrite
                            // each other even when source names match.
                            FileUtils.copyFile(appInfo.apkPath, FileUtils.getTmpFilePath(UUID.randomUUID() + ".apk"));
                        }
                        // System apps skip the copy but are still emitted, so they count toward
                        // the progress.
                        return Observable.just(appInfo);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<AppInfo>() {
                    @Override
                    public void onNext(AppInfo appInfo) {
                        updateProgress(appInfo);
                    }

                    private void updateProgress(AppInfo current) {
                        // indexOf relies on AppInfo's identity equality: the third of five apps
                        // gives count 3, so progress reads 3 of max 5.
                        int count = apps.indexOf(current) + 1;
                        binding.hintText.setText(getContext().getResources().getString(R.string.backup_dialog_hint, count, apps.size(), current.appName));
                        binding.progressBar.setProgress(count);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Runs on the main thread, once every app has been emitted.
                        FileUtils.backupApks();
                        binding.closeButton.setVisibility(View.VISIBLE);
                        binding.hintText.setText(getContext().getString(R.string.backup_dialog_saved_title, apps.size()));
                        binding.progressBar.setVisibility(View.INVISIBLE);
                        binding.savedHint.setVisibility(View.VISIBLE);
                        binding.savedHint.setText(getContext().getResources().getString(R.string.backup_dialog_saved_hint, FileUtils.getBackupDir()));
                        binding.cancelButton.setText(getContext().getResources().getString(R.string.backup_dialog_view));
                        // Replaces the cancel handler, so after completion this button opens
                        // BackupActivity instead of cancelling.
                        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                BackupActivity.start(getContext());
                                BackupDialog.this.dismiss();
                            }
                        });

                        if (listener != null) listener.onBackupFinished();
                        setCancelable(true);
                    }
                });

        // Registering the subscription lets the cancel button dispose it.
        disposables.add(observer);
    }

    protected int computeWidth() {
        WindowManager manager = getWindow().getWindowManager();
        int width = SystemUtils.getScreenWidth(manager);
        int height = SystemUtils.getScreenHeight(manager);
        // Unlike the other dialogs the factor is 1, so the dialog takes the whole shorter side:
        // 1080 pixels on a 1080x1920 screen.
        float x = (width > height ? (float) height : (float) width) * 1f;
        return (int) x;
    }
}
