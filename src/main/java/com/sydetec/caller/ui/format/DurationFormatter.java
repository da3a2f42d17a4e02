/*
 * Formats a count of seconds as days, hours, minutes and seconds, starting at the largest unit
 * that is not zero.
 */
package com.sydetec.caller.ui.format;

public class DurationFormatter {
    public static String formatDuration(long duration) {
        long days = duration / 86400;
        long rest = duration % 86400;

        long hours = rest / 3600;
        rest = rest % 3600;

        long minutes = rest / 60;
        long seconds = rest % 60;
        // Example: 3725 gives 1 hour, then 125 left, which is 2m 5s, so the result is "1h 2m 5s".
        // Zero inner units still print, so 3605 gives "1h 0m 5s".
        if (days > 0) {
            return days + "d " + hours + "h " + minutes + "m " + seconds + "s";
        } else if (hours > 0) {
            return hours + "h " + minutes + "m " + seconds + "s";
        } else if (minutes > 0) {
            return minutes + "m " + seconds + "s";
        }
        return seconds + "s";
    }
}
