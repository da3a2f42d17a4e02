/*
 * Checks that generated data binding links layouts to their binding classes. Inflating
 * activity_home through DataBindingUtil must give a HomeDrawerBindingImpl with the drawer as its
 * root and the included pager bound as GuidePagerBinding. Binding a plainly inflated
 * activity_ignore_select through its root tag must give a RecyclerRefreshFragmentBinding.
 */
package com.sydetec.burst.cleaner.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.sydetec.burst.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingJoinTest {

    /**
     * The theme wrapper lets theme attributes used in the layouts resolve during inflation.
     */
    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void inflatedLayoutComesBackAsItsBindingWithTheIncludeBound() {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.activity_home, null, false);

        assertTrue(binding instanceof HomeDrawerBindingImpl);
        HomeDrawerBinding home = (HomeDrawerBinding) binding;
        assertSame(home.drawerLayout, home.getRoot());
        assertNotNull(home.navigationView);
        assertTrue(home.content instanceof GuidePagerBinding);
        // The include's root must sit directly inside the drawer, not in some wrapper view.
        assertSame(home.drawerLayout, home.content.getRoot().getParent());
        assertNotNull(home.content.viewPager);
    }

    @Test
    public void plainInflatedViewIsBoundThroughItsRootTag() {
        View root = LayoutInflater.from(context).inflate(R.layout.activity_ignore_select, null);

        RecyclerRefreshFragmentBinding binding = DataBindingUtil.bind(root);

        assertSame(root.findViewById(R.id.recycler_view), binding.recyclerView);
        // getLayoutId maps a root tag such as "layout/activity_ignore_select_0" back to its layout
        // id. A single mapper must resolve both this module's layout and the caller UI module's
        // layout.
        android.databinding.DataBinderMapper mapper = new android.databinding.DataBinderMapper();
        assertEquals(R.layout.activity_ignore_select, mapper.getLayoutId("layout/activity_ignore_select_0"));
        assertEquals(com.sydetec.caller_ui.R.layout.activity_call_log,
                mapper.getLayoutId("layout/activity_call_log_0"));
    }
}
