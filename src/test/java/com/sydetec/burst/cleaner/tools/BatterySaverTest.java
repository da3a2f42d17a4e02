/*
 * Runs the battery saver screen on a battery at half charge and follows it to the result screen.
 * One test installs twenty running apps and checks the number of app icons shown, the hint text,
 * the remaining time and the minutes reported as won. The other test installs no apps and expects
 * a result of zero minutes. start opens the screen and makes the scan animation loop forever.
 */
package com.sydetec.burst.cleaner.tools;

import static com.sydetec.burst.cleaner.tools.ToolsTestSupport.installAndRun;
import static com.sydetec.burst.cleaner.tools.ToolsTestSupport.resultScreen;
import static com.sydetec.burst.cleaner.tools.ToolsTestSupport.startedScreen;
import static com.sydetec.burst.cleaner.tools.ToolsTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.battery.BatteryCleanRecord;
import com.sydetec.burst.cleaner.battery.BatterySaverActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class BatterySaverTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Clears the record of earlier runs, so the screen scans instead of treating the clean as
        // just done.
        ToolsTestSupport.forgetLastRuns(BatteryCleanRecord.class);
        // A sticky broadcast with level 50 of scale 100 makes the battery read 50 %.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 50).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    private BatterySaverActivity start() {
        BatterySaverActivity.start(context);
        BatterySaverActivity activity = startedScreen(BatterySaverActivity.class);
        // Robolectric turns a looping animation into one that repeats once; the scan loops on
        Object drawable = ReflectionHelpers.getField(activity.findViewById(R.id.scan_lottie_view), "lottieDrawable");
        // The animator is reached by reflection through the view's drawable. An INFINITE repeat
        // count keeps the scan running until the screen ends it.
        ReflectionHelpers.setField(ReflectionHelpers.getField(drawable, "animator"), "mRepeatCount", ValueAnimator.INFINITE);
        return activity;
    }

    @Test
    public void theShownAppsAreHibernatedAndTheMinutesWonShownOnTheResult() throws Exception {
        String[] apps = new String[20];
        for (int i = 0; i < apps.length; i++) {
            apps[i] = "com.example.app" + i;
        }
        // Twenty apps are installed and started, more than the screen shows; the test only needs
        // at least six of them to appear.
        installAndRun(apps);
        final BatterySaverActivity activity = start();
        final TextView hint = activity.findViewById(R.id.hint);
        // The scan runs in steps, so the test waits until the hint mentions draining before
        // reading the views.
        waitUntil(() -> hint.getText().toString().contains("draining"));
        int shown = ((ViewGroup) activity.findViewById(R.id.flow_layout)).getChildCount();
        assertTrue(shown >= 6);
        // The hint must equal the battery_saver_apps string with the number of icons shown, after
        // HTML markup is removed.
        assertEquals(Html.fromHtml(activity.getString(R.string.battery_saver_apps, shown)).toString(),
                hint.getText().toString());
        // half a battery of 457 minutes
        assertEquals("03", ((TextView) activity.findViewById(R.id.left_hour)).getText().toString());
        // 457 × 0.5 = 228.5 minutes. The screen shows 228 minutes, which is 3 hours and 48
        // minutes, so the half minute is dropped.
        assertEquals("48", ((TextView) activity.findViewById(R.id.left_min)).getText().toString());

        Matcher minutes = Pattern.compile("Battery life extended by (\\d+) minutes")
                .matcher(resultScreen().cleanHint.getText());
        // matches() requires the whole result hint to fit the pattern, not just part of it.
        assertTrue(minutes.matches());
        // each hibernated app wins two or three minutes
        int won = Integer.parseInt(minutes.group(1));
        // With six icons shown, the result must report between 12 and 18 minutes.
        assertTrue(won >= 2 * shown && won <= 3 * shown);
    }

    @Test
    public void withNoAppToShowTheResultStillOpens() throws Exception {
        // no other app is installed: no icon to hibernate, and no minute won
        start();
        // With nothing shown the result still opens, and the minutes are passed to the string as
        // the text "0".
        assertEquals(context.getString(R.string.battery_saver_extend, "0"), resultScreen().cleanHint.getText().toString());
    }
}
