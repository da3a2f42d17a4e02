// Stand-in for the MobPower SDK entry point (refused by the registry; name as the app calls it): init does nothing.
package com.mobpower.api;

import android.content.Context;

public final class c {
    private c() {
    }

    public static void a(Context context, String appId, String appKey) {
    }
}
