/*
 * Fuel fill and eject report screen. It inflates the layout, titles the toolbar with vehicleNo,
 * and puts the table view and a clickable adapter into the fields that FuelFillEjectBaseActivity
 * uses to fetch, fill and download the data.
 */
package com.renlavel.gps.tracker.report;

import android.os.Bundle;
import android.view.View;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.FillEjectBinding;
import com.renlavel.gps.tracker.fuel.FuelClickableTableAdapter;
import com.renlavel.gps.tracker.view.RouteFilterDialog;

public class FillAndEjectReportActivity extends FuelFillEjectBaseActivity {
    FillEjectBinding binding;

    private void setupToolbar() {
        setSupportActionBar(binding.myToolbar);
        getSupportActionBar().setTitle(vehicleNo + "  Fuel Report");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.myToolbar.setNavigationIcon(R.drawable.back_action);
        binding.myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first because it reads vehicleNo from the intent, and both
        // setupToolbar and the date-range dialog use that value.
        super.onCreate(savedInstanceState);
        binding = FillEjectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar();
        tableView = binding.contentContainer;
        tableAdapter = new FuelClickableTableAdapter(this);
        // Cell clicks come back to onCellClicked in the base class, which opens the history
        // location for that row.
        tableAdapter.setCellClickListener(this);
        tableView.setAdapter(tableAdapter);
        dateRangeDialog = RouteFilterDialog.newInstance(vehicleNo);
        dateRangeDialog.show(getSupportFragmentManager(), "date range filter view");

    }
}
