package com.renlavel.gps.tracker.fuel;

import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;

public interface FuelPricePresenter {
    void onPriceResponse(ApiResponseModel response, ApiErrorException exception);
}
