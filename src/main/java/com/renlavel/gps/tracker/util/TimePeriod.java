package com.renlavel.gps.tracker.util;

/**
 * Enum representing different time periods.
 */
public enum TimePeriod {
    /**
     * Granularities from seconds to days for time-based values.
     */
    SECOND,
    MINUTE,
    HOUR,
    DAY;
}
