/*
 * Fires a ProcessItem's pending intent when it has one; if the intent was canceled, the stack
 * trace is printed and that exception does not reach the caller.
 */
package com.sydetec.burst.cleaner.notificationcleaner.viewmodel;

import android.app.PendingIntent;

import com.sydetec.burst.cleaner.model.ProcessItem;

public class PendingIntentSender {

    public void sendIntent(ProcessItem item) {
        try {
            if (item.pendingIntent != null) {
                item.pendingIntent.send();
            }
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }
}
