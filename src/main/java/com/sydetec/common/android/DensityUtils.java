/*
 * Converts dp to pixels by delegating to DisplayUtils, and reads the screen width in pixels from
 * the display metrics.
 */
package com.sydetec.common.android;

import android.content.Context;

public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return DisplayUtils.dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
