/*
 * Runs the app-lock setup screen. On start, a user with no pattern set is sent to the privacy
 * screen; otherwise the presenter loads launchable installed apps on an IO thread into a list
 * split by two header entries, locked apps first, and hands it to the view on the main thread.
 * Stored LockApp rows decide which apps load as locked, and toggling an entry flips its lock flag
 * and adds or deletes a row. Shortly after start it may offer fingerprint unlock through a dialog,
 * then a bottom sheet that runs authentication and turns on the preference when it succeeds.
 */
package com.sydetec.applocker.mvp.presenter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.activeandroid.query.Select;
import com.sydetec.applocker.R;
import com.sydetec.applocker.activity.LockPrivacyActivity;
import com.sydetec.applocker.activity.LockSettingsActivity;
import com.sydetec.applocker.base.AppStatics;
import com.sydetec.applocker.prefs.LockPrefs;
import com.sydetec.applocker.model.AppEntry;
import com.sydetec.applocker.model.LockApp;
import com.sydetec.applocker.mvp.contract.SetupContract;
import com.sydetec.applocker.security.FingerprintHelper;
import com.sydetec.suandroidbase.statics.analytics.Analytics;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AppLockSetupPresenter implements SetupContract.Presenter {
    private SetupContract.View2 view;

    public AppLockSetupPresenter(SetupContract.View2 view) {
        this.view = view;
    }

    @Override
    public void onBackPressed() {
        view.finish();
    }

    @Override
    public void openSettings() {
        LockSettingsActivity.start(view.getContext());
    }

    @Override
    public void onItemToggled(AppEntry item) {
        // All stored rows are read before the flag flips, but only the unlock branch uses them,
        // deleting the first row whose package name matches.
        List<LockApp> locked = new Select().from(LockApp.class).execute();
        LockApp appInfo = item.getLockApp();
        // lockable is the lock state here: true saves a row for the item, and false deletes the
        // matching stored row.
        appInfo.lockable = !appInfo.lockable;
        // The view is refreshed before the database write, so the row shows its new state even
        // while the save or delete is still to run.
        view.updateItem(item);
        if (!appInfo.lockable) {
            for (LockApp app : locked) {
                if (app.packageName.equals(appInfo.packageName)) {
                    app.delete();
                    break;
                }
            }
        } else {
            // A fresh row each time: saving the item's own LockApp again after an unlock would update
            // the id of the row deleted then.
            LockApp row = new LockApp();
            row.appName = appInfo.appName;
            row.packageName = appInfo.packageName;
            row.lockable = true;
            row.save();
        }
    }

    @Override
    public void start() {
        // Without a pattern, the screen closes right after opening the privacy activity, and
        // neither the list nor the fingerprint prompt is started.
        if (LockPrefs.isPatternSet() == false) {
            LockPrivacyActivity.start(view.getContext());
            view.finish();
            return;
        }
        view.showLoading();
        // loadItems always puts in the two headers, so the size is at least 2. onError is
        // therefore reached only when loading throws, which Observable.create passes to onError.
        loadItemsObservable().subscribe(
                new Observer<List<AppEntry>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<AppEntry> o) {
                        List<AppEntry> appInfos = o;
                        onItemsLoaded(appInfos);
                    }

                    public void onItemsLoaded(List<AppEntry> items) {
                        view.showItems(items);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the list is never shown, and only the loading state is cleared.
                        System.out.println(e.toString());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });

        // Posted 600 ms later on the main looper whether or not loading has finished or failed.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showFingerprintPrompt();
            }
        }, 600);
    }

    private Observable<List<AppEntry>> loadItemsObservable() {
        Observable<List<AppEntry>> observable =
                Observable.create(
                        new ObservableOnSubscribe<List<AppEntry>>() {
                            @Override
                            public void subscribe(ObservableEmitter<List<AppEntry>> e) {
                                List<AppEntry> items = loadItems();
                                if (items != null && items.size() > 0) {
                                    e.onNext(items);
                                    e.onComplete();
                                } else {
                                    e.onError(new Throwable("empty list error"));
                                }
                            }
                        });
        // Loading runs on an IO thread, and the result is delivered on the main thread so the
        // observer can touch the view.
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private List<AppEntry> loadItems() {
        List<AppEntry> items = new ArrayList<AppEntry>();
        // Index 0 is the locked header and index 1 the installed header, until locked apps are
        // inserted ahead of it.
        items.add(new AppEntry(view.getContext().getResources().getString(R.string.lock_locked_apps)));
        items.add(new AppEntry(view.getContext().getResources().getString(R.string.lock_installed_apps)));
        PackageManager pm = view.getContext().getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Packages with a MAIN/LAUNCHER activity are collected into a set, so each installed
        // package is checked in constant time and only apps with a launcher entry are listed.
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
            // Locked state comes from the stored rows, not from any default list.
            applicationInfo.lockable = isPackageLocked(applicationInfo.packageName);
            AppEntry appInfo = new AppEntry(applicationInfo);
            // Each locked entry goes in at index 1, so a later one lands above an earlier one:
            // locked A then locked B gives [locked header, B, A, installed header, ...]. Unlocked
            // entries are appended after the installed header.
            if (applicationInfo.lockable) {
                // locked apps go right below the "locked apps" header
                items.add(1, appInfo);
            } else {
                items.add(appInfo);
            }
        }
        return items;
    }

    private boolean isPackageLocked(String packageName) {
        boolean result = false;
        // Reads the whole table on each call, which is once for every launchable package during a
        // load.
        List<LockApp> apps = new Select().from(LockApp.class).execute();

        for (LockApp app : apps) {
            if (app.packageName.equals(packageName)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Offered once, only when fingerprint is not already enabled and the helper reports it
     * available. The prompt is marked as shown before the dialog appears.
     */
    private void showFingerprintPrompt() {
        if (LockPrefs.isFingerprintEnabled() || LockPrefs.isFingerprintPromptShown()
                || !FingerprintHelper.isAvailable(view.getContext())) {
            return;
        }
        Analytics.trackEvent("applock_set_fingerprint_view");
        AppStatics.logEvent("applock", "fingerprint", "display");
        // Because the mark comes before show, it stays set even if the dialog is closed without
        // either button.
        LockPrefs.markFingerprintPromptShown();
        new AlertDialog.Builder(view.getContext())
                .setView(R.layout.content_view_finger_dialog)
                .setPositiveButton(R.string.lock_yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        AppStatics.logEvent("applock", "fingerprint", "click_yes");
                        Analytics.trackEvent("applock_set_fingerprint_click_yes");
                        // The auth sheet is opened before this dialog is dismissed, so both share
                        // the same context.
                        showAuthDialog();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.lock_not_now, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Analytics.trackEvent("applock_set_fingerprint_click_no");
                        AppStatics.logEvent("applock", "fingerprint", "click_later");
                        Toast.makeText(view.getContext(), R.string.lock_not_now_hint, Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    private void showAuthDialog() {
        Dialog dialog = new BottomSheetDialog(view.getContext());
        dialog.setContentView(R.layout.content_view_auth_dialog);
        dialog.show();
        // The dialog is passed in so the authentication callbacks can close it.
        authenticateFingerprint(dialog);
    }

    private void authenticateFingerprint(final Dialog dialog) {
        FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(view.getContext());
        final CancellationSignal cancellationSignal = new CancellationSignal();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                // Canceling the sheet stops the pending authentication through the signal; the
                // dismiss calls in the callbacks do not fire this listener.
                cancellationSignal.cancel();
            }
        });
        // Passes no crypto object, zero flags, a cancellation signal tied to the sheet and the
        // default handler. Success only turns on the fingerprint preference.
        fingerprintManager.authenticate(null, 0, cancellationSignal, new FingerprintManagerCompat.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                super.onAuthenticationError(errMsgId, errString);
                // A canceled error returns with no toast and leaves the sheet alone. Any other
                // error shows the system message and closes the sheet.
                if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                    return;
                }
                Toast.makeText(view.getContext(), errString, Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                super.onAuthenticationHelp(helpMsgId, helpString);
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                dialog.dismiss();
                LockPrefs.setFingerprintEnabled(true);
                AppStatics.logEvent("applock", "fingerprint", "on");
                Analytics.trackEvent("applock_set_fingerprint_success");
                Toast.makeText(view.getContext(), R.string.lock_auth_success, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                // A finger that does not match only shows a toast, and the sheet stays open.
                Toast.makeText(view.getContext(), R.string.lock_auth_fail, Toast.LENGTH_SHORT).show();
            }
        }, null);
    }
}
