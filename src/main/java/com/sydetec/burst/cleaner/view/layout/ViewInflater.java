/*
 * Inflates a layout resource with the container's context, so the container supplies layout
 * parameters while attaching the view is left to the caller.
 */
package com.sydetec.burst.cleaner.view.layout;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewInflater {
    public static View inflate(@NonNull ViewGroup container, @LayoutRes int layout) {
        return LayoutInflater.from(container.getContext()).inflate(layout, container, false);
    }
}
