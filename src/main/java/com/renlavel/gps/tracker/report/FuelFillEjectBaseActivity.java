/*
 * Base screen for the fuel fill and eject report. A RouteFilterDialog choice arrives in
 * onRouteFilterApplied, which keeps the range and asks FuelReportPresenter for FUEL_FILL and
 * FUEL_EJECT records. onFuelResponse turns each record into a table row, and tapping a row opens
 * HistoryLocationActivity at that record's time. The PDF and Excel menu items prepare
 * reportRequest, and onPermissionResult, when permission is granted, starts DownloadService with
 * it. Subclasses must assign tableView and tableAdapter before a response arrives.
 */
package com.renlavel.gps.tracker.report;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.evrencoskun.tableview.TableView;
import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.enums.DownloadReportType;
import com.renlavel.gps.tracker.fuel.FuelReportTableAdapter;
import com.renlavel.gps.tracker.historyLocation.HistoryLocationActivity;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.Cell;
import com.renlavel.gps.tracker.model.ColumnHeader;
import com.renlavel.gps.tracker.model.FuelFillReportData;
import com.renlavel.gps.tracker.model.FuelReportRequestData;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.model.RouteFilterObject;
import com.renlavel.gps.tracker.model.RowHeader;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.util.AnalyticsEvents;
import com.renlavel.gps.tracker.util.DebugLog;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.renlavel.gps.tracker.util.PermissionUtil;
import com.renlavel.gps.tracker.util.SessionPrefs;
import com.renlavel.gps.tracker.view.RouteFilterDialog;

import java.util.ArrayList;
import java.util.List;

