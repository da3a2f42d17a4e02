package com.sydetec.applocker.oauth;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Google OAuth 2.0 sign-in: no consent screen opens and no token is ever given,
 * so callers reach their "authorisation failed" path.
 */
public class OAuthHelper {

    public OAuthHelper(Activity activity, AndroidCredentialStore credentialStore, String authorizationUrl,
                       String[] scopes, String redirectUri, String responseType, String clientId,
                       String accessType, String tokenUrl, String clientSecret) {
    }

    public void requestAuthorization() {
    }

    /**
     * Blocking; null when no token was granted.
     */
    public String fetchToken() throws Exception {
        return null;
    }

    public void handleError(Exception e) {
        Log.w("OAuthHelper", "sign-in failed", e);
    }
}
