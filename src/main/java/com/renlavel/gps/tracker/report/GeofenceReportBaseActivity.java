/*
 * Fetches a vehicle's geofence (POI) visits for a chosen date range, shows them sorted by arrival
 * time or by name, and can start a download of the same report. onCreate resolves the vehicle's id
 * from the session's vehicle-to-id map. A date range from the filter dialog goes to
 * requestPoiReport, whose reply returns in onPoiResponse and fills the adapter. The checked state
 * of the sort menu items is read by GeofenceSortComparator, so the menu must exist before a sort
 * has any effect.
 */
package com.renlavel.gps.tracker.report;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.GeofenceReportBinding;
import com.renlavel.gps.tracker.enums.DownloadReportType;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.GeofenceReportModel;
import com.renlavel.gps.tracker.model.PoiReportResponseModel;
import com.renlavel.gps.tracker.model.PoiRequestModel;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.model.RouteFilterObject;
import com.renlavel.gps.tracker.util.AnalyticsEvents;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.renlavel.gps.tracker.util.PermissionUtil;
import com.renlavel.gps.tracker.util.SessionPrefs;
import com.renlavel.gps.tracker.view.RouteFilterDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import com.renlavel.gps.tracker.util.DateUtils;
import java.util.List;
import java.util.Map;

