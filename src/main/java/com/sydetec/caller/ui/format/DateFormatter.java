/*
 * Turns epoch-millisecond timestamps into text in three fixed patterns, using the default locale
 * and time zone. Each call builds a new SimpleDateFormat, so the methods share no formatter state.
 */
package com.sydetec.caller.ui.format;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {
    public static String formatDateTime(long timestamp) {
        Date date = new Date(timestamp);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
    }

    public static String formatTime(long timestamp) {
        Date date = new Date(timestamp);
        return new SimpleDateFormat("HH:mm").format(date);
    }

    public static String formatMonthDay(long timestamp) {
        Date date = new Date(timestamp);
        return new SimpleDateFormat("MM-dd").format(date);
    }
}
