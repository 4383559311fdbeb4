/*
 * Specializes ReportFilterDialog for the report menu. It supplies the activity classes opened by
 * the km summary, status and travel summary hooks, and it declares which menu rows are tied to
 * which authorities. The factory packs the vehicle number, type and id under IntentExtras keys,
 * plus an "analog" flag.
 */
package com.renlavel.gps.tracker.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.TravelSummary.TravelSummaryActivity;
import com.renlavel.gps.tracker.permission.AnyAuthority;
import com.renlavel.gps.tracker.enums.Authorities;
import com.renlavel.gps.tracker.kmSummary.GroupSummaryKMActivity;
import com.renlavel.gps.tracker.report.StatusReportActivity;
import com.renlavel.gps.tracker.util.IntentExtras;

public class ReportMenuFragment extends ReportFilterDialog{

    /**
     * Each annotated layout is paired with its view id and the authorities listed for it. The
     * first two rows share the transporter and temporary-user roles.
     */
    @AnyAuthority(authorities = {Authorities.ROLE_TRANSPORTER, Authorities.ROLE_TEMPUSER}, id = R.id.lnl_for_km_summary)
    LinearLayout kmSummaryLayout;

    @AnyAuthority(authorities = {Authorities.ROLE_TRANSPORTER, Authorities.ROLE_TEMPUSER}, id = R.id.lnl_for_travel_summary)
    LinearLayout lnlTravelSummary;
    @AnyAuthority(authorities = {Authorities.FUEL_VIEW_AUTHORITY}, id = R.id.lnl_fuel_chart_report)
    LinearLayout fuelChartReport;
    @AnyAuthority(authorities = {Authorities.FUEL_VIEW_AUTHORITY}, id = R.id.lnl_fill_eject_report)
    LinearLayout fillEjectReport;

    @AnyAuthority(authorities = {Authorities.GEOFENCE_VIEW_AUTHORITY}, id = R.id.lnl_geo_fence)
    LinearLayout lnlGeofence;

    /**
     * Returns the ReportFilterDialog base type. The isAnalogAvailable flag is stored under the
     * plain key "analog" rather than under an IntentExtras constant.
     */
    public static ReportFilterDialog newInstance(String vehicleNumber, String vehicleType, String vehicleOuid, boolean isAnalogAvailable){
        ReportMenuFragment fragment = new ReportMenuFragment();
        Bundle b = new Bundle();
        b.putString(IntentExtras.VEHICLE_NO,vehicleNumber);
        b.putString(IntentExtras.VEHICLE_TYPE,vehicleType);
        b.putString(IntentExtras.VEHICLE_OUID,vehicleOuid);
        b.putBoolean("analog", isAnalogAvailable);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public Intent createKmSummaryIntent() {
        return new Intent(getActivity(), GroupSummaryKMActivity.class);
    }

    @Override
    public Intent createStatusIntent() {
        return new Intent(getActivity(), StatusReportActivity.class);
    }

    @Override
    public Intent createTravelSummaryIntent() {
        return new Intent(getActivity(), TravelSummaryActivity.class);
    }

}
