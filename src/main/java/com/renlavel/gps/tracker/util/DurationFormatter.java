package com.renlavel.gps.tracker.util;

/**
 * Utility class for formatting duration in seconds to hours:minutes format.
 */

public class DurationFormatter {

    /**
     * Formats a duration in seconds to a human-readable hours:minutes format.
     *
     * @param seconds The duration in seconds
     * @return Formatted string in "hours:minutes" format (e.g., "2:30" for 2 hours 30 minutes)
     */
    public static String formatDuration(long seconds) {
        // Minutes are not zero-padded, so 3720 seconds gives "1:2", not "1:02". The remaining
        // seconds are dropped.
        String result = "";
        long minutes, hours;
        DebugLog.logInfo("");
        // Values under a minute give "0:0".
        if (seconds > 59) {
            minutes = (seconds / 60);
            seconds = seconds % 60;
        } else {
            minutes = 0;
        }

        if (minutes > 59) {
            hours = (minutes / 60);
            minutes = minutes % 60;
        } else {
            hours = 0;
        }


        result += hours;
        result += ":";
        result += minutes;

        return result;
    }
}
