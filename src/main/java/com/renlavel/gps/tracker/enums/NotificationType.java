/*
 * Maps the numeric event codes used for notifications to constants; several codes match SensorType
 * values, such as 19 for panic and 22 for parked.
 */
package com.renlavel.gps.tracker.enums;

public enum NotificationType {
    OVERSPEED_NOTIFICAION(1),

    IGNITION_ON_NOTIFICATION(2),

    IGNITION_OFF_NOTIFICATION(3),

    ACCHANGE_NOTIFICATION(4),

    IDLE_NOTIFICATION(5),

    BATTERY_DISCONNECTION(18),

    PANIC(19),

    GEO_FENCE_IN (20),

    GEO_FENCE_OUT(21),

    UNKNOWN(-1),

    PARKED(22),

    UNPARKED(23),

    BATTERY_DISCONNECTION_HOOTER(27);


    private final int value;

    NotificationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Linear scan over values(); any code without a constant, e.g. 6, returns UNKNOWN, never null.
     */
    public static NotificationType findByType(int value) {
        NotificationType[] types = NotificationType.values();
        for (NotificationType type : types) {
            if (type.getValue() == value) {
                return type;
            }
        }

        return UNKNOWN;
    }
}
