/*
 * Loads distance totals for a group of vehicles over a date range and shows them as a sortable,
 * searchable list and a horizontal bar chart, where a tap on a bar or row opens a per-vehicle
 * detail screen. onCreate parses the vehicle-to-ouid map from session prefs and loads today's
 * totals. applyDatePreset and loadReport choose the range and ouids, and onGroupKmResult sorts the
 * answer and pushes it to the adapter and chart. The adapter's filter calls back through
 * onFilterChanged so the chart follows the search, and the download items fill reportRequest for a
 * download service once storage permission is granted.
 */
package com.renlavel.gps.tracker.kmSummary;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.enums.DayEnum;
import com.renlavel.gps.tracker.enums.DownloadReportType;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.GroupSummaryKM;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.report.DownloadService;
import com.renlavel.gps.tracker.util.AnalyticsEvents;
import com.renlavel.gps.tracker.util.DateUtils;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.renlavel.gps.tracker.util.PermissionUtil;
import com.renlavel.gps.tracker.util.SessionPrefs;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class BaseGroupSummaryActivity extends BaseActivity
        implements GroupKmCallback,GroupSummaryAdapter.SummaryActionListener, PermissionUtil.StoragePermissionListener {
    public GroupSummaryAdapter adapter;
    Map<String, String> ouidMap;
    public HorizontalBarChart chart;
    private GroupKmResponder reportPresenter;
    /**
     * Set in onCreateOptionsMenu. KmSortComparator reads which one is checked, so both are null
     * until the menu exists.
     */
    MenuItem sortKmItem, sortVehicleItem;
    private Calendar calendar;
    /**
     * Holds the last non-empty result in its current sort order; it is null after an empty result.
     */
    List<GroupSummaryKM> summaries;
    /**
     * Holds the current range, which detail screens, downloads and the reload in onRestart all
     * use.
     */
    public String dateRange;
    String vehicleNo;
    /**
     * Holds the ouids of the last load, which downloadReport reuses.
     */
    List<String> ouids;
    /**
     * Keeps the format and extension picked in the menu until downloadReport adds the range,
     * ouids, type and vehicle.
     */
    ReportRequestData reportRequest = new ReportRequestData();

    /**
     * Search narrows the list only on submit. Typing changes nothing until the text is cleared,
     * which resets the list to all rows. filterActive tells the adapter whether to reapply the
     * last query when new data arrives.
     */
    private void setupSearch(SearchView searchView) {
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                adapter.filterActive = false;
                // Returning false lets SearchView carry out its normal close.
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
                // Returning true marks the submit as handled, so SearchView performs no default
                // action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (newText.isEmpty()) {
                    adapter.getFilter().filter(newText);
                }
                return false;
            }
        });
    }

    /**
     * Falls back to every ouid in the session map when no load has set ouids yet.
     */
    private void downloadReport() {
        AnalyticsEvents.logKmSummaryDownload();
        if (ouids == null)
            ouids = new ArrayList<>(ouidMap.values());
        if (ouids != null) {
            Intent intent = new Intent(this, DownloadService.class);
            reportRequest.setDateRange(dateRange);
            reportRequest.setOuids(ouids);
            reportRequest.setReportType(DownloadReportType.KM_SUMMARY_REPORT);
            reportRequest.setVehicleNo(vehicleNo);
            intent.putExtra(IntentExtras.REPORT_REQUEST_DATA, reportRequest);
            startService(intent);
            Toast.makeText(this, getResources().getString(R.string.starting_downloading), Toast.LENGTH_SHORT).show();
        }
        else
            Toast.makeText(this, getResources().getString(R.string.No_record_available), Toast.LENGTH_SHORT).show();
    }



    @Override
    public void onFilterChanged() {
        // The chart is redrawn from the filtered rows, so bar indices and tap targets match what
        // the search shows.
        renderChart(adapter.filteredItems);
    }

    /**
     * Builds a from/to pair on a fresh calendar and loads it. For example, if today is the 10th,
     * WEEK gives the 4th to the 10th (seven days inclusive) and THIS_MONTH gives the 1st to the
     * 10th.
     */
    public void applyDatePreset(DayEnum preset) {
        calendar = Calendar.getInstance();
        String fromDate = "";
        String toDate = "";
        switch (preset) {
            case TODAY:
                fromDate = DateUtils.dateFormat.format(calendar.getTime());
                toDate = fromDate;
                break;
            case YESTERDAY:
                calendar.add(Calendar.DATE, -1);
                fromDate = DateUtils.dateFormat.format(calendar.getTime());
                toDate = fromDate;
                break;
            case WEEK:
                toDate = DateUtils.dateFormat.format(calendar.getTime());
                calendar.add(Calendar.DATE, -6);
                fromDate = DateUtils.dateFormat.format(calendar.getTime());
                break;
            case THIS_MONTH:
                toDate = DateUtils.dateFormat.format(calendar.getTime());
                calendar.set(Calendar.DATE, 1);
                fromDate = DateUtils.dateFormat.format(calendar.getTime());
                break;
            case LAST_MONTH:
                // Stepping back a month and then setting day 1 means any end-of-month clamping by
                // add has no effect. getActualMaximum then gives that month's last day, such as 28
                // for a non-leap February.
                calendar.add(Calendar.MONTH, -1);
                calendar.set(Calendar.DATE, 1);
                fromDate = DateUtils.dateFormat.format(calendar.getTime());
                calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
                toDate = DateUtils.dateFormat.format(calendar.getTime());
                break;
        }
        dateRange = DateUtils.buildDateRange(fromDate, toDate);
        loadReport(dateRange);
    }
    public abstract Class getDetailActivity();


    /**
     * Bar i takes the i-th summary's distance, which matches label i in renderChart.
     */
    public ArrayList<BarEntry> buildBarEntries(List<GroupSummaryKM> summaries) {
        Log.d("Listsize", summaries.size()+"");
        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int i=0; i < summaries.size() ; i++) {
            entries.add(new BarEntry(i, summaries.get(i).getTotalDistance()));
        }
        return entries;
    }

    /**
     * When a vehicle number is set, the request is narrowed to that vehicle's single ouid, which
     * is null if the vehicle is not in the map. Otherwise the ouids selected in the session filter
     * are copied, or null is used when none are stored. The list is kept in ouids for later
     * downloads.
     */
    public void loadReport(String dateRange) {
        if (vehicleNo != null) {
            Set<String> ouidset = new HashSet<String>();
            ouidset.add(ouidMap.get(vehicleNo));
            ouids=new ArrayList<String>(ouidset);
        }
        else {
            ouids = SessionPrefs.getSelectedOuidsForFilter() != null ? new ArrayList<>(SessionPrefs.getSelectedOuidsForFilter()) :
                    null;//Use the session's ouids if no vehicle number is present.
        }
        ReportRequestData requestData = new ReportRequestData();
        requestData.setDateRange(dateRange);
        requestData.setOuids(ouids);
        // The loader is hidden again in onGroupKmResult.
        progressLoader.showInActivity();
        reportPresenter.requestGroupKm(requestData);
    }


    /**
     * Uses the same sizing as the day-wise chart: at density 2.0, fewer than three bars give 120
     * px and more give 340 px. Labels are vehicle numbers in list order.
     */
    public void renderChart(List<GroupSummaryKM> summaries) {
        final float scale = getResources().getDisplayMetrics().density;
        if(summaries.size()<3)
            chart.getLayoutParams().height = (int) (60 * scale + 0.5f);
        else
            chart.getLayoutParams().height = (int) (170 * scale + 0.5f);
        ArrayList<String> xVals = new ArrayList<>();
        for (GroupSummaryKM entry : summaries) {
            xVals.add(entry.getVehicleNo());
        }
        com.github.mikephil.charting.data.BarDataSet set = new BarDataSet(buildBarEntries(summaries), "km Covered");
        // The two colours alternate from bar to bar.
        set.setColors(getResources().getColor(R.color.chart_color_1), getResources().getColor(R.color.chart_color_2));

        set.setHighLightAlpha(0);


        BarData data = new BarData(set);
        data.setBarWidth(0.5f);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setEnabled(false);
        leftAxis.setAxisMinimum(0f);
        AxisBase rightAxis = chart.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(true);
        rightAxis.setAxisMinimum(0f);

        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A step of 1 keeps one label per bar index.
        xAxis.setGranularity(1f);
        xAxis.setTextSize(12f);

        xAxis.setValueFormatter(new IndexAxisValueFormatter(xVals));
        Description description = new Description();


        description.setText(getResources().getString(R.string.km));

        chart.setData(data);

        chart.setDescription(description);

        chart.setExtraOffsets(10f, 10f, 40f, 5f);
        chart.setDrawBarShadow(false);

        // The listener captures the list passed in, so the highlighted x value indexes that same
        // list, whether it holds the full result or the filtered rows.
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                GroupSummaryKM summary = summaries.get((int)h.getX());
                onSummaryClicked(summary);
            }

            @Override
            public void onNothingSelected() {
            }
        });

        chart.setDrawGridBackground(false);
        // Between one and six bars are in view at once; more have to be scrolled.
        chart.setVisibleXRangeMinimum(1f);
        chart.setVisibleXRangeMaximum(6f);

        chart.getLegend().setEnabled(false);
        chart.animateY(1000);

        chart.invalidate();
    }


    @Override
    public void onGroupKmResult(ApiResponseModel<List<GroupSummaryKM>> response, ApiErrorException error) {
        AnalyticsEvents.logKmPage();
        progressLoader.hide();
        if(error == null) {
            if(response.getData()!=null && response.getData().size()>0){
                summaries = response.getData();
                Collections.sort(summaries,new KmSortComparator());
                adapter.updateItems(summaries);
                renderChart(summaries);
            }
            else
            {
                summaries = null;
                adapter.updateItems(new ArrayList <GroupSummaryKM>());

                Toast.makeText(this,getResources().getString(R.string.No_data_found),Toast.LENGTH_LONG).show();
            }
        }
        else{
            handleError(error);
        }
    }

    /**
     * Receives the outcome of the request started by registerStorageListener; only a grant starts
     * the download.
     */
    @Override
    public void onStoragePermissionResult(boolean isGranted) {
        if (isGranted)
            downloadReport();
        else
            Toast.makeText(this, getResources().getString(R.string.Please_provide_write_permission_to_download_the_file),
                    Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSummaryClicked(GroupSummaryKM summary) {
        Intent intent = new Intent(this, getDetailActivity());
        intent.putExtra(IntentExtras.VEHICLE_NO, summary.getVehicleNo());
        intent.putExtra(IntentExtras.VEHICLE_NAME, summary.getVehicleNo());
        intent.putExtra(IntentExtras.VEHICLE_TYPE, summary.getVehicleType());
        intent.putExtra(IntentExtras.DATE_RANGE, dateRange);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reportPresenter = new GroupKmResponder(this);
        calendar = Calendar.getInstance();
        vehicleNo = getIntent().getStringExtra(IntentExtras.VEHICLE_NO);
        String json = SessionPrefs.getKeyAndOuid();
        Gson gson = new Gson();
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        ouidMap = gson.fromJson(json, type);
        String today = DateUtils.currentDate();
        dateRange = DateUtils.buildDateRange(today, today);
        loadReport(dateRange);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.km_summary_menu, menu);
        // Both sort items live in the submenu of sort_action.
        sortKmItem = menu.findItem(R.id.sort_action).getSubMenu().findItem(R.id.sort_km);
        sortVehicleItem = menu.findItem(R.id.sort_action).getSubMenu().findItem(R.id.sort_vehicleNo);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        setupSearch(searchView);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Unless persistence is on, the session's ouid selection is dropped, so the next group
        // screen starts unfiltered.
        if(!SessionPrefs.isReportFilterPersist()) {
            SessionPrefs.clearSelectedOuidsForFilter();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case R.id.download_pdf:
                reportRequest.setDownloadFormat(IntentExtras.PDF_FORMAT);
                reportRequest.setExtension(IntentExtras.PDF_EXTENSION);
                // The download goes through registerStorageListener with this activity as callback;
                // the permission result arrives in onWritePermissionResult.
                registerStorageListener(this);
                break;
            case R.id.download_excel:
                reportRequest.setDownloadFormat(IntentExtras.EXCEL_FORMAT);
                // This preference chooses between the two Excel extensions.
                if(SessionPrefs.isDownloadExcelXlsx()==true) {
                    reportRequest.setExtension(IntentExtras.ALTERNATE_EXCEL_EXTENSION);
                }
                else
                    reportRequest.setExtension(IntentExtras.EXCEL_EXTENSION);
                registerStorageListener(this);
                break;
            case android.R.id.home:
                onBackPressed();
                break;
            // Each sort item updates the checked states first, because the comparator takes its
            // order from them. With no data only the check state changes, and the next result is
            // sorted by it.
            case R.id.sort_km:
                sortKmItem.setChecked(true);
                sortVehicleItem.setChecked(false);
                if(summaries==null||summaries.size()==0) {
                    break;
                }
                Collections.sort(summaries,new KmSortComparator());
                adapter.updateItems(summaries);
                renderChart(summaries);
                break;
            case R.id.sort_vehicleNo:
                sortVehicleItem.setChecked(true);
                sortKmItem.setChecked(false);
                if(summaries==null||summaries.size()==0) {
                    break;
                }
                // Uses the same comparator as sort_km; with the vehicle item now checked, it
                // compares vehicle numbers.
                Collections.sort(summaries,new KmSortComparator());
                adapter.updateItems(summaries);
                renderChart(summaries);
                break;
        }
        return true;
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the last range when the user returns to the screen, so the totals are fresh.
        loadReport(dateRange);
    }
    // Orders by the checked sort menu item: distance descending or vehicle number ascending.
    class KmSortComparator implements Comparator<GroupSummaryKM> {
        /**
         * Returns 0 while either menu item is still null or when neither is checked. For example,
         * distances 12.5 and 40 return 1, which places 40 first.
         */
        @Override
        public int compare(GroupSummaryKM left, GroupSummaryKM right) {
            if (sortKmItem != null && sortVehicleItem != null) {
                if (sortKmItem.isChecked()) {
                    if (left.getTotalDistance() < right.getTotalDistance()) {
                        return 1;
                    }else if (left.getTotalDistance() > right.getTotalDistance()) {
                        return -1;
                    }
                    else return 0;
                } else if (sortVehicleItem.isChecked()) {
                    return (left.getVehicleNo().compareTo(right.getVehicleNo()));
                }
            }
            return 0;
        }
    }
}
