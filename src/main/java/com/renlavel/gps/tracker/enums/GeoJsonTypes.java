/*
 * Names the two shape types, circle and polygon.
 */
package com.renlavel.gps.tracker.enums;

public enum GeoJsonTypes {
    CIRCLE,
    POLYGON
}
