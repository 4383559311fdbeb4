/*
 * Shared logic for travel summary screens: it builds a date range and a list of ouids, asks a
 * presenter for the report, and receives the result through onResponse, which fills or empties the
 * adapter. Tapping a row opens a bottom sheet that leads to the trip summary or to the detail
 * screen the subclass names. The options menu starts PDF or Excel downloads after a storage
 * permission check, opens the filter screen, and drives the adapter's search filter. dateRange and
 * ouids are set by loading and are reused by the bottom sheet and the download.
 */
package com.renlavel.gps.tracker.TravelSummary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;


import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.enums.DownloadReportType;
import com.renlavel.gps.tracker.filter.FilterActivity;
import com.renlavel.gps.tracker.util.DatePickerHelper;
import com.renlavel.gps.tracker.util.DateUtils;
import com.renlavel.gps.tracker.util.AnalyticsEvents;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.renlavel.gps.tracker.util.PermissionUtil;
import com.renlavel.gps.tracker.util.SessionPrefs;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.model.TravelSummaryDTO;
import com.renlavel.gps.tracker.report.DownloadService;
import com.renlavel.gps.tracker.tripSummary.TripSummaryActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class TravelSummaryBaseActivity extends BaseActivity implements ResponseCallback, View.OnClickListener, DatePickerHelper.DateChangeListener, TravelSummaryAdapter.OnItemClickListener, PermissionUtil.StoragePermissionListener {

    /**
     * When the launching intent supplies it, the report is limited to this vehicle's ouid.
     */
    String vehicleNo;
    /**
     * Vehicle-to-ouid map read from session preferences as JSON; it is not null after onCreate,
     * since a null parse is replaced with an empty map.
     */
    Map<String,String> ouidByVehicle;
    List<String> ouids;
    private TravelSummaryPresenter reportFetcher;
     public DatePickerHelper datePicker;
    public String dateRange;
    public TravelSummaryAdapter adapter;
    /**
     * Reused across downloads: the menu sets format and extension, and startDownload fills in
     * type, range, ouids and vehicle.
     */
    ReportRequestData reportRequest = new ReportRequestData();

    /**
     * Called only after a non-empty result has been put into the adapter.
     */
    public abstract void showTravelSummaryList();
    /**
     * Screen opened by the stoppage option in the row's bottom sheet.
     */
    public abstract Class getDetailActivityClass();

    @Override
    public void onItemClick(final TravelSummaryDTO travelSummaryDTO) {
        com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(
                this,R.style.HomeBottomDialog);
        View sheetView = getLayoutInflater().inflate(R.layout.travel_summary_bottom_sheet_layout, null);
        LinearLayout lnlTripSummary = sheetView.findViewById(R.id.lnl_trip_summary);
        LinearLayout lnlStoppageSummary = sheetView.findViewById(R.id.lnl_stoppage_summary);
        lnlTripSummary.setTag(travelSummaryDTO);
        lnlStoppageSummary.setTag(travelSummaryDTO);
        lnlTripSummary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trip screen gets the vehicle number as its display name and the ouid under
                // OUID, while the detail screen below takes the same values under VEHICLE_NUMBER
                // and VEHICLE_KEY.
                Intent intent = new Intent(TravelSummaryBaseActivity.this, TripSummaryActivity.class);
                intent.putExtra(IntentExtras.DISPLAY_NAME, travelSummaryDTO.getVehicleNo());
                intent.putExtra(IntentExtras.VEHICLE_TYPE, travelSummaryDTO.getVehicleType());
                intent.putExtra(IntentExtras.DATE_RANGE, dateRange);
                intent.putExtra(IntentExtras.OUID, travelSummaryDTO.getOuid());
                startActivity(intent);
            }
        });
        lnlStoppageSummary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TravelSummaryBaseActivity.this, TravelSummaryBaseActivity.this.getDetailActivityClass());
                intent.putExtra(IntentExtras.VEHICLE_NUMBER, travelSummaryDTO.getVehicleNo());
                intent.putExtra(IntentExtras.VEHICLE_TYPE, travelSummaryDTO.getVehicleType());
                intent.putExtra(IntentExtras.DATE_RANGE, dateRange);
                intent.putExtra(IntentExtras.VEHICLE_KEY, travelSummaryDTO.getOuid());
                startActivity(intent);
            }
        });
        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.show();
    }

    @Override
    public void onResponse(ApiResponseModel apiResponse, ApiErrorException error) {
        AnalyticsEvents.logKmPage();
        progressLoader.hide();
        if(error == null) {
            if (apiResponse.getStatusGroupReportResponseModels()!=null && apiResponse.getStatusGroupReportResponseModels().size() > 0) {
                adapter.updateItems(apiResponse.getStatusGroupReportResponseModels());
                showTravelSummaryList();
            } else {
                adapter.updateItems(new ArrayList<TravelSummaryDTO>());
                Toast.makeText(this, getResources().getString(R.string.No_data_found), Toast.LENGTH_LONG).show();
            }
        }else {
            adapter.updateItems(new ArrayList<TravelSummaryDTO>());
            handleError(error);
        }
    }

    /**
     * Chooses ouids in priority order: the single ouid mapped to vehicleNo, then the ouids
     * selected in the filter screen, else null. The choice is kept in the field, which
     * startDownload later reuses.
     */
    public void loadReport(String dateRange){
        if(vehicleNo !=null){
            Set<String> ouidSet = new HashSet<>();
            ouidSet.add(ouidByVehicle.get(vehicleNo));
            this.ouids = new ArrayList<>(ouidSet);
        }else if(SessionPrefs.getSelectedOuidsForFilter() != null) ouids = new ArrayList<>(SessionPrefs.getSelectedOuidsForFilter());
        else ouids = null;
        // The loader stays up until onResponse hides it when the presenter answers.
        progressLoader.showInActivity();
        reportFetcher.fetchSummary(dateRange,ouids);
    }

    public void initDatePicker(Activity activity, TextView startDateTxt, TextView endDateTxt , TextView startDateLbl, TextView endDateLbl){
        // Must run before a date row is tapped, since the subclass's click handler calls
        // datePicker.
        datePicker = new DatePickerHelper(activity, this,startDateTxt,endDateTxt,startDateLbl,endDateLbl);
    }

    @Override
    public void onStoragePermissionResult(boolean readWritePermissionGranted) {
        if(readWritePermissionGranted){
            startDownload();
        }else{
            Toast.makeText(TravelSummaryBaseActivity.this, TravelSummaryBaseActivity.this.getResources().getString(R.string.Please_provide_write_permission_to_download_the_file), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter and the vehicle map must exist before loadReport runs, because it calls
        // the presenter and reads ouidByVehicle.
        reportFetcher = new TravelSummaryPresenter(this) ;
        String ouidJson = SessionPrefs.getKeyAndOuid();
        ouidByVehicle = new com.google.gson.Gson().fromJson(ouidJson, new com.google.gson.reflect.TypeToken<Map<String, String>>() {}.getType());
        if (ouidByVehicle == null) ouidByVehicle = new java.util.HashMap<>();
        vehicleNo = getIntent().getStringExtra(IntentExtras.VEHICLE_NO);
        String currDate = DateUtils.currentDate();
        // The first report covers today only, from today to today.
        dateRange = DateUtils.buildDateRange(currDate,currDate);
        loadReport(dateRange);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.travel_summary_menu, menu);
        final SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        setupSearchView(searchView);
        return true;
    }

    @Override
    protected void onDestroy() {
        // The filter selection outlives this screen only when the persist preference is on;
        // otherwise the next report screen starts unfiltered.
        if (!SessionPrefs.isReportFilterPersist()) {
            SessionPrefs.clearSelectedOuidsForFilter();
        }

        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every path returns true, so the item counts as handled even for ids not listed here.
        super.onOptionsItemSelected(item);

        switch (item.getItemId()) {
            case R.id.download_pdf: {
                // Download items only record the format here; the download itself starts from
                // onStoragePermissionResult once storage access is granted.
                reportRequest.setDownloadFormat(IntentExtras.FORMAT_PDF);
                reportRequest.setExtension(IntentExtras.EXTENSION_PDF);
                registerStorageListener(this);
                break;
            }

            case R.id.download_excel: {
                reportRequest.setDownloadFormat(IntentExtras.FORMAT_EXCEL);
                // The session preference picks EXTENSION_XLSX or EXTENSION_XLS for Excel files.
                reportRequest.setExtension(SessionPrefs.isDownloadExcelXlsx() ? IntentExtras.EXTENSION_XLSX : IntentExtras.EXTENSION_XLS);
                registerStorageListener(this);
                break;
            }

            case R.id.action_filter: {
                // The filter screen's selection is read from session preferences by loadReport,
                // which onRestart calls when this screen returns.
                Intent intent = new Intent(this, FilterActivity.class);
                intent.putExtra("activity", "report");
                startActivity(intent);
                return true;
            }

            case android.R.id.home: {
                onBackPressed();
                return true;
            }
        }
        return true;
    }

    @Override
    protected void onRestart() {
        // Reloads with the stored range whenever the screen comes back into view, so a selection
        // changed in the filter screen takes effect.
        super.onRestart();
        loadReport(dateRange);
    }

    private void setupSearchView(final SearchView searchView) {
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // filterActive follows the search box: cleared on close and set when the search
                // icon is tapped.
                adapter.filterActive = false;
                return false;
            }
        });
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.filterActive = true;
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                adapter.getFilter().filter(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone does not filter; only a submit does, and clearing the box re-runs
                // the filter with an empty query.
                if (newText.isEmpty()) {
                    adapter.getFilter().filter(newText);
                }
                return false;
            }
        });
    }

    private void startDownload(){
        AnalyticsEvents.logTravelDownload();
        // With no vehicle or filter selection, the download covers every ouid in the vehicle map;
        // an empty map gives an empty list.
        if(ouids == null) ouids = new ArrayList<>(ouidByVehicle.values());
        if(ouids != null) {
            Intent intent = new Intent(this, DownloadService.class);
            reportRequest.setReportType(DownloadReportType.TRAVEL_SUMMARY_REPORT);
            reportRequest.setDateRange(dateRange);
            reportRequest.setOuids(ouids);
            reportRequest.setVehicleNo(vehicleNo);
            intent.putExtra(IntentExtras.REPORT_REQUEST_DATA, reportRequest);
            startService(intent);
            Toast.makeText(TravelSummaryBaseActivity.this, TravelSummaryBaseActivity.this.getResources().getString(R.string.starting_downloading), Toast.LENGTH_SHORT).show();
        }else Toast.makeText(TravelSummaryBaseActivity.this, TravelSummaryBaseActivity.this.getResources().getString(R.string.No_record_available), Toast.LENGTH_SHORT).show();
    }
}
