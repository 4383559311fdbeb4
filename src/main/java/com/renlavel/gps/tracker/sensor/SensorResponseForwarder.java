/*
 * Pushes a SensorDTO to the server through a fresh RemoteApiCaller and relays the reply unchanged
 * to the listener given at construction, with the forwarder itself registered as the caller's
 * callback.
 */
package com.renlavel.gps.tracker.sensor;

import com.renlavel.gps.tracker.api.RemoteApiCaller;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.listener.ApiCallback;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.SensorDTO;

/**
 * Sends a sensor mode (parking on/off) to the server and forwards the reply to the listener.
 */
public class SensorResponseForwarder implements ApiCallback {

    private final SensorResponseListener listener;

    public SensorResponseForwarder(SensorResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(ApiResponseModel response, ApiErrorException error) {
        listener.onSensorResponse(response, error);
    }

    public void updateSensor(SensorDTO sensor) {
        // A new caller per update, with this forwarder set as its listener before the submit so
        // the reply has somewhere to go.
        RemoteApiCaller apiCaller = new RemoteApiCaller();
        apiCaller.setListener(this);
        apiCaller.submitSensor(sensor);
    }
}
