// Stand-in for the MobPower AppWall style config (refused by the registry; names as the app calls them): keeps nothing.
package com.mobpower.ad.appwall.b;

public final class b {
    public void a(int colorRes) {
    }

    public void b(int colorRes) {
    }

    public void c(int colorRes) {
    }

    public void d(int colorRes) {
    }

    public void e(int drawableRes) {
    }

    public void f(int colorRes) {
    }

    public void g(int stringRes) {
    }

    public void h(int colorRes) {
    }

    public void i(int colorRes) {
    }
}
