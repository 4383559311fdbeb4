/*
 * Loads fuel readings for one vehicle over a chosen date range and shows them twice: as a line
 * chart and as a seven-column table. Applying a route filter calls requestReport, which sends the
 * request through FuelReportPresenter. The reply comes back in onFuelResponse, which stores
 * fuelData and runs setupChart and then fillTable. fuelData is shared by the chart, the table and
 * the marker popup, and each reading's list position is its x value. Subclasses fill lineChart and
 * tableView before this onCreate and set tableAdapter after it. The menu offers PDF or Excel
 * download and an orientation toggle.
 */
package com.renlavel.gps.tracker.fuel;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evrencoskun.tableview.TableView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.enums.DownloadReportType;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.Cell;
import com.renlavel.gps.tracker.model.ColumnHeader;
import com.renlavel.gps.tracker.model.FuelChartReportData;
import com.renlavel.gps.tracker.model.FuelReportRequestData;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.model.RouteFilterObject;
import com.renlavel.gps.tracker.model.RowHeader;
import com.renlavel.gps.tracker.report.DownloadService;
import com.renlavel.gps.tracker.util.AnalyticsEvents;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.renlavel.gps.tracker.util.PermissionUtil;
import com.renlavel.gps.tracker.util.SessionPrefs;
import com.renlavel.gps.tracker.view.RouteFilterDialog;

import java.util.ArrayList;
import java.util.List;

class BaseFuelReportActivity extends BaseActivity implements RouteFilterDialog.RouteFilterListener, FuelReportCallback, PermissionUtil.StoragePermissionListener {
    /**
     * Reused for every download: the menu handler writes format and extension here, and
     * startDownload adds date range, vehicle and report type before sending it.
     */
    ReportRequestData reportRequest = new ReportRequestData();
    /**
     * Assigned only from a successful reply, so it is null until the first one arrives.
     */
    ArrayList<FuelChartReportData> fuelData;
    String vehicleOuid;
    String vehicleNumber;
    /**
     * Range of the last request, reused by startDownload; null until requestReport has run.
     */
    String dateRange;
    LineChart lineChart;
    LineDataSet lineDataSet;
    FuelReportPresenter presenter;
    public List<RowHeader> rowHeaders;
    public List<ColumnHeader> columnHeaders;
    /**
     * One inner list per reading, seven cells in the same order as columnHeaders.
     */
    public List<List<Cell>> cellRows;
    FuelReportTableAdapter tableAdapter;
    TableView tableView;

