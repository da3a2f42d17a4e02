package com.sydetec.caller_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;

import com.sydetec.caller_ui.binding.CallerDetailBaseBinding;
import com.sydetec.caller_ui.binding.CallerDetailBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.sydetec.burst.cleaner.R.style.AppTheme));

    @Test
    public void callerLayoutInflatesAndBindsByTag() {
        CallerDetailBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_after_call, null, false);
        assertTrue(binding instanceof CallerDetailBindingImpl);
        assertSame(binding.getRoot().findViewById(R.id.name_text), binding.nameText);
        assertSame(binding.getRoot().findViewById(R.id.ad_container), binding.adContainer);
        assertEquals("Details", binding.detailButton.getText().toString());

        // a plain inflate bound afterwards is found by its root tag
        View root = inflater.inflate(R.layout.activity_call_log, null, false);
        assertTrue(DataBindingUtil.bind(root) instanceof com.sydetec.caller_ui.binding.AppBarSwipeRecyclerBindingImpl);
    }
}
