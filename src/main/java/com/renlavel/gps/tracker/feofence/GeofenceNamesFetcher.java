/*
 * Fetches the geofence list through RemoteApiCaller and passes the response and any error,
 * unchanged, to the GeofenceListListener given at construction. fetchNames creates a new caller on
 * each call with this object as its callback, so every call starts a separate request that answers
 * here.
 */
package com.renlavel.gps.tracker.feofence;

import android.util.Log;

import com.renlavel.gps.tracker.api.RemoteApiCaller;
import com.renlavel.gps.tracker.listener.ApiCallback;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.GeoDetailData;

import java.util.List;

public class GeofenceNamesFetcher implements ApiCallback<List<GeoDetailData>> {

    GeofenceListListener listener;

    public GeofenceNamesFetcher(GeofenceListListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(ApiResponseModel<List<GeoDetailData>> responseModel, ApiErrorException exception) {
        listener.onGeofenceNamesLoaded(responseModel, exception);
    }
    public void fetchNames(){
        Log.d("getGeofenceNamePre","yes");
        RemoteApiCaller apiCaller = new RemoteApiCaller();
        apiCaller.setListener(this);

        apiCaller.getGeofenceDetails();
    }

}
