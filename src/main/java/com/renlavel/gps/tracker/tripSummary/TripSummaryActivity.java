package com.renlavel.gps.tracker.tripSummary;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.TripSummaryActivityBinding;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.util.IntentExtras;

/**
 * Shows the daily trip summary for one object and date range taken from the launching Intent.
 * After the base onCreate has created the adapter and requester, it inflates the layout, sets up
 * the toolbar and attaches the adapter. It then builds a ReportRequestData from the OUID and
 * DATE_RANGE extras, shows the loader and starts the request. The response is handled in
 * TripSummaryBaseActivity.onTravelSummaryResponse.
 */
public class TripSummaryActivity extends TripSummaryBaseActivity {
    TripSummaryActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first, because the base onCreate creates summaryAdapter and summaryRequester,
        // which are used below.
        super.onCreate(savedInstanceState);
        binding = TripSummaryActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar();
        binding.tripSummaryRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        ReportRequestData reportRequestData = new ReportRequestData();
        reportRequestData.setOuid(getIntent().getStringExtra(IntentExtras.OUID));
        reportRequestData.setDateRange(getIntent().getStringExtra(IntentExtras.DATE_RANGE));
        binding.tripSummaryRecyclerview.setAdapter(summaryAdapter);
        // The loader is hidden in the base class when the response arrives, whether it succeeds or
        // fails.
        progressLoader.showInActivity();
        summaryRequester.fetchTravelSummary(reportRequestData);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.myToolbar);
        // The title joins the trip_summary string and the DISPLAY_NAME extra; a missing extra
        // appears as "null" through string concatenation.
        getSupportActionBar().setTitle(getResources().getString(R.string.trip_summary) + " " + getIntent().getStringExtra(IntentExtras.DISPLAY_NAME));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.myToolbar.setNavigationIcon(R.drawable.back_action);
        binding.myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
