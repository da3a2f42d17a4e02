/*
 * Gives callers typed final references to a guide view, a tab layout and a view pager inside one
 * layout, assigned once by the subclass constructor. No variables or setters are declared here, so
 * the fields are the whole surface. localFieldCount simply reaches ViewDataBinding, and
 * GuidePagerBinding is the subclass that fills the fields.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.sydetec.burst.cleaner.view.AdvancedGuideView;
import com.sydetec.ui.tablayout.TabLayout;

public abstract class AdvancedGuideBindingBase extends ViewDataBinding {

    @NonNull
    public final AdvancedGuideView advancedGuideView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    protected AdvancedGuideBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , AdvancedGuideView advancedGuideView
        , TabLayout tabLayout
        , ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.advancedGuideView = advancedGuideView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
