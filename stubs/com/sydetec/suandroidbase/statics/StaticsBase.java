// Stand-in for the category/action/label analytics service: events go nowhere.
package com.sydetec.suandroidbase.statics;

public class StaticsBase {

    public static void logEvent(String category, String action, String label) {
    }
}
