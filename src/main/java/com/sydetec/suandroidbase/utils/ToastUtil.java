/*
 * Shows short toasts through the context held by AppContext, so it needs BaseApplication.onCreate
 * to have run.
 */
package com.sydetec.suandroidbase.utils;

import android.widget.Toast;

import com.sydetec.suandroidbase.collect.AppContext;

public class ToastUtil {

    public static void show(int resId) {
        show(AppContext.getContext().getString(resId));
    }

    public static void show(String text) {
        Toast.makeText(AppContext.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
