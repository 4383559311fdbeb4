/*
 * Names the kinds of owner a geofence can be assigned to.
 */
package com.renlavel.gps.tracker.enums;

public enum GeoFenceAssisgnType {
    CLIENT,
    VEHICLE,
    TRANSPORTER,
    TEMPUSER
}
