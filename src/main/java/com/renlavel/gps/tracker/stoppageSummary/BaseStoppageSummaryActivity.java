/*
 * Loads a vehicle's stoppage report and opens the history of a tapped stop. onCreate reads the
 * vehicle key, date range, number and id from the launching Intent and calls loadSummary, which
 * shows the loader and asks StoppageSummaryPresenter for the report. The presenter answers through
 * onSummaryLoaded, which hides the loader and either fills the adapter or passes the error to
 * handleError. A subclass supplies the adapter and registers this activity as its listener, so row
 * taps arrive in onStoppageSelected.
 */
package com.renlavel.gps.tracker.stoppageSummary;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.historyLocation.HistoryLocationActivity;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.StoppageSummaryDTO;
import com.renlavel.gps.tracker.util.AnalyticsEvents;
import com.renlavel.gps.tracker.util.IntentExtras;

public abstract class BaseStoppageSummaryActivity extends BaseActivity implements StoppageSummaryView, StoppageSummaryAdapter.OnStoppageSelectedListener {

    private StoppageSummaryPresenter presenter;

    /**
     * Assigned by the subclass; onSummaryLoaded writes the loaded rows into it, so it must be set
     * before a response is handled.
     */
    public StoppageSummaryAdapter adapter;

    public String vehicleKey;
    public String vehicleNumber;
    private String dateRange;
    public String vehicleId;

    @Override
    public void onSummaryLoaded(ApiResponseModel model, ApiErrorException error) {
        AnalyticsEvents.logKmPage();
        progressLoader.hide();
        // A null error counts as success, and model is then used without a null check.
        if (error == null) {
            adapter.setItems(model.getStoppageModels());
        } else {
            handleError(error);
        }
    }

    @Override
    public void onStoppageSelected(StoppageSummaryDTO stoppageSummaryDTO) {
        Log.d("ArrivalTime",""+stoppageSummaryDTO.getArrivalTime());
        Log.d("ArrivalTime",""+stoppageSummaryDTO.getDepartureTime());
        Intent intent = new Intent(this, HistoryLocationActivity.class);
        intent.putExtra(IntentExtras.VEHICLE_NUMBER, vehicleNumber);
        intent.putExtra(IntentExtras.VEHICLE_ID, vehicleId);
        intent.putExtra(IntentExtras.REQUEST_TYPE, "point");
        // The stop's arrival time becomes the start and its departure time the end, so the history
        // screen receives exactly this stop's time window, with request type "point".
        intent.putExtra(IntentExtras.START_DATE, stoppageSummaryDTO.getArrivalTime());
        intent.putExtra(IntentExtras.END_DATE, stoppageSummaryDTO.getDepartureTime());
        startActivity(intent);
    }

    public void loadSummary(String vehicleKey, String dateRange) {
        progressLoader.showInActivity();
        presenter.requestSummary(vehicleKey, dateRange);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new StoppageSummaryPresenter(this);
        vehicleKey = getIntent().getStringExtra(IntentExtras.VEHICLE_KEY);
        dateRange = getIntent().getStringExtra(IntentExtras.DATE_RANGE);
        vehicleNumber = getIntent().getStringExtra(IntentExtras.VEHICLE_NUMBER);
        vehicleId = getIntent().getStringExtra(IntentExtras.VEHICLE_ID);
        // Runs after all four extras are read, so the request uses the Intent's key and range; a
        // missing extra is passed on as null.
        loadSummary(vehicleKey, dateRange);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Every item is reported as handled, including items other than the home button; only home
        // triggers onBackPressed.
        return true;
    }
}
