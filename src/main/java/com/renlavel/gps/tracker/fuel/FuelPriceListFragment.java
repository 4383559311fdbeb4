/*
 * Base for the fuel price fragments. onCreate creates a FuelPriceListener with this fragment as its
 * callback, plus a FuelPriceAdapter. onPriceResponse puts a successful list into that adapter and
 * calls notifyDataSetChanged(); on error it passes the exception to the host, which is cast to BaseActivity.
 */
package com.renlavel.gps.tracker.fuel;

import android.os.Bundle;

import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.home.BaseFragment;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.FuelPriceDetailData;

import java.util.List;

public class FuelPriceListFragment extends BaseFragment implements FuelPricePresenter {
    FuelPriceListener presenter;
    public FuelPriceAdapter priceAdapter;

    @Override
    public void onPriceResponse(ApiResponseModel response, ApiErrorException exception) {
        progressLoader.hide();
        if (exception == null) {
            // The reply data must be a List of FuelPriceDetailData, and the adapter keeps that
            // list as it is.
            priceAdapter.setPriceDetails((List<FuelPriceDetailData>) response.data);
            priceAdapter.notifyDataSetChanged();
        } else if (getActivity() != null)
            ((BaseActivity)getActivity()).handleError(exception);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses read presenter and priceAdapter later, so both depend on onCreate having run first.
        presenter = new FuelPriceListener(this);
        priceAdapter = new FuelPriceAdapter(getContext());
    }
}
