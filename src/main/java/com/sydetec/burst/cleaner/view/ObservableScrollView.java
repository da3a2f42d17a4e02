/*
 * ScrollView that forwards each scroll change to at most one listener and passes only the new and
 * old vertical offsets. setOnScrollChangedListener replaces any earlier listener, and passing null
 * stops the callbacks.
 */
package com.sydetec.burst.cleaner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its vertical scroll position to one listener.
 */
public class ObservableScrollView extends ScrollView {
    public interface OnScrollChangedListener {
        void onScrollChanged(int scrollY, int oldScrollY);
    }

    private OnScrollChangedListener onScrollChangedListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.onScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass handles the change before the listener hears about it.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedListener != null) {
            // The horizontal offsets l and oldl are dropped because a ScrollView scrolls only
            // vertically.
            onScrollChangedListener.onScrollChanged(t, oldt);
        }
    }
}
