/*
 * Vehicle status report screen. It sets up the list and toolbar, then either requests a report at
 * once when reportType was given or opens ReportFilterDialog. Totals from the superclass arrive
 * through showTotalDistance and showTotalDuration. The menu sends the report by email, or chooses
 * PDF or Excel before the download path continues in registerStorageListener.
 */
package com.renlavel.gps.tracker.report;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.VehicleReportBinding;
import com.renlavel.gps.tracker.model.ReportFilterObject;
import com.renlavel.gps.tracker.util.AnalyticsEvents;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.renlavel.gps.tracker.util.SessionPrefs;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class StatusReportActivity extends StatusReportBaseActivity implements View.OnClickListener {
    VehicleReportBinding binding;

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(vehicleNo + " " + getString(R.string.vehicle_report_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationIcon(R.drawable.back_action);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
    }

    @Override
    public void showTotalDistance(double distance) {
        DecimalFormat format = new DecimalFormat("#.##");
        binding.repotBottomLayout.totalDistanceTextview.setText(getResources().getString(R.string.report_tatal_distance) + ":-" + format.format(distance) + " km");
    }

    @Override
    public void showTotalDuration(int days, int hours, int minutes) {
        binding.repotBottomLayout.totalDurationTextview.setText(getResources().getString(R.string.total_duration) + ":- " + String.format(java.util.Locale.US, "%d:%02d", days * 24 + hours, minutes));

    }

    /**
     * A new StatusReportFilterDialog for vehicleNo is created on every call, from the FAB click and from
     * the menu listener's b callback.
     */
    public void showFilterDialog() {
        androidx.fragment.app.DialogFragment filterDialog = StatusReportFilterDialog.newInstance(vehicleNo);
        filterDialog.setCancelable(false);
        filterDialog.show(fragmentManager, "fragment_edit_name");

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.report_fab_menu:
                showFilterDialog();
                break;


        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VehicleReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar();
        binding.vehicleReportRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.vehicleReportRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts with an empty list, and this activity registers itself as its
        // listener.
        reportAdapter = new VehicleReportAdapter(this, new ArrayList<>());
        binding.vehicleReportRecyclerView.setAdapter(reportAdapter);
        reportAdapter.setListener(this);
        binding.reportFabMenu.setOnClickListener(this);
        // reportType is an inherited field. When it is set, the screen runs one fixed report: the
        // FAB is hidden, the date range comes from the DATE_RANGE extra, and requestStatusReport
        // runs after progressLoader.showInActivity(). Otherwise the user picks the filter first.
        if (reportType != null) {
            binding.reportFabMenu.setVisibility(View.GONE);
            reportFilter = new ReportFilterObject();
            reportFilter.setDateRange(getIntent().getStringExtra(IntentExtras.DATE_RANGE));
            reportFilter.setReportTypes(reportType);
            reportFilter.setVehicleNo(vehicleNo);
            progressLoader.showInActivity();
            requestStatusReport(reportFilter);
        } else showFilterDialog();

        // Only expanding opens the filter dialog; collapsing does nothing.
        binding.reportFabMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuCollapsed() {

            }

            @Override
            public void onMenuExpanded() {
                showFilterDialog();

            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.report_activity, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override

    public boolean onOptionsItemSelected(MenuItem item) {
        // super is called first for every item. Home and email return at once, and any item not
        // listed returns true without downloading. Only the two download items set the format and
        // extension on requestData and then continue to registerStorageListener. For Excel, the
        // extension depends on SessionPrefs.isDownloadExcelXlsx().
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.action_email:
                emailReport();
                AnalyticsEvents.logEmail();
                return true;

            case R.id.download_pdf:
                requestData.setExtension(IntentExtras.PDF_EXTENSION);
                requestData.setDownloadFormat(IntentExtras.PDF_FORMAT);
                break;
            case R.id.download_excel:
                requestData.setDownloadFormat(IntentExtras.EXCEL_FORMAT);
                if (SessionPrefs.isDownloadExcelXlsx()) requestData.setExtension(IntentExtras.ALTERNATE_EXCEL_EXTENSION);
                else requestData.setExtension(IntentExtras.EXCEL_EXTENSION);
                break;
            default:
                return true;
        }
        registerStorageListener(this);
        return true;
    }
}
