/*
 * Shows a full-screen lock over the app named by the EXTRA_PACKAGE_NAME extra and lets the user
 * unlock it with a pattern or a fingerprint. setupViews wires the pattern view and the lock-icon
 * menu once, in onCreate. onResume starts fingerprint listening each time the screen returns, and
 * onPause cancels it. Both unlock paths end the same way: a broadcast to this app's own package
 * carrying the package name, then LockPrefs.markUnlocked, then finish. A forgotten pattern is
 * recovered through an OAuth sign-in, and the profile emails must match an account on the device
 * before the pattern reset screen opens. Subclasses only supply an optional view for the title
 * bar.
 */
package com.sydetec.applocker.activity;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.http.HttpHeaders;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.services.plus.Plus;
import com.google.api.services.plus.model.Person;
import com.sydetec.applocker.AppLockerContext;
import com.sydetec.applocker.R;
import com.sydetec.applocker.base.AppStatics;
import com.sydetec.applocker.binding.PatternResetBindingBase;
import com.sydetec.applocker.dialog.LockSettingsDialog;
import com.sydetec.applocker.oauth.AndroidCredentialStore;
import com.sydetec.applocker.oauth.OAuthHelper;
import com.sydetec.applocker.prefs.LockPrefs;
import com.sydetec.suandroidbase.statics.analytics.Analytics;

import java.util.List;

