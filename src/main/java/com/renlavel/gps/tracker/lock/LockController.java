/*
 * Sends lock and lock-history requests through a new RemoteApiCaller each time and routes the
 * shared onResponse callback to the matching LockResultListener method. Each request records its
 * kind in type before the call, so a reply is routed by the kind of the most recent request.
 */
package com.renlavel.gps.tracker.lock;

import com.renlavel.gps.tracker.listener.ApiCallback;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.LockData;
import com.renlavel.gps.tracker.api.RemoteApiCaller;

public class LockController implements ApiCallback {

    // Kind of the last request, used to route the shared callback
    private LockType type;

    private LockResultListener listener;

    public LockController(LockResultListener l) {
        listener = l;
    }

    @Override
    public void onResponse(ApiResponseModel resp, ApiErrorException error) {
        // One field serves both kinds, so if a second request is sent before the first reply
        // arrives, both replies go to the method for the second request's kind.
        switch (type) {
            case lock:
                listener.onLockResult(resp, error);
                break;
            case history:
                listener.onHistoryResult(resp, error);
                break;
            default:
                break;
        }
    }

    public void requestHistory(String ouid) {
        type = LockType.history;
        RemoteApiCaller caller = new RemoteApiCaller();
        caller.setListener(this);
        caller.requestLockHistory(ouid);
    }

    public void requestLock(LockData lockData) {
        type = LockType.lock;
        RemoteApiCaller caller = new RemoteApiCaller();
        caller.setListener(this);
        caller.requestVehicleLock(lockData);
    }
}
