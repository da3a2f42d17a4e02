// Stand-in for the MobPower AppWall ad (refused by the registry; names as the app calls them): no ad ever loads or shows.
package com.mobpower.ad.appwall.b;

import android.content.Context;

public final class a_2 {
    public a_2(Context context, String placementId) {
    }

    public void a() {
    }

    public void a(b config) {
    }

    public void b() {
    }
}
