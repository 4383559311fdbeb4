/*
 * Connects the remote API callback to FuelPricePresenter. requestFuelPrice starts a call on a new
 * RemoteApiCaller with this object as its listener, and onResponse hands the model and error
 * straight to the presenter's onPriceResponse.
 */
package com.renlavel.gps.tracker.fuel;

import com.renlavel.gps.tracker.listener.ApiCallback;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.api.RemoteApiCaller;

class FuelPriceListener implements ApiCallback {
    FuelPricePresenter presenter;
    public FuelPriceListener(FuelPricePresenter presenter){
        this.presenter = presenter;
    }
    @Override
    public void onResponse(ApiResponseModel apiResponseModel, ApiErrorException e) {
        presenter.onPriceResponse(apiResponseModel,e);
    }

    public void requestFuelPrice(String city,String state) {
        RemoteApiCaller apiCaller = new RemoteApiCaller();
        apiCaller.setListener(this);
        apiCaller.getFuelPrices(city,state);
    }



}
