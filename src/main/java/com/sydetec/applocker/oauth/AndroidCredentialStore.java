package com.sydetec.applocker.oauth;

import android.content.Context;

/**
 * Stand-in for the store of Google sign-in tokens: sign-in is not available, so it keeps none.
 */
public class AndroidCredentialStore {
    public AndroidCredentialStore(Context context) {
    }
}
