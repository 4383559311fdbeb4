/*
 * Reports an enquiry request's outcome as a response and an error.
 */
package com.renlavel.gps.tracker.enquiry;

import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;

public interface EnquiryCallback {
    void onEnquiryResult(ApiResponseModel response, ApiErrorException error);
}