class FuelFillEjectBaseActivity extends BaseActivity implements RouteFilterDialog.RouteFilterListener,
        PermissionUtil.StoragePermissionListener, FuelReportTableAdapter.CellClickListener, FuelReportCallback {

    /**
     * Table model handed to tableAdapter. Column headers are fixed in onCreate, and each response
     * adds one row header and one four-cell row per record.
     */
    public List<RowHeader> rowHeaders;
    public List<ColumnHeader> columnHeaders;
    public List<List<Cell>> cellRows;
    TableView tableView;
    FuelReportTableAdapter tableAdapter;
    RouteFilterDialog dateRangeDialog;
    FuelReportPresenter fuelPresenter;
    /**
     * Report type names sent with the fuel fetch and later copied into the download request.
     * loadFuelFillEjectData adds FUEL_FILL and FUEL_EJECT to it.
     */
    List<String> reportTypes;
    /**
     * selectedDateRange is null until a route filter is applied, and downloadReport sends whatever
     * it holds.
     */
    String vehicleOuid, vehicleNo, selectedDateRange;
    List<FuelFillReportData> fuelRecords;
    /**
     * One request object reused across downloads. The menu sets the format and extension on it,
     * and downloadReport fills in the rest before sending it.
     */
    ReportRequestData reportRequest = new ReportRequestData();


    @Override
    public void onStoragePermissionResult(boolean isGranted) {
        // Only a granted permission starts the download; a refusal just shows a toast asking for
        // write permission.
        if (isGranted) {
            //when permission is granted
            downloadReport();
        } else
            Toast.makeText(this, getResources().getString(R.string.Please_provide_write_permission_to_download_the_file),
                    Toast.LENGTH_LONG).show();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fuelPresenter = new FuelReportPresenter(this);
        vehicleNo = getIntent().getStringExtra(IntentExtras.VEHICLE_NO);
        vehicleOuid = getIntent().getStringExtra(IntentExtras.VEHICLE_OUID);
        rowHeaders = new ArrayList<>();
        columnHeaders = new ArrayList<>();
        cellRows = new ArrayList<>();
        // Column order here must match the order cells are added in onFuelResponse: date, fuel
        // quantity, location, address.
        columnHeaders.add(new ColumnHeader(" Date "));
        columnHeaders.add(new ColumnHeader(" Fuel "));
        columnHeaders.add(new ColumnHeader(" Location "));
        columnHeaders.add(new ColumnHeader(getResources().getString(R.string.address)));
        reportTypes = new ArrayList<>();


    }

    /**
     * position indexes fuelRecords, the list from the latest response. That record's added time is
     * sent as START_DATE, with request type locate.
     */
    private void openHistoryLocation(int position) {
        DebugLog.logError("Selected Date---------" + fuelRecords.get(position).getAdded());
        Intent intent = new Intent(this, HistoryLocationActivity.class);
        intent.putExtra(IntentExtras.START_DATE, fuelRecords.get(position).getAdded());
        intent.putExtra(IntentExtras.VEHICLE_NUMBER, vehicleNo);
        intent.putExtra(IntentExtras.REQUEST_TYPE, "locate");
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.fuel_fill_eject_report_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.download_pdf:
                reportRequest.setDownloadFormat(IntentExtras.PDF_FORMAT);
                reportRequest.setExtension(IntentExtras.PDF_EXTENSION);
                break;
            case R.id.download_excel:
                reportRequest.setDownloadFormat(IntentExtras.EXCEL_FORMAT);
                if (SessionPrefs.isDownloadExcelXlsx()) reportRequest.setExtension(IntentExtras.ALTERNATE_EXCEL_EXTENSION);
                else reportRequest.setExtension(IntentExtras.EXCEL_EXTENSION);
                break;
            default:
                return true;
        }
        registerStorageListener(this);
        return true;
    }

    /**
     * With no vehicleOuid from the intent, nothing is sent and a no-record toast appears.
     * Otherwise reportRequest gets the date range, the vehicle and the FUEL_FILL_EJECT_REPORT
     * type, which selects the fuel fill and eject branch in DownloadService.onHandleIntent. The
     * request is passed as the REPORT_REQUEST_DATA extra.
     */
    private void downloadReport() {
        AnalyticsEvents.logKmSummaryDownload();
        if (vehicleOuid != null) {
            Intent serviceIntent = new Intent(this, DownloadService.class);

            reportRequest.setDateRange(selectedDateRange);
            reportRequest.setOuid(vehicleOuid);
            reportRequest.setReportType(DownloadReportType.FUEL_FILL_EJECT_REPORT);
            reportRequest.setReportTypes(reportTypes);
            reportRequest.setVehicleNo(vehicleNo);
            serviceIntent.putExtra(IntentExtras.REPORT_REQUEST_DATA, reportRequest);
            startService(serviceIntent);
            Toast.makeText(this, getResources().getString(R.string.starting_downloading), Toast.LENGTH_SHORT).show();
        } else
            Toast.makeText(this, getResources().getString(R.string.No_record_available), Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the fetch request from vehicleOuid and the given range and adds the two report types
     * to the shared reportTypes list. It then starts the fetch and calls progressLoader.showInActivity();
     * onFuelResponse calls hide() when the result comes back.
     */
    public void loadFuelFillEjectData(String dateRange) {
        FuelReportRequestData fuelReportRequestData = new FuelReportRequestData();
        fuelReportRequestData.setOuid(vehicleOuid);
        fuelReportRequestData.setDateRange(dateRange);
        reportTypes.clear();
        reportTypes.add(DownloadReportType.FUEL_FILL.toString());
        reportTypes.add(DownloadReportType.FUEL_EJECT.toString());
        fuelReportRequestData.setReportTypes(reportTypes);
        fuelPresenter.fetchFuelReport(fuelReportRequestData);
        progressLoader.showInActivity();
    }

    @Override
    public void onFuelResponse(ApiResponseModel apiResponseModel, ApiErrorException exception) {
        progressLoader.hide();
        if (exception == null) {
            fuelRecords = (List<FuelFillReportData>) apiResponseModel.getData();
            if (fuelRecords == null) fuelRecords = new ArrayList<>();
            Log.d("FuelFillReportData", "" + fuelRecords.size());
            // A new range replaces the rows of the previous one.
            cellRows.clear();
            rowHeaders.clear();
            int counter = 1;
            for (FuelFillReportData fuelRecord : fuelRecords) {
                List<Cell> cellList = new ArrayList<>();
                cellList.add(new Cell(fuelRecord.getAdded()));
                cellList.add(new Cell(fuelRecord.getFuelQuntity()));
                cellList.add(new Cell(fuelRecord.getLocation()));
                cellList.add(new Cell(fuelRecord.getAddress()));
                cellRows.add(cellList);
                rowHeaders.add(new RowHeader("" + counter));
                counter++;
            }
            tableAdapter.setAllItems(columnHeaders, rowHeaders, cellRows);
        } else {
            handleError(exception);
        }
    }

    @Override
    public void onCellClick(int position) {
        openHistoryLocation(position);

    }

    @Override
    public void onRouteFilterApplied(RouteFilterObject object) {
        // The range is kept for a later download before the data is loaded.
        selectedDateRange = object.getDateRange();
        loadFuelFillEjectData(object.getDateRange());
    }
}
