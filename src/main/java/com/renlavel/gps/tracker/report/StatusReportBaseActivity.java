/*
 * Base for status report screens: it fetches a vehicle's status intervals for a filter, lists
 * them, totals distance and duration, and lets the user email or download the report or open one
 * interval in history. Subclasses display the totals through the two abstract methods.
 * reportAdapter is not created here, so a subclass has to set it before a filter is applied. A
 * filter lands in onReportFilterApplied, which stores it and requests the report; the reply in
 * onStatusReportResponse sets noRecords, which email and download check, and both also read
 * reportFilter.
 */
package com.renlavel.gps.tracker.report;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.enums.DownloadReportType;
import com.renlavel.gps.tracker.enums.VehicleStatus;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.historyLocation.HistoryLocationActivity;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.IntervalRequest;
import com.renlavel.gps.tracker.model.ReportData;
import com.renlavel.gps.tracker.model.ReportFilterObject;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.util.AnalyticsEvents;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.renlavel.gps.tracker.util.PermissionUtil;
import com.renlavel.gps.tracker.view.EmailReportDialog;
import com.renlavel.gps.tracker.view.ReportFilterDialog;

import java.util.List;

public abstract class StatusReportBaseActivity extends BaseActivity implements
        PermissionUtil.StoragePermissionListener,
        EmailReportDialog.EmailReportListener,
        ReportFilterDialog.ReportFilterListener,
        VehicleReportAdapter.ReportClickListener,
        ReportResponseCallback {

    public VehicleReportAdapter reportAdapter;
    public String vehicleNo, vehicleOuid, reportType;

    /**
     * True until a reply brings at least one interval; an empty reply or an error sets it back to
     * true.
     */
    boolean noRecords = true;
    public ReportFilterObject reportFilter;
    private StatusReportPresenter statusPresenter;
    /**
     * Reused for each download; startStatusDownload fills in vehicle, range, type and sub-types
     * before sending it.
     */
    ReportRequestData requestData = new ReportRequestData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vehicleNo = getIntent().getStringExtra(IntentExtras.VEHICLE_NO);
        // The VEHICLE_OUID extra is stored under the name vehicleOuid and passed back unchanged
        // when history is opened.
        vehicleOuid = getIntent().getStringExtra(IntentExtras.VEHICLE_OUID);
        reportType = getIntent().getStringExtra(IntentExtras.REPORT_TYPE);
        statusPresenter = new StatusReportPresenter(this);
    }

    /**
     * Adds up distance and duration over all items, treating duration as minutes, and splits the
     * total into days, hours and minutes. For example, 1570 minutes gives 26 hours 10 minutes,
     * then 1 day 2 hours 10 minutes.
     */
    public void showReportSummary(List<ReportData> items) {
        double totalDistance = 0.0;
        int totalDuration = 0;
        for (ReportData item : items) {
            totalDistance += item.getDistance();
            totalDuration += item.getDuration();
        }
        int days = 0, hours = 0, minutes = 0;
        // At 59 minutes or fewer, the whole total is minutes and hours stays 0.
        if (totalDuration > 59) {
            hours = totalDuration / 60;
            minutes = totalDuration % 60;
        } else {
            minutes = totalDuration;
        }
        // For example 125 hours gives 5 days and 5 hours.
        if (hours > 23) {
            days = hours / 24;
            hours = hours % 24;
        }
        showTotalDuration(days, hours, minutes);
        showTotalDistance(totalDistance);
    }

    public abstract void showTotalDuration(int days, int hours, int minutes);

    public abstract void showTotalDistance(double totalDistance);

    /**
     * Opens the email dialog only after a reply with records; the address comes back in
     * onComplete.
     */
    public void emailReport() {
        if (noRecords == false)
            showEmailDialog();
        else
            Toast.makeText(this, getResources().getString(R.string.No_record_available), Toast.LENGTH_SHORT).show();
    }

    private void showEmailDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        EmailReportDialog dialog = EmailReportDialog.newInstance();
        dialog.setListener(this);
        dialog.show(fragmentManager, "email_dialog");
    }

    /**
     * Uses reportFilter's range and report types, so a filter must have been applied; the service
     * gets requestData as an intent extra.
     */
    private void startStatusDownload() {
        AnalyticsEvents.logDownload();
        if (noRecords == false) {
            Intent intent = new Intent(this, DownloadService.class);
            requestData.setVehicleNo(vehicleNo);
            requestData.setDateRange(reportFilter.getDateRange());
            requestData.setReportType(DownloadReportType.STATUS_REPORT);
            requestData.setStatusSubReportType(reportFilter.getReportTypes());
            intent.putExtra(IntentExtras.REPORT_REQUEST_DATA, requestData);
            startService(intent);
            Toast.makeText(this, getResources().getString(R.string.starting_downloading), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, getResources().getString(R.string.No_record_available), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStoragePermissionResult(boolean granted) {
        if (granted) {
            startStatusDownload();
        } else {
            Toast.makeText(this, getResources().getString(R.string.Please_provide_write_permission_to_download_the_file), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onComplete(String email) {
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            Toast.makeText(this, getResources().getString(R.string.Please_enter_a_valid_email_address), Toast.LENGTH_SHORT).show();
            return;
        }
        progressLoader.showInActivity();
        reportFilter.setEmail(email);
        statusPresenter.emailStatusReport(reportFilter);
    }

    @Override
    public void onReportFilterApplied(ReportFilterObject reportFilter) {
        this.reportFilter = reportFilter;
        this.reportFilter.setVehicleNo(vehicleNo);
        reportAdapter.clearReports();
        requestStatusReport(this.reportFilter);
        progressLoader.showInActivity();
    }

    /**
     * Copies report types, date range and idle range into an interval request for this vehicle;
     * the reply returns in onStatusReportResponse, and the page view is logged with the range.
     */
    public void requestStatusReport(ReportFilterObject reportFilterObject) {
        IntervalRequest request = new IntervalRequest();
        request.setReportTypes(reportFilterObject.getReportTypes());
        request.setDateRange(reportFilterObject.getDateRange());
        request.setIdleRange(reportFilterObject.getIdleRange());
        request.setVehicleNumber(vehicleNo);
        statusPresenter.fetchStatusReport(request);

        AnalyticsEvents.logReportPage(reportFilterObject.getDateRange(), vehicleNo);
    }

    @Override
    public void onStatusReportResponse(ApiResponseModel data, ApiErrorException exception) {
        progressLoader.hide();
        if (exception == null) {
            // A null or empty status list clears noRecords support for
            // email and download.
            if (data.getStatusReportList() != null && data.getStatusReportList().size() > 0) {
                List<ReportData> items = data.getStatusReportList();
                noRecords = false;
                reportAdapter.setReports(items);
                showReportSummary(items);
            } else {
                noRecords = true;
                reportAdapter.setReports(new java.util.ArrayList<>());
                Toast.makeText(this, getResources().getString(R.string.No_record_found), Toast.LENGTH_SHORT).show();
            }
        } else {
            noRecords = true;
            handleError(exception);
        }
    }

    @Override
    public void onEmailResponse(ApiResponseModel data, ApiErrorException exception) {
        progressLoader.hide();
        if (exception == null) {
            Toast.makeText(this, getResources().getString(R.string.Email_sent_successfully), Toast.LENGTH_SHORT).show();
        } else {
            handleError(exception);
        }
    }

    @Override
    public void onReportClicked(ReportData item) {
        Intent intent = new Intent(this, HistoryLocationActivity.class);
        intent.putExtra(IntentExtras.VEHICLE_NUMBER, vehicleNo);
        intent.putExtra(IntentExtras.START_DATE, item.getStartDateTime());
        intent.putExtra(IntentExtras.END_DATE, item.getEndDateTime());
        intent.putExtra(IntentExtras.SOURCE, "report");
        intent.putExtra(IntentExtras.VEHICLE_OUID, vehicleOuid);
        // The status display text is mapped to a VehicleStatus; AC on, overspeed and running
        // intervals ask for a route, all others for a point.
        switch (VehicleStatus.getByUiValue(item.getVehicleStatus()))
        {
            case AC_ON:
            case OVERSPEED:
            case RUNNING:
                intent.putExtra(IntentExtras.REQUEST_TYPE, "route");
                break;
            default:
                intent.putExtra(IntentExtras.REQUEST_TYPE, "point");
        }

        startActivity(intent);
    }
}
