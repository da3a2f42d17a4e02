package com.sydetec.caller.sdk.data;

import android.content.Context;

/**
 * Hands out the one ContactStore of the process.
 */
public class ContactStoreProvider {
    private static ContactStore instance;

    public static synchronized ContactStore getInstance(Context context) {
        if (instance == null) {
            instance = new ContactStore(context.getApplicationContext());
        }
        return instance;
    }
}
