/*
 * Concrete maintenance alert screen. It inflates its own layout, reads the vehicle id and name
 * from the launching intent, sets up a toolbar whose back icon finishes the activity, and opens an
 * empty alert dialog from the floating button. Listing, swiping and saving come from
 * BaseMaintenanceActivity.
 */
package com.renlavel.gps.tracker.maintenance;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.MaintenanceAlertBinding;
import com.renlavel.gps.tracker.model.MaintenanceAlertData;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.renlavel.gps.tracker.view.MaintenanceAlertFragment;

public class MaintenanceAlertActivity extends BaseMaintenanceActivity implements View.OnClickListener {


    MaintenanceAlertBinding binding;

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(getString(R.string.maintenance_alert_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationIcon(R.drawable.back_action);
        binding.toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
    }

    public void openAlertFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // A new alert carries only the vehicle id, and false is passed where a clicked existing
        // alert passes true.
        MaintenanceAlertData alertData = new MaintenanceAlertData();
        alertData.setVehicleOuid(vehicleOuid);
        MaintenanceAlertFragment newAlertDialogFragment =
                MaintenanceAlertFragment.newInstance(new com.google.gson.Gson().toJson(alertData, MaintenanceAlertData.class),
                        vehicleName, false);
        newAlertDialogFragment.setMaintenanceListener(this);
        newAlertDialogFragment.show(fm, "fragment_maintenance");

    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.maintenance_fab) {
            openAlertFragment();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Content view and intent extras are set before super.onCreate, because the base onCreate
        // looks up the recycler view and requests the list for vehicleOuid. coordinatorLayout can
        // be assigned afterwards because it is only read when a swipe happens.
        binding = MaintenanceAlertBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());
        vehicleOuid = getIntent().getStringExtra(IntentExtras.VEHICLE_ID);
        vehicleName = getIntent().getStringExtra(IntentExtras.VEHICLE_NO);
        setupToolbar();
        super.onCreate(savedInstanceState);
        coordinatorLayout = binding.coordinator;
        binding.maintenanceFab.setOnClickListener(this);
    }

}
