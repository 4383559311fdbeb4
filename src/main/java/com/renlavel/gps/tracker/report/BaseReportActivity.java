/*
 * Shared flow for report screens. showReportOptionsDialog opens a VehicleSelectionFragment.
 * onVehicleSelected stores the chosen id and name and opens a SensorReportFilterDialog.
 * onReportFilterApplied then fetches reports for that vehicle through reportPresenter. Subclasses
 * must assign reportPresenter before a filter can be applied.
 */
package com.renlavel.gps.tracker.report;

import com.renlavel.gps.tracker.feofence.VehicleSelectionBaseFragment;
import com.renlavel.gps.tracker.feofence.VehicleSelectionFragment;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ReportFilterObject;
import com.renlavel.gps.tracker.view.ReportFilterDialog;
import com.renlavel.gps.tracker.view.SensorReportFilterDialog;

public class BaseReportActivity extends BaseActivity implements VehicleSelectionBaseFragment.VehicleCallback, ReportFilterDialog.ReportFilterListener {
    String vehicleId;
    String vehicleNo;
    ReportFetchCallback reportPresenter;


    @Override
    public void onVehicleSelected(String vehicleOuid, String name) {
        // vehicleId stays null until this runs; it is the id later passed to fetchReports.
        this.vehicleId = vehicleOuid;
        this.vehicleNo = name;
        showDateRangeFilter();

    }

    public void showDateRangeFilter() {
        SensorReportFilterDialog reportFilterDialog = SensorReportFilterDialog.newInstance(vehicleNo);
        reportFilterDialog.show(fragmentManager, "fragment_edit_name");

    }

    public void showReportOptionsDialog() {
        VehicleSelectionFragment vehicleSelectionFragment = VehicleSelectionFragment.newInstance();
        vehicleSelectionFragment.setVehicleCallback(this);
        vehicleSelectionFragment.show(getSupportFragmentManager(), "report");
    }

    @Override
    public void onReportFilterApplied(ReportFilterObject reportFilterObject) {
        // showInActivity() is called before the fetch; the sensor screen calls hide() in its response callback.
        progressLoader.showInActivity();
        reportPresenter.fetchReports(vehicleId, reportFilterObject.getDateRange(), reportFilterObject.getReportTypes());
    }


}
