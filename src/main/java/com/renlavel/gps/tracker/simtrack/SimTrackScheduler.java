/*
 * Bridges the schedule screen and RemoteApiCaller. Each sendSchedule creates a new caller with
 * this scheduler as its listener and calls requestSimTrack. The response or error then passes
 * unchanged to the ScheduleCallback given at construction.
 */
package com.renlavel.gps.tracker.simtrack;

import com.renlavel.gps.tracker.api.RemoteApiCaller;
import com.renlavel.gps.tracker.listener.ApiCallback;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.SimTrackData;

class SimTrackScheduler implements ApiCallback {
    ScheduleCallback callback;

    public SimTrackScheduler(ScheduleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(ApiResponseModel response, ApiErrorException error) {
        callback.onScheduleResult(response, error);
    }

    public void sendSchedule(SimTrackData data) {
        RemoteApiCaller caller = new RemoteApiCaller();
        caller.setListener(this);
        caller.requestSimTrack(data);
    }
}
