/*
 * Gives each sensor event a public numeric code, several of which equal NotificationType values.
 */
package com.renlavel.gps.tracker.enums;

public enum SensorType {
    Panic(19),
    Parked(22),
    Tempered(24),
    Unparked(23),
    Battery_Disconnected(18),
    Lock(25),
    Unlock(26);

    public int value;

    SensorType(int i) {
        value = i;
    }
}
