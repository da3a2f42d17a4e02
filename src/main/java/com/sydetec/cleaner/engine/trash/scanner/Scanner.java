package com.sydetec.cleaner.engine.trash.scanner;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sydetec.cleaner.engine.trash.ScanListener;

/**
 * Base for the scanners, holding the context, the optional listener and two flags the subclasses
 * read. callbackEnabled starts false, so onStart and onFinished stay silent until
 * setCallbackEnabled(true) is called. Nothing here sets cancelled.
 */
public abstract class Scanner {

    protected Context context;
    protected ScanListener listener;
    protected boolean callbackEnabled = false;
    protected boolean cancelled = false;

    public Scanner(@NonNull Context context, @Nullable ScanListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setCallbackEnabled(boolean callbackEnabled) {
        this.callbackEnabled = callbackEnabled;
    }
}
