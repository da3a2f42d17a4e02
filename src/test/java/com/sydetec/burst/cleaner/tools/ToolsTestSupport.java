package com.sydetec.burst.cleaner.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Debug;
import android.os.Environment;
import android.os.Looper;
import android.preference.SwitchPreference;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.activity.SettingActivity;
import com.sydetec.burst.cleaner.databinding.ResultPageBaseBinding;
import com.sydetec.burst.cleaner.fragment.SettingsFragment;
import com.sydetec.burst.cleaner.result.ResultActivity;
import com.sydetec.cleaner.engine.EngineTestApps;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Apps the test installs and runs, the screens the app starts, what they show, and a wait that lets
 * their timers and scans go on.
 */
public class ToolsTestSupport {

    /** Memory each running process uses, in KB, as the activity manager reports it. */
    public static final int PSS_KB = 100000;

    /** Installs user apps through the shadow package manager and runs each in a background process. */
    public static void installAndRun(String... packageNames) {
        Context context = RuntimeEnvironment.getApplication();
        List<RunningAppProcessInfo> processes = new ArrayList<>();
        int pid = 100;
        for (String packageName : packageNames) {
            EngineTestApps.install(packageName, packageName.substring(packageName.lastIndexOf('.') + 1), 0);
            RunningAppProcessInfo process = new RunningAppProcessInfo(packageName, pid++, new String[]{packageName});
            process.importance = RunningAppProcessInfo.IMPORTANCE_CACHED;
            processes.add(process);
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(processes);
    }

    /** The tools keep their last run time in preferences they cache statically; a test starts afresh. */
    public static void forgetLastRuns(Class<?>... records) {
        for (Class<?> record : records) {
            ReflectionHelpers.setStaticField(record, "prefs", null);
        }
    }

    /** Builds the screen the app's last start call asked for (a Home card's tool, a tool's result). */
    public static <T extends Activity> T startedScreen(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the switch row of this key on the settings screen, as TwoStatePreference.onClick does. */
    public static void tapSwitch(SettingActivity settings, String key) {
        SwitchPreference row = (SwitchPreference) ((SettingsFragment) settings.getFragmentManager()
                .findFragmentById(R.id.content_frame)).findPreference(key);
        boolean checked = !row.isChecked();
        if (row.getOnPreferenceChangeListener().onPreferenceChange(row, checked)) {
            row.setChecked(checked);
        }
    }

    /** Waits for a tool to open its result screen, and returns what that screen shows. */
    public static ResultPageBaseBinding resultScreen() throws Exception {
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return contentBinding(startedScreen(ResultActivity.class));
    }

    /** The binding of the layout the screen set as its content. */
    public static <T extends ViewDataBinding> T contentBinding(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The screen's list laid out on a tall area, with its rows bound. */
    public static RecyclerView rows(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 4000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return rows;
    }

    /** Whether the view, or a view under it, is a text view showing this text. */
    public static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The first view of this type: the view itself or one under it. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A file of this size on the external storage, where the user's own files lie. */
    public static File externalFile(String path, long size) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
        return file;
    }

    /** Runs the main looper (animations, delayed posts, results of background scans) until done. */
    public static void waitUntil(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    /** Reports PSS_KB for each process asked about. */
    @Implements(ActivityManager.class)
    public static class ShadowMemoryActivityManager extends ShadowActivityManager {
        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
            for (int i = 0; i < pids.length; i++) {
                infos[i] = new Debug.MemoryInfo();
                infos[i].dalvikPss = PSS_KB;
            }
            return infos;
        }
    }
}
