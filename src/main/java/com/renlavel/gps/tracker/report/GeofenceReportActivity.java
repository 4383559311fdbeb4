/*
 * Geofence report screen on top of GeofenceReportBaseActivity. It supplies the layout binding and
 * toolbar, then either asks for a date range or requests the POI report at once.
 */
package com.renlavel.gps.tracker.report;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.GeofenceReportBinding;

public class GeofenceReportActivity extends GeofenceReportBaseActivity  {

    private void setupToolbar() {
        setSupportActionBar(binding.myToolbar);
        getSupportActionBar().setTitle(vehicleNo + getResources().getString(R.string.geofence_report));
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
        // binding is assigned and set as content before super.onCreate, so any use of it in the
        // superclass onCreate already sees the inflated view.
        binding = GeofenceReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
        setupToolbar();
        // TextUtils.isEmpty is true for a null or empty dateRange, and only then is the filter
        // dialog shown.
        if (TextUtils.isEmpty(dateRange)) showFilterDialog();
        else requestPoiReport(dateRange);
    }
}
