/*
 * Bridges the screen and RemoteApiCaller for SIM registration. Each sendSimDetail creates a new
 * caller with this sender as its listener and calls registerSim. The ApiCallback result passes
 * unchanged to the SimDetailCallback given at construction.
 */
package com.renlavel.gps.tracker.simtrack;

import com.renlavel.gps.tracker.api.RemoteApiCaller;
import com.renlavel.gps.tracker.listener.ApiCallback;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.SimDetail;

class SimDetailSender implements ApiCallback {
   SimDetailCallback listener;

    public SimDetailSender(SimDetailCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(ApiResponseModel response, ApiErrorException error) {
        listener.onSimDetailResult(response, error);
    }

    public void sendSimDetail(SimDetail simDetail) {
        RemoteApiCaller caller = new RemoteApiCaller();
        caller.setListener(this);
        caller.registerSim(simDetail);
    }
}