public abstract class OutsideUnlockActivity extends AppCompatActivity {
    /**
     * Static and shared by every instance. new Handler() binds to the looper of the thread that
     * first loads the class. The worker thread in verifyGoogleAccount posts its toasts and
     * navigation through it, so they run there and not on the network thread.
     */
    private static Handler handler = new Handler();
    private PatternResetBindingBase binding;
    /**
     * The locked app's package, read from the launch intent in setupViews and sent back in the
     * unlock broadcast so the receiver knows which app was unlocked.
     */
    private String packageName;
    /**
     * Replaced on each startFingerprintListening call and canceled in onPause; it stays null until
     * fingerprint listening has started once.
     */
    private CancellationSignal cancellationSignal;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before setupViews, which reaches every view through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_unlock);
        setupViews();
    }

    private void setupViews() {
        AppStatics.logEvent("applock", "lock_page", "display");
        Analytics.trackEvent("applock_outside_unlock_view");
        // Kept as it arrives, even if absent, and passed on unchanged in both unlock broadcasts.
        packageName = getIntent().getStringExtra("EXTRA_PACKAGE_NAME");
        PackageManager packageManager = getPackageManager();
        // If the package is not found, the exception is only logged and btnFinger keeps the image
        // the layout gives it.
        try {
            ApplicationInfo ai = packageManager.getApplicationInfo(packageName, 0);
            binding.btnFinger.setImageDrawable(ai.loadIcon(packageManager));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Subclass hook: null adds nothing; otherwise the view is appended to the title bar at
        // full width and its own height.
        View extraView = createExtraView();
        if (extraView != null) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            binding.titleBar.addView(extraView, lp);
        }
        binding.lockIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is made on each tap, and each listener branch dismisses it once its
                // action has started.
                final LockSettingsDialog dialog = new LockSettingsDialog(OutsideUnlockActivity.this);
                dialog.setListener(new LockSettingsDialog.Listener() {
                    @Override
                    public void onNotLock() {
                        // Asks for the pattern again before the user may change which apps are
                        // locked; a RESULT_OK under this request code opens the refreshed app list
                        // in onActivityResult.
                        PatternUnlockActivity.start(OutsideUnlockActivity.this, 222);
                        AppStatics.logEvent("applock", "lock_page", "click_do_not");
                        dialog.dismiss();
                    }

                    @Override
                    public void onForget() {
                        Analytics.trackEvent("applock_forget_password");
                        AppStatics.logEvent("applock", "lock_page", "click_forgot");
                        // Only the positive button of this confirmation starts the Google account
                        // check; the negative one just closes it.
                        new AlertDialog.Builder(OutsideUnlockActivity.this, R.style.AlertDialogCustom)
                                .setTitle(R.string.lock_forget_password)
                                .setMessage(R.string.lock_forget_password_hint)
                                .setPositiveButton(R.string.lock_login, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        AppStatics.logEvent("applock", "forgot_password", "click_login");
                                        verifyGoogleAccount();
                                        dialog.dismiss();
                                    }
                                })
                                .setNegativeButton(R.string.lock_cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        AppStatics.logEvent("applock", "forgot_password", "click_cancel");
                                    }
                                })
                                .create().show();
                        // The settings dialog closes right after the forgot-password dialog is
                        // shown, so only the latter stays on screen.
                        dialog.dismiss();
                    }

                    @Override
                    public void onSettings() {
                        // The same pattern check as onNotLock, but a RESULT_OK under this request
                        // code leads to the settings screen instead.
                        PatternUnlockActivity.start(OutsideUnlockActivity.this, 111);
                        AppStatics.logEvent("applock", "lock_page", "click_settings");
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        binding.patternLockView.addPatternLockListener(new PatternLockViewListener() {
            @Override
            public void onStarted() {

            }

            @Override
            public void onProgress(List<PatternLockView.Dot> pattern) {

            }

            @Override
            public void onComplete(List<PatternLockView.Dot> pattern) {
                // The drawn pattern is converted to the same string form that LockPrefs stores, so
                // unlocking is an exact string comparison.
                String patternStr = PatternLockUtils.patternToString(binding.patternLockView, pattern);
                if (!patternStr.equals(LockPrefs.getPattern())) {
                    binding.patternLockView.setViewMode(2);
                    // The grid stays in its new view mode for 300 ms and is then cleared for
                    // another try; there is no limit on attempts.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.patternLockView.clearPattern();
                        }
                    }, 300);
                } else {
                    Analytics.trackEvent("applock_outside_Drawunlock_sucess");
                    Analytics.trackEvent("applock_outside_unlock_success");
                    binding.patternLockView.setViewMode(0);
                    // The unlock steps also wait 300 ms. setPackage binds the broadcast to this
                    // app's own package, so only receivers inside this app get the unlocked
                    // package name.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent("ACTION_ADD_PACKAGE_NAME");
                            intent.setPackage(getPackageName());
                            intent.putExtra("EXTRA_PACKAGE_NAME", packageName);
                            sendBroadcast(intent);
                            LockPrefs.markUnlocked();
                            finish();
                        }
                    }, 300);
                }
            }

            @Override
            public void onCleared() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so a change to the fingerprint setting applies the next time this
        // screen comes to the front; btnBack is visible only while fingerprint listening runs.
        if (LockPrefs.isFingerprintEnabled()) {
            binding.btnBack.setVisibility(View.VISIBLE);
            startFingerprintListening();
        } else {
            binding.btnBack.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the authentication started in onResume; the cancel error it triggers is dropped in
        // onAuthenticationError.
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK acts. Backing out of PatternUnlockActivity leaves the default canceled
        // result, and this screen stays as it is.
        if (resultCode == RESULT_OK) {
            if (requestCode == 222) {
                LockAppListActivity.startRefresh(this);
            } else if (requestCode == 111) {
                LockSettingsActivity.start(this);
            }
        }
    }

    @Override
    public void onBackPressed() {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
        finish();
    }

    /**
     * Called once from setupViews during onCreate; it may return null.
     */
    protected abstract View createExtraView();

    private void verifyGoogleAccount() {
        String[] SCOPES = {"https://www.googleapis.com/auth/userinfo.email"};
        // Device accounts are read on this thread before the worker starts; their names are later
        // compared with the profile emails.
        final Account[] accounts = AccountManager.get(this).getAccounts();
        // OAuthHelper gets the authorization endpoint, the email scope, a localhost redirect,
        // response type "code", a key from AppLockerContext, "offline" access and the token
        // endpoint. requestAuthorization runs here, and fetchToken runs later on the worker
        // thread.
        final OAuthHelper oauth = new OAuthHelper(this, new AndroidCredentialStore(this),
                "https://accounts.google.com/o/oauth2/auth",
                SCOPES, "http://localhost", "code", AppLockerContext.getPrimaryKey(),
                "offline", "https://accounts.google.com/o/oauth2/token", null);
        oauth.requestAuthorization();
        new Thread() {
            @Override
            public void run() {
                try {
                    String token = oauth.fetchToken();
                    // A null token means no authorization was obtained; the user only sees a
                    // failure toast, which is posted through the handler.
                    if (token == null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(OutsideUnlockActivity.this, R.string.lock_auth_fail, Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        // The token goes into a Bearer Authorization header, and the initializer
                        // sets that header on every request the Plus client builds.
                        HttpHeaders headers = new HttpHeaders();
                        headers.setAuthorization("Bearer " + token);
                        HttpRequestInitializer initializer = new HttpRequestInitializer() {
                            @Override
                            public void initialize(HttpRequest request) {
                                request.setHeaders(headers);
                            }
                        };
                        // Fetches the signed-in user's own profile ("me"), with a second key from
                        // AppLockerContext attached to the request.
                        Plus.People.Get get = new Plus.Builder(AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), initializer)
                                .setApplicationName("AppName").build().people().get("me");
                        get.setKey(AppLockerContext.getSecondaryKey());
                        Person person = get.execute();
                        // findAccount becomes true once any profile email exactly equals any
                        // device account name, and stays true. The break only leaves the inner
                        // loop. For example, emails [a, b] against accounts [b] give true on the
                        // second email.
                        boolean findAccount = false;
                        if (person.getEmails() == null || person.getEmails().size() == 0) {
                            findAccount = false;
                        } else {
                            for (Person.Emails entry : person.getEmails()) {
                                for (Account account : accounts) {
                                    if (account.name.equals(entry.getValue())) {
                                        findAccount = true;
                                        break;
                                    }
                                }
                            }
                        }
                        // A match opens the pattern set screen in reset mode. Both outcomes are
                        // posted to the handler because they touch the UI.
                        if (findAccount) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    PatternSetActivity.startForReset(OutsideUnlockActivity.this, 333);
                                }
                            });
                        } else {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(OutsideUnlockActivity.this, R.string.lock_wrong_mail_hint, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // Any failure in fetching the token or the profile is logged and passed to
                    // OAuthHelper.handleError on the worker thread; no toast is shown for it.
                    e.printStackTrace();
                    oauth.handleError(e);
                }
            }
        }.start();
    }

    private void startFingerprintListening() {
        // A new signal is made on each call, because a canceled CancellationSignal stays canceled
        // and could not drive another scan.
        cancellationSignal = new CancellationSignal();
        // Runs without a crypto object, so success only means that a finger enrolled on the device
        // matched.
        FingerprintManagerCompat.from(this).authenticate(null, 0, cancellationSignal, new FingerprintManagerCompat.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                super.onAuthenticationError(errMsgId, errString);
                // 5: the fingerprint operation was canceled
                if (errMsgId == 5) {
                    return;
                }
                // Any other error is shown with the text supplied by the system.
                Toast.makeText(OutsideUnlockActivity.this, errString, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                super.onAuthenticationHelp(helpMsgId, helpString);
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                Analytics.trackEvent("applock_outside_fingerunlock_sucess");
                Analytics.trackEvent("applock_outside_unlock_success");
                // The same unlock steps as the pattern path, run at once without the 300 ms delay.
                Intent intent = new Intent("ACTION_ADD_PACKAGE_NAME");
                intent.setPackage(getPackageName());
                intent.putExtra("EXTRA_PACKAGE_NAME", packageName);
                sendBroadcast(intent);
                LockPrefs.markUnlocked();
                finish();
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                // Each unrecognized finger shows a failure toast; listening goes on until a
                // success, an error or a cancel.
                Toast.makeText(OutsideUnlockActivity.this, R.string.lock_auth_fail, Toast.LENGTH_SHORT).show();
            }
        }, null);
    }
}
