/*
 * Receives the result of a vault fetch; a null error means the response holds the vault.
 */
package com.renlavel.gps.tracker.vault;

import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.Vault;

interface VaultLoadListener {
    void onVaultLoaded(ApiResponseModel<Vault> apiResponse, ApiErrorException error);
}
