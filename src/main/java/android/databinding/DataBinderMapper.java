package android.databinding;

import android.view.View;

/**
 * Data binding library 1.3.1 expects the app to provide this class (normally generated):
 * DataBindingUtil does {@code new DataBinderMapper()} and ViewDataBinding reads TARGET_MIN_SDK.
 * Methods are public so that mappers in other packages can override them. The module mappers
 * extend this class, so they are created lazily (creating them in the constructor would recurse).
 */
public class DataBinderMapper {
    static final int TARGET_MIN_SDK = 16;

    private DataBinderMapper[] mMappers;

    public DataBinderMapper() {
    }

    private DataBinderMapper[] mappers() {
        if (mMappers == null) {
            mMappers = new DataBinderMapper[] {new com.sydetec.caller_ui.DataBinderMapperImpl()};
        }
        return mMappers;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers()) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    /** No BR class exists; the bindings use ids 0 (all) to 4. */
    public String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
