/*
 * Resolves data-binding objects for the app locker's layouts: each layout resource id maps to a
 * small local index, and the view's tag must equal the expected layout tag before the matching
 * binding class is built. getLayoutId does the reverse lookup from a tag string to a layout
 * resource id. Unmapped layouts and unknown tags give null or 0, while a mapped layout whose view
 * has a missing or wrong tag throws. The lookup table is filled once in the static block and not
 * changed afterwards.
 */
package com.sydetec.applocker;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.sydetec.applocker.binding.ActivityUnlockBinding;
import com.sydetec.applocker.binding.AppListBinding;
import com.sydetec.applocker.binding.ListItemLockAppListBinding;
import com.sydetec.applocker.binding.ListItemLockAppListHeaderBinding;
import com.sydetec.applocker.binding.ListItemLockAppListTitleBinding;
import com.sydetec.applocker.binding.ListItemLockPrivacyBinding;
import com.sydetec.applocker.binding.LockSettingsBinding;
import com.sydetec.applocker.binding.LockSuccessBinding;
import com.sydetec.applocker.binding.PatternFingerBinding;
import com.sydetec.applocker.binding.PatternLockBinding;
import com.sydetec.applocker.binding.PrivacyListBinding;

/**
 * Answers binding lookups by layout id or tag for the eleven layouts listed in the table below.
 */
public class LockDataBinderMapper extends DataBinderMapper {
    // Maps layout resource ids to the local binding indices used below
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

    static {
        // Indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means
        // not mapped; each index must match a case in the single-view getDataBinder, and the
        // capacity of 11 equals the entry count.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lock_grant_guide, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pattern_set, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_lock_app_list_title, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lock_app_list, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pattern_unlock, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lock_privacy, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_lock_app_list_header, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lock_settings, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unlock, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_lock_app_list, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_lock_privacy, 11);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example R.layout.activity_unlock gives 9, which selects case 9; a layout missing
        // from the table gives 0, skips this block and returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A mapped layout must carry a tag, so a missing one throws RuntimeException instead
            // of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the one tag ending in _0 for its layout; binding class names
            // do not always follow the layout name (activity_lock_grant_guide builds
            // LockSuccessBinding, activity_pattern_set builds PatternLockBinding,
            // activity_pattern_unlock builds PatternFingerBinding), so a rename must be traced
            // through this switch.
            switch (localizedLayoutId) {
                case 1: {
                    // The string literal is the receiver of equals, so a tag that is not a String
                    // simply fails the match and leads to the IllegalArgumentException below.
                    if ("layout/activity_lock_grant_guide_0".equals(tag)) {
                        return new LockSuccessBinding(bindingComponent, view);
                    }
                    // The message names the expected layout and the received tag, so a view
                    // inflated from another layout but passed with this id is reported here.
                    throw new IllegalArgumentException("The tag for activity_lock_grant_guide is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/activity_pattern_set_0".equals(tag)) {
                        return new PatternLockBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pattern_set is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/list_item_lock_app_list_title_0".equals(tag)) {
                        return new ListItemLockAppListTitleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_lock_app_list_title is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/activity_lock_app_list_0".equals(tag)) {
                        return new AppListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lock_app_list is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/activity_pattern_unlock_0".equals(tag)) {
                        return new PatternFingerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pattern_unlock is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/activity_lock_privacy_0".equals(tag)) {
                        return new PrivacyListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lock_privacy is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/list_item_lock_app_list_header_0".equals(tag)) {
                        return new ListItemLockAppListHeaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_lock_app_list_header is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/activity_lock_settings_0".equals(tag)) {
                        return new LockSettingsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lock_settings is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/activity_unlock_0".equals(tag)) {
                        return new ActivityUnlockBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_unlock is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/list_item_lock_app_list_0".equals(tag)) {
                        return new ListItemLockAppListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_lock_app_list is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/list_item_lock_privacy_0".equals(tag)) {
                        return new ListItemLockPrivacyBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_lock_privacy is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for unmapped layout ids, since every index from 1 to 11 either returns a
        // binding or throws in its case.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Null or empty view arrays return null before the table is consulted.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first root view's tag is checked, and a mapped layout still needs it to be
            // non-null.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // This switch has no cases, so a mapped layout with a tagged first view falls through
            // and the method returns null.
            switch (localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same value returned for any tag not listed below.
        if (tag == null) {
            return 0;
        }
        // Switch on the tag's hash, then confirm with equals
        final int code = tag.hashCode();
        // A different string whose hash happens to equal one of these constants fails the equals
        // check, breaks out and ends at 0.
        switch (code) {
            case -1721123249: {
                // For example "layout/activity_pattern_unlock_0" returns
                // R.layout.activity_pattern_unlock, the layout that case 5 of getDataBinder pairs
                // with the same tag.
                if(tag.equals("layout/activity_pattern_unlock_0")) {
                    return R.layout.activity_pattern_unlock;
                }
                // break leaves the switch, so a hash match with the wrong string returns 0 instead
                // of falling into the next case.
                break;
            }
            case -1695947152: {
                if(tag.equals("layout/activity_lock_privacy_0")) {
                    return R.layout.activity_lock_privacy;
                }
                break;
            }
            case -1670269814: {
                if(tag.equals("layout/list_item_lock_app_list_title_0")) {
                    return R.layout.list_item_lock_app_list_title;
                }
                break;
            }
            case -1413451407: {
                if(tag.equals("layout/list_item_lock_app_list_0")) {
                    return R.layout.list_item_lock_app_list;
                }
                break;
            }
            case -1245343367: {
                if(tag.equals("layout/activity_pattern_set_0")) {
                    return R.layout.activity_pattern_set;
                }
                break;
            }
            case -997969536: {
                if(tag.equals("layout/activity_unlock_0")) {
                    return R.layout.activity_unlock;
                }
                break;
            }
            case -740226751: {
                if(tag.equals("layout/activity_lock_grant_guide_0")) {
                    return R.layout.activity_lock_grant_guide;
                }
                break;
            }
            case -2692107: {
                if(tag.equals("layout/list_item_lock_privacy_0")) {
                    return R.layout.list_item_lock_privacy;
                }
                break;
            }
            case 515986077: {
                if(tag.equals("layout/list_item_lock_app_list_header_0")) {
                    return R.layout.list_item_lock_app_list_header;
                }
                break;
            }
            case 852490429: {
                if(tag.equals("layout/activity_lock_settings_0")) {
                    return R.layout.activity_lock_settings;
                }
                break;
            }
            case 1930217046: {
                if(tag.equals("layout/activity_lock_app_list_0")) {
                    return R.layout.activity_lock_app_list;
                }
                break;
            }
        }
        // Reached for every tag other than the eleven strings matched above.
        return 0;
    }

}
