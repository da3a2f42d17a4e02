/*
 * Runs the phone boost screen with five apps running and memory set to 4 GB in total with 1 GB
 * free. The test waits for the running count, then checks the total memory shown, the memory still
 * occupied after the boost and the freed share in the result hint. The memory activity manager
 * shadow from the test support class replaces the platform's for this test.
 */
package com.sydetec.burst.cleaner.tools;

import static com.sydetec.burst.cleaner.tools.ToolsTestSupport.installAndRun;
import static com.sydetec.burst.cleaner.tools.ToolsTestSupport.resultScreen;
import static com.sydetec.burst.cleaner.tools.ToolsTestSupport.startedScreen;
import static com.sydetec.burst.cleaner.tools.ToolsTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.widget.TextView;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.process.CleanThrottle;
import com.sydetec.burst.cleaner.process.PhoneBoostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ToolsTestSupport.ShadowMemoryActivityManager.class)
public class PhoneBoostTest {

    @Test
    public void theRunningAppsAreBoostedAndTheFreedShareShownOnTheResult() throws Exception {
        ToolsTestSupport.forgetLastRuns(CleanThrottle.class);
        Context context = RuntimeEnvironment.getApplication();
        installAndRun("com.example.maps", "com.example.chat", "com.example.music", "com.example.mail",
                "com.example.news");
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4 << 30 is 4,294,967,296 bytes. Shifting by 30 multiplies by 2^30, so 1 << 30 below is 1
        // GiB.
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);

        PhoneBoostActivity.start(context);
        PhoneBoostActivity activity = startedScreen(PhoneBoostActivity.class);
        final TextView count = activity.findViewById(R.id.running_app_count);
        // The count view must read exactly "5 apps running", one for each app started above.
        waitUntil(() -> "5 apps running".equals(count.getText().toString()));
        assertEquals("4.00", ((TextView) activity.findViewById(R.id.total_memory)).getText().toString());
        assertEquals("GB", ((TextView) activity.findViewById(R.id.total_memory_unit)).getText().toString());

        String shown = resultScreen().cleanHint.getText().toString();
        // five apps of 100 000 KB (counted as 1000 bytes a KB) are 11 % of 4 GB, and come off the
        // 3 GB in use once
        assertEquals("2.53", ((TextView) activity.findViewById(R.id.occupied_memory)).getText().toString());
        // 500,000,000 bytes freed out of 4,294,967,296 is 11.6 %, shown as 11%. The 3 GiB in use,
        // minus the freed bytes, leaves 2,721,225,472 bytes, or 2.534 GiB, shown as 2.53.
        assertEquals(activity.getString(R.string.phone_boost_freed_ram_hint, "11%"), shown);
    }
}
