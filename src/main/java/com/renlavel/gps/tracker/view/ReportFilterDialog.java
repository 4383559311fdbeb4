/*
 * Abstract menu dialog that lists the reports available for one vehicle; tapping a row opens that
 * report's activity and closes the menu. onCreate reads the vehicle's number, ouid, type, name and
 * analog flag from the arguments, and onCreateView binds the menu layout. onViewCreated applies
 * the permission helper, wires every row to onClick and hides rows for non-analog vehicles.
 * Subclasses supply the intents for the status, km summary and travel summary reports, and the
 * others are built here.
 */
package com.renlavel.gps.tracker.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.ReportMenuBinding;
import com.renlavel.gps.tracker.fuel.FuelChartReportActivity;
import com.renlavel.gps.tracker.historyLocation.HistoryLocationActivity;
import com.renlavel.gps.tracker.model.ReportFilterObject;
import com.renlavel.gps.tracker.permission.PermissionVisibilityHelper;
import com.renlavel.gps.tracker.report.FillAndEjectReportActivity;
import com.renlavel.gps.tracker.report.GeofenceReportActivity;
import com.renlavel.gps.tracker.report.SpeedVsDistanceReportActivity;
import com.renlavel.gps.tracker.util.IntentExtras;

public abstract class ReportFilterDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Set in onCreateView and used from onViewCreated and onClick.
     */
    ReportMenuBinding filterBinding;
    public abstract Intent createKmSummaryIntent();
    public abstract Intent createTravelSummaryIntent();

    public String vehicleNumber;
    public String vehicleType;
    public String vehicleName;
    public String vehicleOuid;
    /**
     * Read from the "analog" argument; it is false when the key is absent, which hides the rows
     * below.
     */
    boolean isAnalog;

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Runs before the analog check, so a row the helper shows can still be hidden afterwards
        // for a non-analog vehicle.
        PermissionVisibilityHelper.applyPermissionsToViews(this, view);
        // Clears the window background so that only the inflated menu is drawn.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        filterBinding.tvSpeedVsDistanceReport.setOnClickListener(this);
        filterBinding.tvKmSummaryReport.setOnClickListener(this);
        filterBinding.tvFillEjectReport.setOnClickListener(this);
        filterBinding.tvLocateReport.setOnClickListener(this);
        filterBinding.tvGeoFenceReport.setOnClickListener(this);
        filterBinding.tvStatusReport.setOnClickListener(this);
        filterBinding.tvTravelSummaryReport.setOnClickListener(this);
        filterBinding.tvChartReport.setOnClickListener(this);

        // Value 4 is INVISIBLE: the fuel rows are hidden for vehicles without an analog input;
        // the authority rules above decide for the others.
        if (!isAnalog) {
            filterBinding.lnlForKmSummary.setVisibility(View.INVISIBLE);
            filterBinding.filterTitleLayout.setVisibility(View.INVISIBLE);
        }
    }

    public abstract Intent createStatusIntent();

    public void onClick(View view) {
        // Stays null for a view id not listed below; then no activity starts, but the dialog still
        // closes.
        Intent intent = null;
        switch (view.getId()) {

            case R.id.tv_status_report:
                intent = createStatusIntent();
                // Status adds only the type here; the number and ouid are added to every intent
                // after the switch.
                intent.putExtra(IntentExtras.VEHICLE_TYPE, vehicleType);
                break;
            case R.id.tv_locate_report:
                intent = new Intent(getActivity(), HistoryLocationActivity.class);
                intent.putExtra(IntentExtras.VEHICLE_TYPE, vehicleType);
                intent.putExtra(IntentExtras.VEHICLE_NUMBER, vehicleNumber);
                // Locate also carries the number under VEHICLE_NUMBER and a request type, on top
                // of the shared VEHICLE_NO extra.
                intent.putExtra(IntentExtras.REQUEST_TYPE, "locate");
                break;
            case R.id.tv_km_summary_report:
                intent = createKmSummaryIntent();
                break;
            case R.id.tv_travel_summary_report:
                intent = createTravelSummaryIntent();
                break;
            case R.id.tv_fill_eject_report:
                intent = new Intent(getActivity(), FillAndEjectReportActivity.class);
                break;
            case R.id.tv_Speed_vs_Distance_report:
                intent = new Intent(getActivity(), SpeedVsDistanceReportActivity.class);
                break;
            case R.id.tv_geo_fence_report:
                intent = new Intent(getActivity(), GeofenceReportActivity.class);
                break;
            case R.id.tv_chart_report:
                intent = new Intent(getActivity(), FuelChartReportActivity.class);
                break;
        }
        if (intent != null) {
            // Example: the geofence row opens its activity with just these two extras.
            intent.putExtra(IntentExtras.VEHICLE_NO, vehicleNumber);
            intent.putExtra(IntentExtras.VEHICLE_OUID, vehicleOuid);
            getActivity().startActivity(intent);
        }
        dismiss();
    }

    /**
     * Arguments are read before the view is created so onViewCreated can use isAnalog.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The arguments must be set and hold these keys; a missing string comes back as null.
        vehicleNumber = getArguments().getString(IntentExtras.VEHICLE_NO);
        vehicleOuid = getArguments().getString(IntentExtras.VEHICLE_OUID);
        vehicleType = getArguments().getString(IntentExtras.VEHICLE_TYPE);
        vehicleName = getArguments().getString(IntentExtras.VEHICLE_NAME);
        isAnalog = getArguments().getBoolean("analog");
        Log.d("VehicleType", vehicleType);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates without attaching; the framework adds the returned root to the dialog.
        filterBinding = ReportMenuBinding.bind(layoutInflater.inflate(R.layout.report_filter_view, viewGroup, false));
        return filterBinding.getRoot();
    }


    /**
     * Receives the range and types chosen in a report filter dialog (status or sensor report).
     */
    public interface ReportFilterListener {
        void onReportFilterApplied(ReportFilterObject reportFilter);
    }
}
