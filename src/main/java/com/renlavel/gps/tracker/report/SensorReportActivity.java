/*
 * Sensor report screen. After setup it starts the chain in BaseReportActivity: pick a vehicle,
 * then a date range, then fetch through ReportFetchCallback. The result list arrives in
 * onSensorReportResponse. The floating button restarts the same chain so another vehicle or range
 * can be chosen.
 */
package com.renlavel.gps.tracker.report;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.SensorReportBinding;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.SensorReportData;

import java.util.List;

public class SensorReportActivity extends BaseReportActivity implements SensorReportCallback, View.OnClickListener {
    SensorReportBinding binding;

    private void setupListeners() {
        binding.addSensorRepoFloadingBtn.setOnClickListener(this);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("Sensor Report");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      binding = SensorReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.sensorReportRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // reportPresenter must exist before the chain reaches onReportFilterApplied, which calls
        // fetchReports on it.
        reportPresenter = new ReportFetchCallback(this);
        setupToolbar();
        setupListeners();
        showReportOptionsDialog();

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onSensorReportResponse(ApiResponseModel<List<SensorReportData>> apiResponseModel, ApiErrorException exception) {
        if (exception == null) {
            progressLoader.hide();
            List<SensorReportData> reportData = apiResponseModel.data;
            NotificationsAdapter reportPresenterAdapter = new NotificationsAdapter(this, reportData, vehicleNo);
            binding.sensorReportRecyclerView.setAdapter(reportPresenterAdapter);

        } else {
            progressLoader.hide();
            handleError(exception);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the add-sensor floating button is handled; it reopens vehicle selection.
            case R.id.add_sensorRepo_floading_btn:
                showReportOptionsDialog();
                break;
        }
    }
}