public class GeofenceReportBaseActivity extends BaseActivity implements PoiResponseCallback,
        RouteFilterDialog.RouteFilterListener, PermissionUtil.StoragePermissionListener {
    GeofenceReportAdapter adapter;
    /**
     * Built once and reused: the download menu cases set format and extension on it, and
     * startGeofenceDownload adds ids, date range and type before sending it.
     */
    ReportRequestData requestData = new ReportRequestData();
    String vehicleNo;
    GeofenceReportBinding binding;
    public PoiReportPresenter poiPresenter;
    public Map<String, String> vehicleOuidMap;
    /**
     * All visits from the last non-empty reply, flattened and sorted; stays null until one
     * arrives, and the sort menu cases check for that.
     */
    List<GeofenceReportModel> geofenceList;

    MenuItem sortArrivalMenuItem, sortPoiNameMenuItem;
    List<String> ouids;
    /**
     * Starts as the DATE_RANGE extra and is replaced by each range passed to requestPoiReport, so
     * a download covers the range last asked for.
     */
    String dateRange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new GeofenceReportAdapter(this);
        binding.vehicleGoefenceReportRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        poiPresenter = new PoiReportPresenter(this);

        // The session stores the vehicle-number-to-id map as JSON text; Gson turns it back into a
        // Map for lookups by vehicleNo.
        String vehicleOuidMapString = SessionPrefs.getKeyAndOuid();
        Gson gson = new Gson();
        vehicleOuidMap = gson.fromJson(vehicleOuidMapString, new TypeToken<Map<String, String>>() {
        }.getType());

        dateRange = getIntent().getStringExtra(IntentExtras.DATE_RANGE);
        vehicleNo = getIntent().getStringExtra(IntentExtras.VEHICLE_NO);
        ouids = new ArrayList<>();
        // Holds the one id for this vehicle; Map.get gives null if the vehicle number is not a
        // key.
        ouids.add(vehicleOuidMap.get(vehicleNo));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.geofence_report_menu, menu);
        // Both items sit in the sort action's submenu; keeping references lets the comparator read
        // which one is checked.
        sortArrivalMenuItem = menu.findItem(R.id.sort_action).getSubMenu().findItem(R.id.sort_arrival_time);
        sortPoiNameMenuItem = menu.findItem(R.id.sort_action).getSubMenu().findItem(R.id.sort_poi_name);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The download cases only store format and extension and register for storage permission;
        // the download itself starts in onStoragePermissionResult.
        switch (item.getItemId()) {
            case R.id.download_pdf:
                requestData.setDownloadFormat(IntentExtras.FORMAT_PDF);
                requestData.setExtension(IntentExtras.EXTENSION_PDF);
                registerStorageListener(this);
                break;
            case R.id.download_excel:
                requestData.setDownloadFormat(IntentExtras.FORMAT_EXCEL);
                requestData.setExtension(SessionPrefs.isDownloadExcelXlsx() ? IntentExtras.EXTENSION_XLSX : IntentExtras.EXTENSION_XLS);
                registerStorageListener(this);
                break;
            case R.id.sort_arrival_time:
                // The checked flags are set before sorting because GeofenceSortComparator picks
                // its key from them.
                sortArrivalMenuItem.setChecked(true);
                sortPoiNameMenuItem.setChecked(false);
                // With no visits loaded, the event is marked handled and nothing is sorted.
                if (geofenceList != null && geofenceList.size() != 0) {
                    Collections.sort(geofenceList, new GeofenceSortComparator());
                    adapter.setItems(geofenceList);
                } else
                    return true;
                break;
            case R.id.sort_poi_name:
                sortPoiNameMenuItem.setChecked(true);
                sortArrivalMenuItem.setChecked(false);
                if (geofenceList != null && geofenceList.size() != 0) {
                    Collections.sort(geofenceList, new GeofenceSortComparator());
                    adapter.setItems(geofenceList);
                } else
                    return true;
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends a request of type VEHICLE for this one vehicle's id and the given range, showing the
     * progress loader until onPoiResponse hides it.
     */
    public void requestPoiReport(String dateRange) {
        PoiRequestModel requestModel = new PoiRequestModel();
        requestModel.setDateRange(dateRange);
        requestModel.setType("VEHICLE");
        this.dateRange = dateRange;
        List<String> ids = new ArrayList<>();
        ids.add(vehicleOuidMap.get(vehicleNo));
        requestModel.setIds(ids);
        Log.d("RequestModelData", requestModel.toString());
        progressLoader.showInActivity();
        poiPresenter.fetchPoiReport(requestModel);
    }

    @Override
    public void onPoiResponse(ApiResponseModel data, ApiErrorException exception) {
        progressLoader.hide();
        if (exception == null) {
            List<PoiReportResponseModel> responseList = (List<PoiReportResponseModel>) data.data;
            // The reply has one element per geofence the vehicle visited; their visits are shown
            // together.
            if (responseList != null && responseList.size() > 0) {
                geofenceList = new ArrayList<>();
                for (PoiReportResponseModel response : responseList) {
                    geofenceList.addAll(response.getGeoFenceReportModels());
                }
                Collections.sort(geofenceList, new GeofenceSortComparator());
                adapter.setItems(geofenceList);
                // The adapter is attached here, after setItems, so the RecyclerView does not ask
                // for a count while its list is null.
                binding.vehicleGoefenceReportRecyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                // An empty or missing list leaves the previous rows and geofenceList as they were
                // and only shows a toast.
                Toast.makeText(this, getResources().getString(R.string.No_data_found), Toast.LENGTH_SHORT).show();
            }
        } else
            handleError(exception);
    }

    public void showFilterDialog() {
        RouteFilterDialog dialog = RouteFilterDialog.newInstance(vehicleNo);
        dialog.show(getSupportFragmentManager(), "reportFilter");
    }

    @Override
    public void onRouteFilterApplied(RouteFilterObject reportFilter) {
        requestPoiReport(reportFilter.getDateRange());
    }

    @Override
    public void onStoragePermissionResult(boolean granted) {
        if (granted) {
            startGeofenceDownload();
        } else {
            Toast.makeText(this, getResources().getString(R.string.Please_provide_write_permission_to_download_the_file), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fills requestData with the vehicle's id list, the last requested range, the geofence report
     * type and the vehicle number, then hands it to DownloadService as an intent extra; the format
     * chosen from the menu is already on it.
     */
    private void startGeofenceDownload() {
        AnalyticsEvents.logGeofenceDownload();
        if (ouids != null) {
            Intent intent = new Intent(this, DownloadService.class);
            requestData.setOuids(ouids);
            requestData.setDateRange(dateRange);
            requestData.setReportType(DownloadReportType.GEOFENCE_REPORT);
            requestData.setVehicleNo(vehicleNo);
            intent.putExtra(IntentExtras.REPORT_REQUEST_DATA, requestData);
            startService(intent);
            Toast.makeText(this, getResources().getString(R.string.starting_downloading), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, getResources().getString(R.string.No_record_available), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Orders visits by the key of whichever sort item is checked: arrival time or geofence name.
     */
    class GeofenceSortComparator implements Comparator<GeofenceReportModel> {

        @Override
        public int compare(GeofenceReportModel geofenceReportModel, GeofenceReportModel other) {
            String value1;
            String value2;
            // Before the menu exists, or with neither item checked, every pair compares equal, and
            // Collections.sort, being stable, keeps the server's order.
            if (sortArrivalMenuItem == null || sortPoiNameMenuItem == null) {
                return 0;
            } else if (sortArrivalMenuItem.isChecked()) {
                value1 = geofenceReportModel.getInTime();
                value2 = other.getInTime();
            } else if (sortPoiNameMenuItem.isChecked()) {
                value1 = geofenceReportModel.getName();
                value2 = other.getName();
            } else {
                return 0;
            }

            // In-times are "dd/MM/yyyy HH:mm:ss", so they are compared as dates, not as text.
            if (sortArrivalMenuItem.isChecked()) {
                Date date1 = DateUtils.parseDateTimeSeconds(value1);
                Date date2 = DateUtils.parseDateTimeSeconds(value2);
                // If either time gives null, the raw strings are compared instead; as text, a day
                // written 02 would come before 10 whatever the month.
                if (date1 != null && date2 != null) return date1.compareTo(date2);
            }
            return value1.compareTo(value2);
        }
    }
}
