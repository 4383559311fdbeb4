/*
 * Adapts the API's generic callback to VaultLoadListener. Each loadVault call makes a new
 * RemoteApiCaller with this loader as its listener, and onResponse passes the raw response and
 * error unchanged to the listener given at construction.
 */
package com.renlavel.gps.tracker.vault;

import com.renlavel.gps.tracker.listener.ApiCallback;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.api.RemoteApiCaller;
import com.renlavel.gps.tracker.model.ApiResponseModel;

class VaultLoader implements ApiCallback {

    VaultLoadListener listener;

    public VaultLoader(VaultLoadListener listener){
        this.listener = listener;
    }

    @Override
    public void onResponse(ApiResponseModel responseModel, ApiErrorException e) {
        listener.onVaultLoaded(responseModel, e);
    }

    public void loadVault(String vaultId){
        RemoteApiCaller caller = new RemoteApiCaller();
        caller.setListener(this);
        caller.getVaultList(vaultId);
    }
}
