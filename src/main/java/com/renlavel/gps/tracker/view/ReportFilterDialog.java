package com.renlavel.gps.tracker.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.l.a.c_2;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.ReportMenuBinding;
import com.renlavel.gps.tracker.fuel.FuelChartReportActivity;
import com.renlavel.gps.tracker.historyLocation.HistoryLocationActivity;
import com.renlavel.gps.tracker.permission.PermissionVisibilityHelper;
import com.renlavel.gps.tracker.report.FillAndEjectReportActivity;
import com.renlavel.gps.tracker.report.GeofenceReportActivity;
import com.renlavel.gps.tracker.report.SpeedVsDistanceReportActivity;
import com.renlavel.gps.tracker.util.IntentExtras;

/**
 * Menu of reports for one vehicle; subclasses provide the status, km summary and travel summary
 * screens.
 */
public abstract class ReportFilterDialog extends c_2 implements View.OnClickListener {
    ReportMenuBinding filterBinding;
    public abstract Intent createKmSummaryIntent();
    public abstract Intent createTravelSummaryIntent();

    public String vehicleNumber;
    public String vehicleType;
    public String vehicleName;
    boolean isAnalog;

    @Override
    public void P0(View view, Bundle bundle) {
        super.P0(view, bundle);
        // Permission rules are applied before listeners are set, so they work on the views as
        // inflated.
        PermissionVisibilityHelper.applyPermissionsToViews(this, view);
        // The resource id is the platform transparent colour, so only the menu layout shows.
        H1().getWindow().setBackgroundDrawableResource(17170445);
        filterBinding.tvSpeedVsDistanceReport.setOnClickListener(this);
        filterBinding.tvKmSummaryReport.setOnClickListener(this);
        filterBinding.tvFillEjectReport.setOnClickListener(this);
        filterBinding.tvLocateReport.setOnClickListener(this);
        filterBinding.tvGeoFenceReport.setOnClickListener(this);
        filterBinding.tvStatusReport.setOnClickListener(this);
        filterBinding.reportFilterTitle.setOnClickListener(this);
        filterBinding.tvChartReport.setOnClickListener(this);

        // Values 0 and 4 are VISIBLE and INVISIBLE; invisible rows still take up their space in
        // the layout.
        if (isAnalog) {
            filterBinding.lnlForKmSummary.setVisibility(0);
            filterBinding.filterTitleLayout.setVisibility(0);

        } else {
            filterBinding.lnlForKmSummary.setVisibility(4);
            filterBinding.filterTitleLayout.setVisibility(4);
        }
    }

    public abstract Intent createStatusIntent();

    /**
     * Each report gets the vehicle number and name; the dialog closes even for ids that open
     * nothing.
     */
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {

            case R.id.tv_status_report:
                intent = createStatusIntent();
                // The status intent comes from the subclass and must not be null, because an extra
                // is put on it straight away.
                intent.putExtra(IntentExtras.VEHICLE_TYPE, vehicleType);
                break;
            case R.id.tv_locate_report:
                intent = new Intent(w(), HistoryLocationActivity.class);
                intent.putExtra(IntentExtras.VEHICLE_TYPE, vehicleType);
                intent.putExtra(IntentExtras.HISTORY_TYPE, "locate");
                break;
            case R.id.tv_km_summary_report:
                intent = createKmSummaryIntent();
                break;
            case R.id.tv_travel_summary_report:
                intent = createTravelSummaryIntent();
                break;
            case R.id.tv_fill_eject_report:
                intent = new Intent(w(), FillAndEjectReportActivity.class);
                break;
            case R.id.tv_Speed_vs_Distance_report:
                intent = new Intent(w(), SpeedVsDistanceReportActivity.class);
                break;
            case R.id.tv_geo_fence_report:
                intent = new Intent(w(), GeofenceReportActivity.class);
                break;
            case R.id.tv_chart_report:
                intent = new Intent(w(), FuelChartReportActivity.class);
                break;
        }
        if (intent != null) {
            intent.putExtra(IntentExtras.VEHICLE_NUMBER, vehicleNumber);
            intent.putExtra(IntentExtras.VEHICLE_NAME, vehicleName);
            w().startActivity(intent);
        }
        F1();
    }

    /**
     * Arguments are read before the view is created so P0 can use isAnalog.
     */
    @Override
    public void q0(Bundle bundle) {
        super.q0(bundle);
        vehicleNumber = C().getString(IntentExtras.VEHICLE_NUMBER);
        vehicleType = C().getString(IntentExtras.VEHICLE_TYPE);
        vehicleName = C().getString(IntentExtras.VEHICLE_NAME);
        isAnalog = C().getBoolean("analog");
        // Logging this value fails when the vehicle type argument is missing.
        Log.d("VehicleType", vehicleType);
    }

    @Override
    public View u0(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        filterBinding = ReportMenuBinding.bind(layoutInflater.inflate(R.layout.report_filter_view, viewGroup, false));
        return filterBinding.getRoot();
    }


}
