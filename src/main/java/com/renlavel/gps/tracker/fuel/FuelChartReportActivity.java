/*
 * Fuel chart screen for one vehicle. It binds its own layout and hands the chart and table views
 * to BaseFuelReportActivity, which loads and draws the data, and then puts a FuelChartTableAdapter
 * on the table. It also builds a RouteFilterDialog for the vehicle; the base class implements that
 * dialog's listener interface and requests the report in onRouteFilterApplied.
 */
package com.renlavel.gps.tracker.fuel;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.FuelChartReportBinding;
import com.renlavel.gps.tracker.view.RouteFilterDialog;

public class FuelChartReportActivity extends BaseFuelReportActivity {
    FuelChartReportBinding binding;
    RouteFilterDialog dateRangeFilter;

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        // vehicleNumber is read from the intent in the base onCreate, so this must run after
        // super.onCreate; if the extra is missing, string concatenation puts "null" at the start
        // of the title.
        getSupportActionBar().setTitle(vehicleNumber+" "+getResources().getString(R.string.fuel_consumption));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationIcon(R.drawable.back_action);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = FuelChartReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The base class expects the chart and table views before its onCreate runs
        lineChart = binding.lineChart;
        tableView = binding.contentTable;
        super.onCreate(savedInstanceState);
        setupToolbar();
        // tableAdapter must be set before the first reply reaches fillTable, which passes all rows
        // to tableAdapter.setAllItems.
        tableAdapter = new FuelChartTableAdapter(this);
        tableView.setAdapter(tableAdapter);

        // Built after super.onCreate, because only then does vehicleNumber hold the intent value.
        dateRangeFilter = RouteFilterDialog.newInstance(vehicleNumber);
        dateRangeFilter.show(getSupportFragmentManager(), "date range filter view");
    }
}
