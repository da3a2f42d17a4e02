/*
 * Checks the stored pattern, or a fingerprint, for a caller that launched it through start and
 * waits for a result. A correct pattern or a recognized finger sets RESULT_OK and finishes. The
 * back button finishes without a result, which the caller sees as canceled. Fingerprint listening
 * follows visibility: onResume starts it when LockPrefs enables it, and onPause cancels it. The
 * forgot-password button runs an OAuth sign-in, compares the profile emails with device accounts,
 * and on a match opens the pattern set screen in reset mode.
 */
package com.sydetec.applocker.activity;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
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
import com.sydetec.applocker.binding.PatternFingerBindingBase;
import com.sydetec.applocker.oauth.AndroidCredentialStore;
import com.sydetec.applocker.oauth.OAuthHelper;
import com.sydetec.applocker.prefs.LockPrefs;
import com.sydetec.applocker.security.LockViewUtils;
import com.sydetec.suandroidbase.statics.analytics.Analytics;

import java.util.List;

public class PatternUnlockActivity extends AppCompatActivity {

    /**
     * Static handler shared by every instance and bound to the looper of the thread that first
     * loads the class. The worker in verifyGoogleAccount uses it to move its toasts and navigation
     * off the network thread.
     */
    private static Handler handler = new Handler();
    private PatternFingerBindingBase binding;
    /**
     * Made new on each resume with fingerprint enabled and canceled in onPause; it stays null if
     * fingerprint is never enabled.
     */
    private CancellationSignal cancellationSignal;

    /**
     * The caller chooses the request code and receives RESULT_OK only after a successful unlock.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, PatternUnlockActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.trackEvent("applock_unlock_page_view");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pattern_unlock);
        // btnFinger only shows whether fingerprint unlock is on; no click listener is attached to
        // it here.
        if (LockPrefs.isFingerprintEnabled()) {
            binding.btnFinger.setVisibility(View.VISIBLE);
        } else {
            binding.btnFinger.setVisibility(View.GONE);
        }
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult leaves the result canceled, so the caller takes no
                // action.
                finish();
            }
        });
        binding.btnForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showForgotPasswordDialog();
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
                String patternStr = PatternLockUtils.patternToString(binding.patternLockView, pattern);
                // Compared as a string against the stored pattern. On a mismatch the lock icon
                // shakes, the mismatch hint shows, and the grid clears after 300 ms, with no limit
                // on attempts.
                if (!patternStr.equals(LockPrefs.getPattern())) {
                    binding.patternLockView.setViewMode(2);
                    LockViewUtils.shake(binding.lockIcon).start();
                    LockViewUtils.setHint(binding.hint, R.string.lock_pattern_mismatch_hint);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.patternLockView.clearPattern();
                        }
                    }, 300);
                } else {
                    binding.patternLockView.setViewMode(0);
                    // The view keeps the drawn pattern for 300 ms before the result is set and the
                    // screen closes.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setResult(RESULT_OK);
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


    private void showForgotPasswordDialog() {
        AppStatics.logEvent("applock", "lock_page", "click_forgot");
        // Only the positive button starts the account check. That button's dialog is dismissed
        // right after verifyGoogleAccount returns, which happens as soon as the worker thread has
        // started.
        new AlertDialog.Builder(this, R.style.AlertDialogCustom)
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
                        AppStatics.logEvent("applock", "settings", "click_cancel");
                    }
                })
                .create().show();
    }

    private void startFingerprintListening() {
        // A new signal is made on each call, since a canceled CancellationSignal cannot start
        // another scan.
        cancellationSignal = new CancellationSignal();
        // No crypto object and no flags; the outcome depends only on the callbacks below.
        FingerprintManagerCompat.from(this).authenticate(null, 0, cancellationSignal, new FingerprintManagerCompat.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                super.onAuthenticationError(errMsgId, errString);
                // 5: the fingerprint operation was canceled
                if (errMsgId == 5) {
                    return;
                }
                // Any other error shows the message supplied by the system.
                Toast.makeText(PatternUnlockActivity.this, errString, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                super.onAuthenticationHelp(helpMsgId, helpString);
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // The same outcome as a correct pattern, but without the 300 ms delay.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onAuthenticationFailed() {
                // A rejected finger gives no feedback here; scanning continues until a success, an
                // error or a cancel.
                super.onAuthenticationFailed();
            }
        }, null);
    }

    private void verifyGoogleAccount() {
        String[] SCOPES = {"https://www.googleapis.com/auth/userinfo.email"};
        // The account list is read before the worker starts, and the names are later compared
        // exactly with the profile emails.
        final Account[] accounts = AccountManager.get(this).getAccounts();
        // OAuthHelper gets the endpoints, the email scope, a localhost redirect, response type
        // "code", a key from AppLockerContext and "offline" access. requestAuthorization runs on
        // this thread, and fetchToken runs on the worker.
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
                    // A null token only produces a failure toast, posted to the handler because
                    // this code runs on the worker.
                    if (token == null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(PatternUnlockActivity.this, R.string.lock_auth_fail, Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        // The initializer puts this Bearer header on every request the Plus client
                        // sends.
                        HttpHeaders headers = new HttpHeaders();
                        headers.setAuthorization("Bearer " + token);
                        HttpRequestInitializer initializer = new HttpRequestInitializer() {
                            @Override
                            public void initialize(HttpRequest request) {
                                request.setHeaders(headers);
                            }
                        };
                        // Requests the signed-in user's own profile, with a second key from
                        // AppLockerContext attached.
                        Plus.People.Get get = new Plus.Builder(AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), initializer)
                                .setApplicationName("AppName").build().people().get("me");
                        get.setKey(AppLockerContext.getSecondaryKey());
                        Person person = get.execute();
                        // True once any profile email equals any device account name. The break
                        // exits only the inner loop, and later emails cannot reset the flag. For
                        // example, emails [x, y] with accounts [y] give true at y.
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
                        // A match opens the pattern set screen in reset mode under request code
                        // 333, posted so it runs through the handler's looper.
                        if (findAccount) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    PatternSetActivity.startForReset(PatternUnlockActivity.this, 333);
                                }
                            });
                        } else {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(PatternUnlockActivity.this, R.string.lock_wrong_mail_hint, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // Errors are logged and handed to OAuthHelper.handleError on the worker
                    // thread, with no toast.
                    e.printStackTrace();
                    oauth.handleError(e);
                }
            }
        }.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so the fingerprint setting applies as soon as this screen comes
        // back.
        if (LockPrefs.isFingerprintEnabled()) {
            startFingerprintListening();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the scan started in onResume; the cancel error it triggers is filtered out in
        // onAuthenticationError.
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
        }
    }
}
