/*
 * Settings screen for the app lock; it reads and writes LockPrefs. The radio group stores lock
 * mode 0, 1 or 2, logged as screen_off, 3_min and exit. Mode 2 unchecks and disables
 * btnFingerSwitch and dims its layout. Changing the passcode first verifies the current pattern
 * with request 10, then sets a new one with request 11. The fingerprint preference is switched on
 * only after a successful scan in a bottom-sheet dialog, and closing that dialog cancels the scan.
 */
package com.sydetec.applocker.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.sydetec.applocker.R;
import com.sydetec.applocker.binding.LockSettingsBindingBase;
import com.sydetec.applocker.prefs.LockPrefs;
import com.sydetec.applocker.base.AppStatics;

public class LockSettingsActivity extends AppCompatActivity {
    private LockSettingsBindingBase binding;

    public static void start(Context context) {
        Intent intent = new Intent(context, LockSettingsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lock_settings);

        setupViews();
    }

    private void setupViews() {
        AppStatics.logEvent("applock", "settings", "display");
        // Any mode value other than 0, 1 or 2 leaves no radio button checked.
        switch (LockPrefs.getLockMode()) {
            case 0:
                binding.radioOne.setChecked(true);
                break;
            case 1:
                binding.radioTwo.setChecked(true);
                break;
            case 2:
                binding.radioThree.setChecked(true);
                binding.btnFingerSwitch.setChecked(false);
                binding.btnFingerSwitch.setEnabled(false);
                binding.unlockSwitchLayout.setAlpha(0.5f);
                break;
        }


        // The listeners are attached only after these setChecked calls, so restoring the saved
        // state writes nothing back to the prefs. btnUnlockSwitch mirrors the fingerprint pref,
        // and btnFingerSwitch mirrors the lock-all pref.
        binding.btnUnlockSwitch.setChecked(LockPrefs.isFingerprintEnabled());
        binding.btnFingerSwitch.setChecked(LockPrefs.isLockAllApps());
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.changePasscode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request 10 verifies the current pattern before a new one can be set.
                PatternUnlockActivity.start(LockSettingsActivity.this, 10);
            }
        });

        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_one) {
                    // Full opacity and re-enabling the switch undo the restrictions applied in
                    // mode 2.
                    binding.unlockSwitchLayout.setAlpha(1);
                    binding.btnFingerSwitch.setEnabled(true);
                    LockPrefs.setLockMode(0);
                    AppStatics.logEvent("applock", "settings", "click_screen_off");
                } else if (checkedId == R.id.radio_two) {
                    binding.unlockSwitchLayout.setAlpha(1);
                    binding.btnFingerSwitch.setEnabled(true);
                    LockPrefs.setLockMode(1);
                    AppStatics.logEvent("applock", "settings", "click_3_min");
                } else {
                    LockPrefs.setLockMode(2);
                    // Unchecking the switch here fires its listener, which also writes
                    // setLockAllApps(false).
                    binding.btnFingerSwitch.setChecked(false);
                    binding.btnFingerSwitch.setEnabled(false);
                    binding.unlockSwitchLayout.setAlpha(0.5f);
                    AppStatics.logEvent("applock", "settings", "click_exit");
                }
            }
        });

        binding.btnFingerSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LockPrefs.setLockAllApps(isChecked);
                // This event is logged on every change, whether the switch goes on or off.
                AppStatics.logEvent("applock", "settings", "click_once_on");
            }
        });

        binding.layoutFinger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning fingerprint unlock off takes effect at once; turning it on goes through
                // authentication, and the switch is checked only in onAuthenticationSucceeded.
                if (binding.btnUnlockSwitch.isChecked()) {
                    binding.btnUnlockSwitch.setChecked(false);
                    LockPrefs.setFingerprintEnabled(false);
                } else {
                    showFingerprintDialog();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A verified pattern (request 10, OK) leads to setting a new pattern with request 11.
        // Success there shows a toast, and any other result does nothing.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            PatternSetActivity.startForReset(this, 11);
        } else if (requestCode == 11 && resultCode == RESULT_OK) {
            Toast.makeText(this, R.string.lock_settings_reset_succeed, Toast.LENGTH_SHORT).show();
        }
    }

    private void showFingerprintDialog() {
        final Dialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(R.layout.content_view_auth_dialog);
        dialog.show();
        // The dismiss listener cancels the current signal, so the scan stops whenever the sheet
        // closes, whether through a callback or the user.
        authenticateFingerprint(dialog);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (cancellationSignal != null) {
                    cancellationSignal.cancel();
                }
            }
        });
    }

    /**
     * Holds the signal for the scan in progress; it is replaced each time the dialog opens and
     * cancelled in onDestroy.
     */
    private CancellationSignal cancellationSignal;

    private void authenticateFingerprint(final Dialog dialog) {
        cancellationSignal = new CancellationSignal();

        FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(this);
            // Authenticates with no crypto object, flags 0 and a null handler.
            fingerprintManager.authenticate(null, 0,
                    cancellationSignal, new FingerprintManagerCompat.AuthenticationCallback() {
                        @Override
                        public void onAuthenticationError(int errMsgId, CharSequence errString) {
                            super.onAuthenticationError(errMsgId, errString);
                            // On an error the reason is shown, the dialog is dismissed and the
                            // switch stays off.
                            Toast.makeText(LockSettingsActivity.this, errString, Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                            binding.btnUnlockSwitch.setChecked(false);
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
                            binding.btnUnlockSwitch.setChecked(true);
                            Toast.makeText(LockSettingsActivity.this, R.string.lock_auth_success, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onAuthenticationFailed() {
                            super.onAuthenticationFailed();
                            // A fingerprint that is not recognised only shows a toast; the dialog
                            // stays open so the user can try again.
                            Toast.makeText(LockSettingsActivity.this, R.string.lock_auth_fail, Toast.LENGTH_SHORT).show();
                        }
                    }, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
        // Logs the lock mode in effect when the screen closes.
        switch (LockPrefs.getLockMode()) {
            case 0:
                AppStatics.logEvent("applock", "lock_mode", "select_screen_off");
                break;
            case 1:
                AppStatics.logEvent("applock", "lock_mode", "select_3_min");
                break;
            case 2:
                AppStatics.logEvent("applock", "lock_mode", "select_exit");
                break;
        }
    }
}
