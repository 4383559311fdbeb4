package com.renlavel.gps.tracker.tripSummary;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.TripSummaryActivityBinding;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.util.IntentExtras;

/**
 * Reads owner id, date range and display name from the launching intent; a missing extra is passed
 * on as null.
 */
public class TripSummaryActivity extends TripSummaryBaseActivity {
    TripSummaryActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TripSummaryActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ReportRequestData reportRequestData = new ReportRequestData();
        reportRequestData.setOuid(getIntent().getStringExtra(IntentExtras.OUID));
        reportRequestData.setDateRange(getIntent().getStringExtra(IntentExtras.DATE_RANGE));
        // The adapter is built in the base onCreate, which runs earlier through super.onCreate.
        binding.recyclerView.setAdapter(summaryAdapter);
        // The progress indicator is hidden again in onTravelSummaryResponse.
        permissionHelper.show();
        summaryRequester.fetchTravelSummary(reportRequestData);
    }

    private void setupToolbar() {
        B1(binding.toolbar);
        // A missing display name makes the title end in "null".
        v1().w(getResources().getString(R.string.trip_summary) + " " + getIntent().getStringExtra(IntentExtras.DISPLAY_NAME));
        v1().r(true);
        binding.toolbar.setNavigationIcon(R.drawable.back_action);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
