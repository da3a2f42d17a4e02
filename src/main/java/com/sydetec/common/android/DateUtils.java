/*
 * Checks whether two millisecond timestamps fall on the same calendar day in the default time
 * zone, by comparing year and day of year.
 */
package com.sydetec.common.android;

import java.util.Calendar;

public class DateUtils {

    public static boolean isSameDay(long ms1, long ms2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(ms1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(ms2);
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }
}
