package android.databinding;

import android.view.View;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The mapper that library 1.3.1 expects the app to provide: DataBindingUtil creates it with
 * {@code new DataBinderMapper()} and ViewDataBinding reads TARGET_MIN_SDK. This one joins the
 * mappers of the app's modules, each of which extends this class and overrides the public methods.
 * Their layout sets are disjoint and each answers null or 0 for a layout that is not its own.
 */
public class DataBinderMapper {
    /** The manifest's minSdkVersion. */
    public static final int TARGET_MIN_SDK = 16;

    /** The module mappers. A module mapper runs this constructor too: its list stays empty (no recursion). */
    private final List<DataBinderMapper> mappers;

    public DataBinderMapper() {
        // a module mapper that leaves a method to this class answers nothing for it
        if (getClass() == DataBinderMapper.class) {
            mappers = Arrays.asList(new com.sydetec.burst.cleaner.DataBinderMapperImpl(),
                    new com.sydetec.applocker.LockDataBinderMapper(),
                    new com.sydetec.caller_ui.DataBinderMapperImpl());
        } else {
            mappers = Collections.emptyList();
        }
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    /** The bindings use BR ids as literals; only 0 (all properties) has one name across them. */
    public String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
