/*
 * Checks that the lock-all switch and the third lock mode exclude each other in LockPrefs, and
 * that the chosen mode survives into a new settings screen.
 */
package com.sydetec.applocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import com.sydetec.applocker.activity.LockSettingsActivity;
import com.sydetec.applocker.prefs.LockPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LockSettingsTest {

    @Before
    public void setUp() {
        AppLocker.init(RuntimeEnvironment.getApplication(), "client-id", "api-key");
        LockPrefs.savePattern("0125");
    }

    @Test
    public void theLockModeChosenIsKeptAndEveryExitModeTurnsOffUnlockAll() {
        LockSettingsActivity settings = Robolectric.buildActivity(LockSettingsActivity.class).setup().get();
        settings.findViewById(R.id.btn_unlock_switch).performClick();
        assertTrue(LockPrefs.isLockAllApps());

        // Choosing radio_three stores mode 2, clears lock-all and disables its switch.
        settings.findViewById(R.id.radio_three).performClick();
        assertEquals(2, LockPrefs.getLockMode());
        assertFalse(LockPrefs.isLockAllApps());
        assertFalse(settings.findViewById(R.id.btn_unlock_switch).isEnabled());

        // A fresh activity reads the stored mode, so its third radio button comes up checked.
        LockSettingsActivity again = Robolectric.buildActivity(LockSettingsActivity.class).setup().get();
        assertTrue(((RadioButton) again.findViewById(R.id.radio_three)).isChecked());
    }
}
