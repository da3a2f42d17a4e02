/*
 * Converts dp to pixels by multiplying by the display density and rounding to the nearest whole
 * pixel.
 */
package com.sydetec.common.android;

import android.content.Context;

public class DisplayUtils {

    public static int dpToPx(Context context, float dp) {
        // For example, 10 dp at density 2.75 gives 27.5, rounded to 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }
}
