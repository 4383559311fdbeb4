/*
 * Sends an enquiry through a new RemoteApiCaller for each call, registering itself as that
 * caller's listener. Whatever response or error comes back is passed unchanged to the
 * EnquiryCallback given at construction.
 */
package com.renlavel.gps.tracker.enquiry;

import com.renlavel.gps.tracker.api.RemoteApiCaller;
import com.renlavel.gps.tracker.listener.ApiCallback;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.EnquiryData;

public class EnquiryPresenter implements ApiCallback {

    EnquiryCallback listener;
    public EnquiryPresenter(EnquiryCallback listener) {
        this.listener=listener;
    }

    @Override
    public void onResponse(ApiResponseModel responseModel, ApiErrorException error) {
        listener.onEnquiryResult(responseModel,error);
    }

    public void sendEnquiry(EnquiryData data) {
        RemoteApiCaller api=new RemoteApiCaller();
        api.setListener(this);
        api.submitEnquiry(data);
    }
}
