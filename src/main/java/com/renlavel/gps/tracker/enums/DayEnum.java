/*
 * Names the selectable date ranges, from TODAY to a custom range.
 */
package com.renlavel.gps.tracker.enums;

public enum DayEnum {
    TODAY,
    YESTERDAY,
    WEEK,
    THIS_MONTH,
    LAST_MONTH,
    CUSTOME_DATE,
}
