// Stand-in for the page-view analytics service: page views go nowhere.
package com.sydetec.suandroidbase.statics;

import android.app.Activity;

public class PageStatics {

    public static void logPageView(Activity activity, String label) {
    }
}
