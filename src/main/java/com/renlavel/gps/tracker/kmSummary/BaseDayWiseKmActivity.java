/*
 * Fetches one vehicle's distance per day for a date range and shows it both as a list and as a
 * horizontal bar chart. onCreate reads the vehicle number and range from the launching intent,
 * looks up the vehicle's ouid in a JSON map kept in session prefs, and asks the responder for the
 * report. The answer comes back through onDayWiseKmResult, which fills the adapter and redraws the
 * chart. Subclasses supply the layout and must assign adapter and chart before calling this
 * onCreate, because the result handler uses both.
 */
package com.renlavel.gps.tracker.kmSummary;

import android.os.Bundle;
import android.util.Log;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.DayWiseKm;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.renlavel.gps.tracker.util.SessionPrefs;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseDayWiseKmActivity extends BaseActivity implements DayWiseKmCallback {
    public DayWiseKmAdapter adapter;
    /**
     * Maps vehicle number to ouid, parsed in onCreate from the session JSON.
     */
    Map<String, String> ouidMap;
    public HorizontalBarChart chart;
    public DayWiseKmResponder reportPresenter;
    public String vehicleNo;

    /**
     * Bar i gets the distance of the i-th day, so bar positions line up with the date labels that
     * renderChart builds in the same order.
     */
    private ArrayList<BarEntry> buildBarEntries(List<DayWiseKm> summaries) {
        Log.d("Listsize", summaries.size() + "");
        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < summaries.size(); i++) {
            entries.add(new BarEntry(i, summaries.get(i).getTotalDistance()));
        }
        return entries;
    }

    /**
     * Shows the progress loader before the request, and onDayWiseKmResult hides it on success and
     * on error. A null ouid, which happens when the vehicle is not in the map, is passed on
     * unchanged.
     */
    private void requestReport(String dateRange, String ouid) {
        ReportRequestData requestData = new ReportRequestData();
        requestData.setOuid(ouid);
        requestData.setDateRange(dateRange);
        progressLoader.showInActivity();
        reportPresenter.requestDayWiseKm(requestData);

    }


    /**
     * Converts dp to pixels with the screen density and rounds by adding 0.5 before truncating. At
     * density 2.0, fewer than three days give 60*2+0.5=120.5, so 120 px, and three or more give
     * 340 px.
     */
    public void renderChart(List<DayWiseKm> summaries) {
        final float scale = getResources().getDisplayMetrics().density;
        if(summaries.size()<3)
            chart.getLayoutParams().height = (int) (60 * scale + 0.5f);
        else
            chart.getLayoutParams().height = (int) (170 * scale + 0.5f);
        ArrayList<String> xVals = new ArrayList<>();
        // Labels are collected in list order, so IndexAxisValueFormatter shows label i under bar
        // i.
        for (DayWiseKm entry : summaries) {
            xVals.add(entry.getDate());
        }
        com.github.mikephil.charting.data.BarDataSet set = new com.github.mikephil.charting.data.BarDataSet(buildBarEntries(summaries), "km Covered");
        // The two colours alternate from bar to bar.
        set.setColors(getResources().getColor(R.color.chart_color_1), getResources().getColor(R.color.chart_color_2));
        // Alpha 0 makes the highlight of a tapped bar invisible.
        set.setHighLightAlpha(0);

        com.github.mikephil.charting.data.BarData data = new com.github.mikephil.charting.data.BarData(set);
        data.setBarWidth(0.5f);

        // Both value axes start at 0 so bars are measured from zero; only the right one is drawn.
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
        // A step of 1 keeps the axis to whole indices, so each label is drawn once per bar and not
        // at fractional positions in between.
        xAxis.setGranularity(1f);

        xAxis.setValueFormatter(new IndexAxisValueFormatter(xVals));
        Description description = new Description();


        description.setText(getResources().getString(R.string.km));

        chart.setData(data);

        chart.setDescription(description);

        chart.setExtraOffsets(10f, 10f, 40f, 5f);
        chart.setDrawBarShadow(false);

        chart.setDrawGridBackground(false);
        chart.setFitBars(true);
        chart.setVisibleXRangeMinimum(1f);
        // Between one and six bars are in view at once; longer ranges have to be scrolled.
        chart.setVisibleXRangeMaximum(6f);

        chart.getLegend().setEnabled(false);
        chart.animateY(1000);

        chart.invalidate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vehicleNo = getIntent().getStringExtra(IntentExtras.VEHICLE_NO);
        String dateRange = getIntent().getStringExtra(IntentExtras.DATE_RANGE);
        reportPresenter = new DayWiseKmResponder(this);
        String json = SessionPrefs.getKeyAndOuid();
        Gson gson = new Gson();
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        ouidMap = gson.fromJson(json, type);
        String ouid = ouidMap.get(vehicleNo);
        requestReport(dateRange,ouid);
    }

    @Override
    public void onDayWiseKmResult(ApiResponseModel<List<DayWiseKm>> response, ApiErrorException error) {
        progressLoader.hide();
        // A null error is taken to mean response is present; null data leaves the list and chart
        // as they were.
        if(error == null) {
            if(response.getData()!=null){
                adapter.setItems(response.getData());
                renderChart(response.getData());
            }
        }
        else{
            handleError(error);
        }
    }
}
