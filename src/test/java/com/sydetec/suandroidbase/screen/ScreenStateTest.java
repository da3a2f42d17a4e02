/*
 * Checks that ScreenState.isScreenInteractive follows the shadow PowerManager's interactive flag
 * whatever its boolean argument: false while not interactive with true passed, true while
 * interactive with false passed.
 */
package com.sydetec.suandroidbase.screen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.PowerManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ScreenStateTest {

    @Test
    public void followsThePowerManagersScreenState() {
        Context context = RuntimeEnvironment.getApplication();
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        Shadows.shadowOf(pm).setIsInteractive(false);
        assertFalse(ScreenState.isScreenInteractive(context, true));
        Shadows.shadowOf(pm).setIsInteractive(true);
        assertTrue(ScreenState.isScreenInteractive(context, false));
    }
}
