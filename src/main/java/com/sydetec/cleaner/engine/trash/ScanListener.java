/*
 * Callbacks a scanner fires during one pass; the scanners call onStart and onFinished only when
 * callbackEnabled is set, and call onProgress and onItem whenever a listener exists.
 */
package com.sydetec.cleaner.engine.trash;

import java.util.List;

public interface ScanListener {

    void onStart();

    void onProgress(int progress, String str);

    void onItem(TrashItem item);

    void onFinished(List<TrashItem> items);
}
