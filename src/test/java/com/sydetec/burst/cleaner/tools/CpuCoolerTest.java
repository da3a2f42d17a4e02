/*
 * Runs the CPU cooler screen and follows it to the result screen, with three apps running and with
 * none. In the first test, a battery broadcast sets the temperature. The test waits for the
 * heating-app count, then checks the temperature shown, the stop progress and the result hint. In
 * the second test, with no apps running, the quick result hint appears and no clean is recorded.
 */
package com.sydetec.burst.cleaner.tools;

import static com.sydetec.burst.cleaner.tools.ToolsTestSupport.installAndRun;
import static com.sydetec.burst.cleaner.tools.ToolsTestSupport.resultScreen;
import static com.sydetec.burst.cleaner.tools.ToolsTestSupport.startedScreen;
import static com.sydetec.burst.cleaner.tools.ToolsTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.TextView;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.process.CleanThrottle;
import com.sydetec.burst.cleaner.process.CpuCoolerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CpuCoolerTest {

    @Test
    public void theHeatingAppsAreCooledAndTheResultOpens() throws Exception {
        // Clears earlier runs so the throttle does not treat this run as coming right after a
        // clean.
        ToolsTestSupport.forgetLastRuns(CleanThrottle.class);
        Context context = RuntimeEnvironment.getApplication();
        installAndRun("com.example.maps", "com.example.chat", "com.example.music");
        // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 370 means 37.0 °C.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 370));

        CpuCoolerActivity.start(context);
        final CpuCoolerActivity activity = startedScreen(CpuCoolerActivity.class);
        final TextView hint = activity.findViewById(R.id.heating_count_hint);
        // Waits until the hint shows three heating apps, one for each app installed and started
        // above.
        waitUntil(() -> activity.getString(R.string.cpu_cooler_count_hint, 3).equals(hint.getText().toString()));
        // 37 °C is 98.6 °F, the default unit
        assertEquals("99", ((TextView) activity.findViewById(R.id.temperature_text)).getText().toString());

        // Once the result screen is up, the stop progress reads 3/3 and the result hint is
        // formatted with 60.
        String shown = resultScreen().cleanHint.getText().toString();
        assertEquals("3/3", ((TextView) activity.findViewById(R.id.stop_progress)).getText().toString());
        assertEquals(activity.getString(R.string.cpu_cooler_result_hint, 60), shown);
    }

    @Test
    public void withNoHeatingAppsTheQuickResultOpensAndNoCleanIsRecorded() throws Exception {
        ToolsTestSupport.forgetLastRuns(CleanThrottle.class);
        Context context = RuntimeEnvironment.getApplication();

        CpuCoolerActivity.start(context);
        CpuCoolerActivity activity = startedScreen(CpuCoolerActivity.class);

        assertEquals(activity.getString(R.string.cpu_cooler_result_quick_hint),
                resultScreen().cleanHint.getText().toString());
        // After the quick result, the throttle must still report no recent clean.
        assertFalse(CleanThrottle.wasCleanedRecently());
    }
}
