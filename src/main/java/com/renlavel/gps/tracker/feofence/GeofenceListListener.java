/*
 * Receives the fetched geofence list and any error, both passed through unchanged by
 * GeofenceNamesFetcher.onResponse.
 */
package com.renlavel.gps.tracker.feofence;

import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.GeoDetailData;

import java.util.List;

public interface GeofenceListListener {

    void onGeofenceNamesLoaded(ApiResponseModel<List<GeoDetailData>> responseModel, ApiErrorException exception);
}
