/*
 * Checks that data binding maps caller and app locker layouts to their generated binding classes,
 * whether the layout is inflated through DataBindingUtil or inflated plainly and bound afterwards.
 * It also checks that the binding fields hold the very views that carry the matching ids.
 */
package com.sydetec.caller_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.sydetec.applocker.binding.ActivityUnlockBinding;
import com.sydetec.applocker.binding.PatternFingerBinding;
import com.sydetec.applocker.binding.PatternFingerBindingBase;
import com.sydetec.caller_ui.binding.AppBarSwipeRecyclerBindingImpl;
import com.sydetec.caller_ui.binding.CallerDetailBaseBinding;
import com.sydetec.caller_ui.binding.CallerDetailBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    /**
     * Both modules' layouts are inflated under the cleaner app's AppTheme, the theme they get in
     * the app.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.sydetec.burst.cleaner.R.style.AppTheme));

    @Test
    public void lockerAndCallerLayoutsInflateAndBindByTag() {
        // The declared type is the base binding class; the instanceof check shows which
        // implementation this layout resolves to.
        CallerDetailBaseBinding caller = DataBindingUtil.inflate(inflater, R.layout.activity_after_call, null, false);
        assertTrue(caller instanceof CallerDetailBindingImpl);
        // assertSame checks that each field is the same view instance that findViewById returns,
        // not a copy.
        assertSame(caller.getRoot().findViewById(R.id.name_text), caller.nameText);
        assertSame(caller.getRoot().findViewById(R.id.ad_container), caller.adContainer);
        // The button's "Details" text is set by the layout's resources, so this also checks that
        // the layout text was inflated.
        assertEquals("Details", caller.detailButton.getText().toString());

        // The layout comes from the applocker module's R, so ids and the binding class are
        // resolved across modules.
        PatternFingerBindingBase locker = DataBindingUtil.inflate(inflater,
                com.sydetec.applocker.R.layout.activity_pattern_unlock, null, false);
        assertTrue(locker instanceof PatternFingerBinding);
        assertSame(locker.getRoot().findViewById(com.sydetec.applocker.R.id.pattern_lock_view), locker.patternLockView);
        assertSame(locker.getRoot().findViewById(com.sydetec.applocker.R.id.btn_forget), locker.btnForget);

        // a plain inflate bound afterwards is found by its root tag (the mappers' getLayoutId)
        View callLog = inflater.inflate(R.layout.activity_call_log, null, false);
        // The layout was inflated without DataBindingUtil, so bind has to find the binding class
        // from the root view alone.
        assertTrue(DataBindingUtil.bind(callLog) instanceof AppBarSwipeRecyclerBindingImpl);
        View unlock = inflater.inflate(com.sydetec.applocker.R.layout.activity_unlock, null, false);
        assertTrue(DataBindingUtil.bind(unlock) instanceof ActivityUnlockBinding);
    }
}
