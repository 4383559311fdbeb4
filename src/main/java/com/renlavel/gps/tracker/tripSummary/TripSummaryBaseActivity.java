/*
 * Creates the travel-summary adapter and requester in onCreate and receives the requester's
 * response. On a response it hides the inherited progressLoader. With no error it puts the
 * returned day list into the adapter and refreshes it; otherwise it passes the error to the
 * inherited handleError.
 */
package com.renlavel.gps.tracker.tripSummary;

import android.os.Bundle;

import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.TravelSummaryDayWiseResponseModel;

import java.util.List;

class TripSummaryBaseActivity extends BaseActivity implements TripSummaryCallback {
    TravelSummaryAdapter summaryAdapter;
    TripSummaryRequester summaryRequester;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        summaryRequester = new TripSummaryRequester(this);
        summaryAdapter = new TravelSummaryAdapter(this);
    }

    @Override
    public void onTravelSummaryResponse(ApiResponseModel<List<TravelSummaryDayWiseResponseModel>> data, ApiErrorException error) {
        progressLoader.hide();
        // A null error marks success; data and its data list are then used without null checks.
        if (null == error) {
            List<TravelSummaryDayWiseResponseModel> travelSummary = data.data;
            summaryAdapter.setItems(travelSummary);
            summaryAdapter.notifyDataSetChanged();
        } else {
            handleError(error);
        }
    }
}
