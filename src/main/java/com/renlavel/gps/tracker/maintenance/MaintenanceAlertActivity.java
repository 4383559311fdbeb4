package com.renlavel.gps.tracker.maintenance;

import android.os.Bundle;
import android.view.View;

import b.l.a.i_2;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.MaintenanceAlertBinding;
import com.renlavel.gps.tracker.model.MaintenanceAlertData;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.renlavel.gps.tracker.view.MaintenanceAlertFragment;

public class MaintenanceAlertActivity extends BaseMaintenanceActivity implements View.OnClickListener {


    MaintenanceAlertBinding binding;

    /**
     * Back navigation in the toolbar simply finishes the activity.
     */
    private void setupToolbar() {
        B1(binding.toolbar);
        v1().w(getString(R.string.maintenance_alert_title));
        v1().r(true);
        binding.toolbar.setNavigationIcon(R.drawable.back_action);
        binding.toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
    }

    /**
     * Opens an empty alert for this vehicle; false marks it as new rather than an edit.
     */
    public void openAlertFragment() {
        i_2 fm = k1();
        MaintenanceAlertData alertData = new MaintenanceAlertData();
        alertData.setVehicleOuid(vehicleOuid);
        MaintenanceAlertFragment newAlertDialogFragment =
                MaintenanceAlertFragment.newInstance(new c.d.d.f_2().s(alertData, MaintenanceAlertData.class),
                        vehicleName, false);
        newAlertDialogFragment.setMaintenanceListener(this);
        newAlertDialogFragment.N1(fm, "fragment_maintenance");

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
        binding = MaintenanceAlertBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());
        vehicleOuid = getIntent().getStringExtra(IntentExtras.EXTRA_VEHICLE_OUID);
        vehicleName = getIntent().getStringExtra(IntentExtras.EXTRA_VEHICLE_NAME);
        setupToolbar();
        // The base onCreate looks up the recycler view and starts the first load, so the layout
        // and the intent extras must already be in place before this call.
        super.onCreate(savedInstanceState);
        // Must be set before any swipe, since the undo snackbar is anchored to this layout.
        coordinatorLayout = binding.coordinator;
        binding.maintenanceFab.setOnClickListener(this);
    }

}
