/*
 * Sends a geofence to the server through a new RemoteApiCaller on each save and reports back
 * through GeofenceCallback. onResponse logs the response and the error, then passes on only the
 * exception, so the callback never receives the response body.
 */
package com.renlavel.gps.tracker.feofence;

import android.util.Log;

import com.renlavel.gps.tracker.api.RemoteApiCaller;
import com.renlavel.gps.tracker.listener.ApiCallback;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.GeoDetailData;

public class GeofenceSaver implements ApiCallback {

    GeofenceCallback listener;
    RemoteApiCaller apiRequest;

    public GeofenceSaver(GeofenceCallback listener) {
        this.listener = listener;
    }

    public void save(GeoDetailData geoDetail){
        Log.d("data",""+geoDetail);
        // apiRequest keeps only the latest caller; a second save replaces it.
        apiRequest = new RemoteApiCaller();
        apiRequest.setListener(this);
        apiRequest.saveGeofence(geoDetail);
    }


    @Override
    public void onResponse(ApiResponseModel responseModel, ApiErrorException exception) {
        Log.d("response", "" + responseModel);
        Log.d("exception", "" + exception);
        listener.onSaveResult(exception);
    }
}
