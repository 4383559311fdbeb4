package com.renlavel.gps.tracker.util;

/**
 * Enum for distance unit options.
 */
public enum DistanceUnit {
    /**
     * Options for showing distances, from meters to nautical miles.
     */
    METER,
    KILO_METER,
    MILES,
    NAUTICAL;
}
