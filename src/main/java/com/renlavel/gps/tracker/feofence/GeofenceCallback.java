/*
 * Receives the error result of a geofence save from GeofenceSaver.
 */
package com.renlavel.gps.tracker.feofence;

import com.renlavel.gps.tracker.error.ApiErrorException;

public interface GeofenceCallback {

    void onSaveResult(ApiErrorException exception);
}
