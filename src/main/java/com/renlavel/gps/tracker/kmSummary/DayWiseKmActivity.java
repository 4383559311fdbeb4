/*
 * Day-wise distance screen for one vehicle: it inflates its layout, hands the list and chart to
 * the base class, and sets up a toolbar titled with the vehicle number.
 */
package com.renlavel.gps.tracker.kmSummary;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.DaywiseKmActivityBinding;
import com.renlavel.gps.tracker.model.DayWiseKm;

import java.util.ArrayList;

public class DayWiseKmActivity extends BaseDayWiseKmActivity {
    DaywiseKmActivityBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // adapter and chart are assigned before super.onCreate because the base onCreate starts
        // the request whose result fills both.
        binding =DaywiseKmActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.kmDateWiseRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        binding.kmDateWiseRecyclerView.setLayoutManager(layoutManager);
        adapter = new DayWiseKmAdapter(new ArrayList<DayWiseKm>());
        binding.kmDateWiseRecyclerView.setAdapter(adapter);
        chart = binding.horizontalBarChart;
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which reads the vehicleNo used in the title.
        setupToolbar();
    }
    private void setupToolbar() {
        setSupportActionBar(binding.myToolbar);
        getSupportActionBar().setTitle(getString(R.string.km_day_title)
                + " " + vehicleNo);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.myToolbar.setNavigationIcon(R.drawable.back_action);
        binding.myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow closes the screen.
                DayWiseKmActivity.this.finish();
            }
        });
    }
}
