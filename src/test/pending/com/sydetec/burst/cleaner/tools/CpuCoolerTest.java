package com.sydetec.burst.cleaner.tools;

import static com.sydetec.burst.cleaner.tools.ToolsTestSupport.installAndRun;
import static com.sydetec.burst.cleaner.tools.ToolsTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.TextView;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.process.CleanThrottle;
import com.sydetec.burst.cleaner.process.CpuCoolerActivity;
import com.sydetec.burst.cleaner.result.ResultActivity;
import com.sydetec.burst.cleaner.result.ResultViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CpuCoolerTest {

    @Test
    public void theHeatingAppsAreCooledAndTheResultOpens() throws Exception {
        ToolsTestSupport.forgetLastRuns(CleanThrottle.class);
        Context context = RuntimeEnvironment.getApplication();
        installAndRun("com.example.maps", "com.example.chat", "com.example.music");
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 400));

        final CpuCoolerActivity activity = Robolectric.buildActivity(CpuCoolerActivity.class,
                new Intent(context, CpuCoolerActivity.class)).setup().get();
        final TextView hint = activity.findViewById(R.id.heating_count_hint);
        waitUntil(() -> activity.getString(R.string.cpu_cooler_count_hint, 3).equals(hint.getText().toString()));
        // 40 °C in the default Fahrenheit unit
        assertEquals("104", ((TextView) activity.findViewById(R.id.temperature_text)).getText().toString());

        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("3/3", ((TextView) activity.findViewById(R.id.stop_progress)).getText().toString());
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        ResultViewModel model = (ResultViewModel) result.getSerializableExtra("extra_result");
        assertEquals(activity.getString(R.string.cpu_cooler_result_hint, 60), model.getCleanHint());
    }
}
