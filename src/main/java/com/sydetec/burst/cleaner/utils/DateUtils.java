/*
 * Formats timestamps for display. formatDate formats a time with a caller's pattern and, if the
 * result is an eight-character year-month-day string, rewrites it as an abbreviated month name and
 * day. formatTime shows hour and minute for today and month/day for other days. isSameDay compares
 * two times by calendar year and day of year in the default time zone.
 */
package com.sydetec.burst.cleaner.utils;

import android.content.Context;
import android.text.TextUtils;

import com.sydetec.burst.cleaner.OptimizeApplication;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Gives each thread its own SimpleDateFormat for the given pattern, since one SimpleDateFormat
     * is not safe to share between threads. The format is made on the first get() in each thread.
     */
    public static class DateFormatHolder extends ThreadLocal {
        private String pattern;

        @Override
        protected Object initialValue() {
            return createFormat();
        }

        public DateFormatHolder(String pattern) {
            this.pattern = pattern;
        }

        protected DateFormat createFormat() {
            // Locale.US keeps the digits and field order independent of the device language.
            return new SimpleDateFormat(pattern, Locale.US);
        }
    }

    public static String formatDate(long timeMs, String pattern) {
        // A new holder is built on each call, so each call also builds a new format.
        DateFormatHolder dateFormatHolder = new DateFormatHolder(pattern);
        DateFormat dateFormat = (DateFormat) dateFormatHolder.get();
        String dateStr = dateFormat.format(new Date(timeMs));
        // The month-name rewrite applies only when the pattern gives eight characters laid out as
        // yyyyMMdd. Any other output is returned as formatted.
        return formatDateString(dateStr).toString();
    }

    /**
     * Turns an eight-character yyyyMMdd string into "<month> <day>". For example, a string ending
     * in month 03 and day 05 becomes "Mar. 5". Strings of any other length come back unchanged,
     * and empty input gives null.
     */
    public static CharSequence formatDateString(String dateString) {
        if (TextUtils.isEmpty(dateString)) {
            return null;
        }
        String[] splits = splitDate(dateString);
        // splits: [year, month, day]
        if (splits == null || splits.length <= 2
                || TextUtils.isEmpty(splits[1])
                || TextUtils.isEmpty(splits[2])) {
            return dateString;
        }
        String result = "" + getMonthName(splits[1], true);
        result += " " + splits[2];
        return result;
    }

    private static String getMonthName(String month, boolean abbreviate) {
        if (TextUtils.isEmpty(month)) {
            return null;
        }
        // Months are matched as two-digit strings, so "3" without its leading zero gives null. May
        // has no shorter form and is returned the same either way.
        if ("01".equals(month)) {
            return abbreviate ? "Jan." : "January";
        } else if ("02".equals(month)) {
            return abbreviate ? "Feb." : "February";
        } else if ("03".equals(month)) {
            return abbreviate ? "Mar." : "March";
        } else if ("04".equals(month)) {
            return abbreviate ? "Apr." : "April";
        } else if ("05".equals(month)) {
            return "May";
        } else if ("06".equals(month)) {
            return abbreviate ? "Jun." : "June";
        } else if ("07".equals(month)) {
            return abbreviate ? "Jul." : "July";
        } else if ("08".equals(month)) {
            return abbreviate ? "Aug." : "August";
        } else if ("09".equals(month)) {
            return abbreviate ? "Sept." : "September";
        } else if ("10".equals(month)) {
            return abbreviate ? "Oct." : "October";
        } else if ("11".equals(month)) {
            return abbreviate ? "Nov." : "November";
        } else if ("12".equals(month)) {
            return abbreviate ? "Dec." : "December";
        } else {
            return null;
        }
    }

    /**
     * Splits by fixed position into year (chars 0–3), month (4–5) and day (6–7). It returns null
     * unless the length is exactly 8.
     */
    private static String[] splitDate(String dateString) {
        if (TextUtils.isEmpty(dateString)) {
            return null;
        }
        if (dateString.length() != 8) {
            return null;
        }
        String[] result = new String[3];
        String year = null;
        String month = null;
        String day = null;
        try {
            year = dateString.substring(0, 4);
            month = dateString.substring(4, 6);
            day = dateString.substring(6);
            // Drops a leading zero from the day only, so "05" becomes "5". The month keeps its
            // zero because getMonthName matches "01" to "12".
            if (day.charAt(0) == '0') {
                day = "" + day.charAt(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        result[0] = year;
        result[1] = month;
        result[2] = day;
        return result;
    }

    /**
     * Reuses one Calendar for both times. The first time's year and day of year are read before
     * setTime switches it to the second.
     */
    public static boolean isSameDay(final long ms1, final long ms2) {
        final Calendar cal1 = Calendar.getInstance();
        cal1.setTime(new Date(ms1));
        final int year = cal1.get(Calendar.YEAR);
        final int day = cal1.get(Calendar.DAY_OF_YEAR);
        cal1.setTime(new Date(ms2));
        // Both fields must match; day of year alone would match the same date in different years.
        return year == cal1.get(Calendar.YEAR) && day == cal1.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Times from today show as HH:mm and all others as MM/dd. The locale comes from the app's
     * current configuration, not the default locale.
     */
    public static String formatTime(long timestampMs) {
        String pattern = "MM/dd";
        if (isSameDay(timestampMs, System.currentTimeMillis())) {
            pattern = "HH:mm";
        }
        Context context = OptimizeApplication.getAppContext();
        Locale locale = context.getResources().getConfiguration().locale;
        SimpleDateFormat df = new SimpleDateFormat(pattern, locale);
        return df.format(new Date(timestampMs));
    }
}
