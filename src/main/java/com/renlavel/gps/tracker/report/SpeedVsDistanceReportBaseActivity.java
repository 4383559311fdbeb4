/*
 * Shows a vehicle's speed breakdown for a chosen date range as a list and a pie chart. A date
 * range from the route filter dialog goes to requestSpeedReport, which sends the vehicle's id
 * through a ReportRequestCallback. The reply comes back in onResult, which fills the adapter and,
 * when there is data, draws the chart from the first report. The four speed bands are merged into
 * three slices: normal, between normal and overspeed, and overspeed.
 */
package com.renlavel.gps.tracker.report;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.model.RouteFilterObject;
import com.renlavel.gps.tracker.model.SpeedVsDistanceReport;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.renlavel.gps.tracker.util.SessionPrefs;
import com.renlavel.gps.tracker.view.RouteFilterDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class SpeedVsDistanceReportBaseActivity extends BaseActivity implements ReportResultListener, RouteFilterDialog.RouteFilterListener {
    ArrayList<PieEntry> entries;
    ArrayList<Integer> colors;
    PieChart pieChart;
    SpeedVsDistanceAdapter adapter;
    RouteFilterDialog filterDialog;
    ReportRequestCallback reportPresenter;
    /**
     * Maps vehicle number to id and is read from the session's JSON text in onCreate; requests
     * look up vehicleNo in it.
     */
    Map<String, String> vehicleOuidMap;
    String vehicleNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new SpeedVsDistanceAdapter(this);
        vehicleNo = getIntent().getStringExtra(IntentExtras.VEHICLE_NO);
        reportPresenter = new ReportRequestCallback(this);
        String vehicleOuidMapString = SessionPrefs.getKeyAndOuid();
        Gson gson = new Gson();
        vehicleOuidMap = gson.fromJson(vehicleOuidMapString, new TypeToken<Map<String, String>>() {
        }.getType());
    }

    /**
     * Each request is built fresh with one id; the progress loader shown here is hidden at the
     * start of onResult.
     */
    private void requestSpeedReport(String dateRange) {
        ReportRequestData requestData = new ReportRequestData();
        List<String> ouids = new ArrayList<>();
        ouids.add(vehicleOuidMap.get(vehicleNo));
        requestData.setOuids(ouids);
        requestData.setDateRange(dateRange);
        progressLoader.showInActivity();
        reportPresenter.requestReport(requestData);
    }

    void showSpeedChart(List<SpeedVsDistanceReport> reports) {
        // Only the first report is charted; onResult keeps an empty list away from here.
        SpeedVsDistanceReport speed = reports.get(0);
        // The center text is the sum of the four bands to two decimals; for example 10.5 + 2 + 4 +
        // 1.25 gives 17.75.
        double total = speed.getZeroToForty() + speed.getEightyPlus() + speed.getFortyToSixty() + speed.getSixtyToEighty();
        pieChart.setCenterText(String.format("%.2f", total));
        entries = new ArrayList<>();
        colors = new ArrayList<>();
        // Bands of zero or less get no slice; colors is added to in step with entries, so each
        // slice keeps its own color.
        if (speed.getZeroToForty() > 0) {
            entries.add(new PieEntry((float) speed.getZeroToForty(), "Normal"));
            colors.add(getResources().getColor(R.color.n_green_dot));
        }
        if (speed.getFortyToSixty() > 0) {
            entries.add(new PieEntry((float) speed.getFortyToSixty(), "Within Normal and OverSpeed"));
            colors.add(getResources().getColor(R.color.n_yellow_dot));
        }
        // The two top bands make one overspeed slice; for example 3 in the 60 to 80 band and 1
        // above 80 give a slice of 4.
        if (speed.getSixtyToEighty() > 0 || speed.getEightyPlus() > 0) {
            entries.add(new PieEntry((float) (speed.getSixtyToEighty() + speed.getEightyPlus()), "OverSpeed"));
            colors.add(getResources().getColor(R.color.n_orange_dot));
        }
        PieDataSet set = new PieDataSet(entries, "");

        set.setValueTextColor(Color.WHITE);
        set.setValueTypeface(Typeface.DEFAULT_BOLD);
        set.setValueTextSize(22f);
        set.setColors(colors);
        pieChart.setCenterTextColor(getResources().getColor(R.color.title_color));
        pieChart.setCenterTextSize(25f);
        pieChart.setCenterTextTypeface(Typeface.DEFAULT_BOLD);
        PieData pieData = new PieData(set);

        pieChart.setData(pieData);
        pieChart.getLegend();
        pieChart.invalidate();
    }

    @Override
    public void onRouteFilterApplied(RouteFilterObject reportFilter) {
        requestSpeedReport(reportFilter.getDateRange());
    }

    @Override
    public void onResult(ApiResponseModel data, ApiErrorException exception) {
        progressLoader.hide();
        if (exception == null) {
            Log.d("SpeedVsDistance", "" + data.data);
            List<SpeedVsDistanceReport> reports = (List<SpeedVsDistanceReport>) data.data;
            if (reports == null) reports = new ArrayList<>();
            adapter.setItems(reports);
            adapter.notifyDataSetChanged();
            if (reports.isEmpty()) {
                pieChart.setCenterText("");
                pieChart.setData(null);
                Toast.makeText(this, getResources().getString(R.string.No_data_found), Toast.LENGTH_SHORT).show();
                return;
            }
            showSpeedChart(reports);
        } else {
            handleError(exception);
        }
    }
}
