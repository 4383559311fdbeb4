package com.renlavel.gps.tracker.vault;

import com.renlavel.gps.tracker.callback.ApiCallback;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.Vault;

/**
 * Meant to save a vault through the API; any response is ignored.
 */
class VaultUpdater implements ApiCallback {

    // Not implemented; always throws.
    public void saveVault(Vault vault){
        throw null;
    }

    @Override
    public void onResponse(ApiResponseModel responseModel, ApiErrorException e) {
    }
}
