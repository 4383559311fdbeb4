/*
 * Defines a callback that reports an ApiErrorException together with an accompanying code string.
 */
package com.renlavel.gps.tracker.listener;

import com.renlavel.gps.tracker.error.ApiErrorException;

public interface AddressListener {
    void onAddressResolved(ApiErrorException e,String code);
}
