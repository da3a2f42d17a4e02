/*
 * Maps layout resource ids to data-binding classes for seven layouts. LAYOUT_ID_MAP turns a layout
 * id into a local index from 1 to 7. getDataBinder checks that the root view's tag is the expected
 * "layout/<name>_0" string and builds the matching binding. getLayoutId goes the other way, from
 * tag to layout id. A layout or tag that is not listed gives null or 0.
 */
package com.sydetec.caller_ui;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.sydetec.caller_ui.binding.AppBarRecyclerBindingImpl;
import com.sydetec.caller_ui.binding.AppBarSwipeRecyclerBindingImpl;
import com.sydetec.caller_ui.binding.CallHistoryBindingImpl;
import com.sydetec.caller_ui.binding.CallTypeItemBindingImpl;
import com.sydetec.caller_ui.binding.CallerDetailBindingImpl;
import com.sydetec.caller_ui.binding.ContactCardBindingImpl;
import com.sydetec.caller_ui.binding.TextItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for a missing key, so indexes start at 1 and 0 means a layout not
   * handled here. The capacity of 7 matches the seven entries below.
   */
  private static final SparseIntArray LAYOUT_ID_MAP = new SparseIntArray(7);

  static {
      // The binding class names do not follow the layout names (activity_contact_detail builds
      // CallHistoryBindingImpl), so this index table and the switch in getDataBinder must be
      // changed together.
      LAYOUT_ID_MAP.put(R.layout.list_item_caller_history_call_log, 1);
      LAYOUT_ID_MAP.put(R.layout.activity_call_history, 2);
      LAYOUT_ID_MAP.put(R.layout.activity_contact_detail, 3);
      LAYOUT_ID_MAP.put(R.layout.list_item_caller_call_log_header, 4);
      LAYOUT_ID_MAP.put(R.layout.activity_call_log, 5);
      LAYOUT_ID_MAP.put(R.layout.list_item_caller_call_log, 6);
      LAYOUT_ID_MAP.put(R.layout.activity_after_call, 7);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a mapped layout, a missing root tag is treated as an error and throws, rather than
      // being treated as an unknown layout that returns null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only this exact tag is accepted; any other non-null tag throws
          // IllegalArgumentException naming the layout and the tag received.
          if ("layout/list_item_caller_history_call_log_0".equals(tag)) {
            return new CallTypeItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_caller_history_call_log is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_call_history_0".equals(tag)) {
            return new AppBarRecyclerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_call_history is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_contact_detail_0".equals(tag)) {
            return new CallHistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_detail is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/list_item_caller_call_log_header_0".equals(tag)) {
            return new TextItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_caller_call_log_header is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_call_log_0".equals(tag)) {
            return new AppBarSwipeRecyclerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_call_log is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/list_item_caller_call_log_0".equals(tag)) {
            return new ContactCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_caller_call_log is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_after_call_0".equals(tag)) {
            return new CallerDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_after_call is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from LAYOUT_ID_MAP (index 0).
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty view array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is checked. Even when it is present, no binding is built, so
      // this method returns null in every case that does not throw.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value used for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/activity_call_log_0" returns R.layout.activity_call_log, which
    // LAYOUT_ID_MAP turns into 5, so getDataBinder then builds AppBarSwipeRecyclerBindingImpl.
    switch(tag) {
      case "layout/list_item_caller_history_call_log_0": {
        return R.layout.list_item_caller_history_call_log;
      }
      case "layout/list_item_caller_call_log_header_0": {
        return R.layout.list_item_caller_call_log_header;
      }
      case "layout/activity_after_call_0": {
        return R.layout.activity_after_call;
      }
      case "layout/activity_contact_detail_0": {
        return R.layout.activity_contact_detail;
      }
      case "layout/list_item_caller_call_log_0": {
        return R.layout.list_item_caller_call_log;
      }
      case "layout/activity_call_history_0": {
        return R.layout.activity_call_history;
      }
      case "layout/activity_call_log_0": {
        return R.layout.activity_call_log;
      }
    }
    // Unknown tags give 0, which matches what LAYOUT_ID_MAP returns for a missing layout.
    return 0;
  }
}