    // In landscape only the chart is shown
    private void toggleOrientation() {
        // The choice comes from the current orientation, not from the last request, so each call
        // flips it: portrait goes to landscape with the table hidden, and anything else goes back
        // to portrait with the table shown.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            tableView.setVisibility(View.GONE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            tableView.setVisibility(View.VISIBLE);
        }
    }

    private void fillTable() {
        // A new range replaces the rows of the previous one.
        cellRows.clear();
        rowHeaders.clear();
        // Row headers start at 1, so the first reading is labelled "1".
        int i = 1;
        for (FuelChartReportData data : fuelData) {
            List<Cell> cells = new ArrayList<>();
            // Cell order sets the column order. It must match the header order in onCreate and the
            // positions FuelChartTableAdapter checks: 2 for the time from getAdded and 6 for the
            // address.
            cells.add(new Cell(Double.valueOf(data.getY())));
            cells.add(new Cell(Double.valueOf(data.getFuelVoltage())));
            cells.add(new Cell(data.getAdded()));
            cells.add(new Cell(Integer.valueOf(data.getSpeed())));
            cells.add(new Cell(Double.valueOf(data.getDistance())));
            cells.add(new Cell(Long.valueOf(data.getDuration())));
            cells.add(new Cell(data.getAddress()));
            cellRows.add(cells);
            rowHeaders.add(new RowHeader("" + i));
            i++;
        }
        // The full header, row and cell lists go to the adapter only after every row is built.
        tableAdapter.setAllItems(columnHeaders, rowHeaders, cellRows);

    }

    private void startDownload() {
        AnalyticsEvents.logKmSummaryDownload();
        // Without a vehicle id nothing is sent, and the user sees the no-record message instead.
        if (vehicleOuid != null) {
            Intent reportIntent = new Intent(this, DownloadService.class);
            // This is whatever range the last requestReport stored.
            reportRequest.setDateRange(dateRange);
            reportRequest.setOuid(vehicleOuid);
            reportRequest.setReportType(DownloadReportType.FUEL_REPORT);
            reportRequest.setVehicleNo(vehicleNumber);
            reportIntent.putExtra(IntentExtras.REPORT_REQUEST_DATA, reportRequest);
            startService(reportIntent);
            Toast.makeText(this, getResources().getString(R.string.starting_downloading), Toast.LENGTH_SHORT).show();
        } else
            Toast.makeText(this, getResources().getString(R.string.No_record_available), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFuelResponse(ApiResponseModel response, ApiErrorException exception) {
        // Progress is hidden on both success and error, which pairs with the showProgress in
        // requestReport.
        progressLoader.hide();
        if (exception == null) {
            // The unchecked cast needs the reply data to be an ArrayList of FuelChartReportData.
            // It must be assigned before setupChart and fillTable, which both read fuelData.
            fuelData = (ArrayList<FuelChartReportData>) response.data;
            if (fuelData == null) fuelData = new ArrayList<>();
            setupChart();
            fillTable();
        } else
            handleError(exception);
    }

    void requestReport(String dateRange) {
        // Kept so a later download covers the same range as the data on screen.
        this.dateRange = dateRange;
        FuelReportRequestData requestData = new FuelReportRequestData();
        requestData.setDateRange(dateRange);
        requestData.setOuid(vehicleOuid);
        progressLoader.showInActivity();
        presenter.requestFuelReport(requestData);
    }

    /**
     * Each reading becomes a point whose x is its list index and whose y is getY as a float.
     * Readings 12.5, 12.0 and 11.8 give points (0, 12.5), (1, 12.0) and (2, 11.8); an empty list
     * gives no points.
     */
    public ArrayList<Entry> toChartEntries(List<FuelChartReportData> reportData) {
        Log.d("Listsize", reportData.size() + "");
        ArrayList<Entry> points = new ArrayList<>();
        for (int i = 0; i < reportData.size(); i++) {
            points.add(new Entry(i, (float) reportData.get(i).getY()));
        }
        return points;
    }

    /**
     * Builds the data set from fuelData, styles it, formats the axes, then attaches the data and
     * the marker and calls invalidate so the chart redraws.
     */
    void setupChart() {
        lineDataSet = new LineDataSet(toChartEntries(fuelData), getResources().getString(R.string.fuel_consumption));
        lineDataSet.setDrawCircles(false);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setHighLightColor(getResources().getColor(R.color.colorAccent));
        lineDataSet.setHighlightLineWidth(1f);
        lineDataSet.setDrawHighlightIndicators(true);
        lineDataSet.setHighlightEnabled(true);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFillColor(getResources().getColor(R.color.colorAccent));
        lineDataSet.setColor(getResources().getColor(R.color.colorAccent));

        // Left axis labels carry the litre unit
        lineChart.getAxisLeft().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Float concatenation keeps a trailing .0 on whole values, so 12 shows as 12.0
                // followed by the unit text.
                return value + getResources().getString(R.string.fuel_liter);
            }
        });
        lineChart.getAxisRight().setDrawLabels(false);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setYOffset(5f);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setDrawLabels(false);

        LineData chartData = new LineData(lineDataSet);
        Description description = new Description();
        description.setText("fuel");
        lineChart.setDescription(description);
        lineChart.setData(chartData);
        // At most three x units are in view at once. Because x is the list index, that spans four
        // readings in a row, and the rest is reached by scrolling. The range is worked out from the
        // data, so it is set after setData.
        lineChart.setVisibleXRangeMaximum(3f);
        lineChart.getLegend().setEnabled(false);
        lineChart.animateX(1000);
        lineChart.setTouchEnabled(true);
        lineChart.setPinchZoom(false);

        FuelMarkerView markerView = new FuelMarkerView(this, R.layout.fuel_line_marker_layout);
        lineChart.setMarker(markerView);

        lineChart.invalidate();
    }

    /**
     * Popup for a touched point; it reads the matching reading from the outer activity's fuelData.
     */
    class FuelMarkerView extends MarkerView {
        TextView fuelText;
        TextView addressText;
        TextView speedText;
        TextView timeText;

        public FuelMarkerView(Context context, int layoutResource) {
            super(context, layoutResource);
            fuelText = findViewById(R.id.tv_fuel);
            speedText = findViewById(R.id.tv_speed);
            timeText = findViewById(R.id.tv_time);
            addressText = findViewById(R.id.tv_address);
        }

        @Override
        public void refreshContent(Entry entry, Highlight highlight) {
            // The value from entry.getX() is truncated to an int and used as an index into fuelData,
            // so it has to line up with the list positions that toChartEntries gives as x.
            FuelChartReportData data = fuelData.get((int) entry.getX());
            fuelText.setText(getResources().getString(R.string.fuel) + ": " + data.getY());
            speedText.setText(getResources().getString(R.string.speed) + ": " + data.getSpeed());
            timeText.setText(getResources().getString(R.string.time) + ": " + data.getAdded());
            addressText.setText(getResources().getString(R.string.address) + ":" + data.getAddress());
        }
        @Override
        public MPPointF getOffset() {
            // Both values come from the marker's own size: half its width, negated, with integer
            // division (a 201 px marker gives -100), and its height plus 15, negated.
            return new MPPointF(-(getWidth() / 2), -getHeight() - 15);
        }
    }


    @Override
    public void onRouteFilterApplied(RouteFilterObject filter) {
        // Every applied filter starts a fresh request for its date range.
        requestReport(filter.getDateRange());
    }

    @Override
    public void onStoragePermissionResult(boolean isPermissionGranted) {
        if (isPermissionGranted) {
            startDownload();
        } else {
            Toast.makeText(this, getResources().getString(R.string.Please_provide_write_permission_to_download_the_file), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read right after super.onCreate so that subclasses can use vehicleNumber in their own
        // onCreate once super returns. A missing VEHICLE_OUID leaves vehicleOuid null, which
        // startDownload answers with the no-record message.
        vehicleNumber = getIntent().getStringExtra(IntentExtras.VEHICLE_NO);
        vehicleOuid = getIntent().getStringExtra(IntentExtras.VEHICLE_OUID);
        presenter = new FuelReportPresenter(this);
        // The lists start empty here so fillTable can append to them when data arrives.
        rowHeaders = new ArrayList<>();
        columnHeaders = new ArrayList<>();
        cellRows = new ArrayList<>();
        // Header order is fuel, fuel voltage, time, speed, distance, duration, address, and
        // fillTable adds cells in this same order.
        columnHeaders.add(new ColumnHeader(getResources().getString(R.string.fuel_ltr)));
        columnHeaders.add(new ColumnHeader(getResources().getString(R.string.fuel_voltage)));

        columnHeaders.add(new ColumnHeader(getResources().getString(R.string.time)));
        columnHeaders.add(new ColumnHeader(getResources().getString(R.string.speed)));
        columnHeaders.add(new ColumnHeader(getResources().getString(R.string.distance)));
        columnHeaders.add(new ColumnHeader(getResources().getString(R.string.duration)));
        columnHeaders.add(new ColumnHeader(getResources().getString(R.string.address)));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.fuel_char_report_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The download items only store format and extension on reportRequest and call
        // registerStorageListener; startDownload itself runs from onStoragePermissionResult.
        switch (item.getItemId()) {
            case R.id.download_pdf:
                reportRequest.setDownloadFormat(IntentExtras.FORMAT_PDF);
                reportRequest.setExtension(IntentExtras.EXTENSION_PDF);
                registerStorageListener(this);
                break;
            case R.id.download_excel:
                reportRequest.setDownloadFormat(IntentExtras.FORMAT_EXCEL);
                // The Excel extension depends on the stored session preference.
                if (SessionPrefs.isDownloadExcelXlsx()) {
                    reportRequest.setExtension(IntentExtras.EXTENSION_EXCEL_PRIMARY);
                } else {
                    reportRequest.setExtension(IntentExtras.EXTENSION_EXCEL_SECONDARY);
                }
                registerStorageListener(this);
                break;
            case R.id.rotate_activity:
                toggleOrientation();
                break;

        }
        // Every item, known or not, is reported as handled.
        return true;
    }

}
