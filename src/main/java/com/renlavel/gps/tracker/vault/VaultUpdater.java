/*
 * Each saveVault call uses a new RemoteApiCaller with this updater as its listener, so the save
 * runs without telling its caller whether it succeeded.
 */
package com.renlavel.gps.tracker.vault;

import com.renlavel.gps.tracker.listener.ApiCallback;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.Vault;
import com.renlavel.gps.tracker.api.RemoteApiCaller;

/**
 * Saves a vault through the API; any response is ignored.
 */
class VaultUpdater implements ApiCallback {

    public void saveVault(Vault vault){
        RemoteApiCaller caller = new RemoteApiCaller();
        caller.setListener(this);
        caller.saveVault(vault);
    }

    @Override
    public void onResponse(ApiResponseModel responseModel, ApiErrorException e) {
    }
}
