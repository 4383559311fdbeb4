/*
 * Speed versus distance screen. onCreate inflates the layout, titles the toolbar with the
 * speed_vs_distance string and vehicleNo, and configures the pie chart inherited from
 * SpeedVsDistanceReportBaseActivity. It attaches the inherited adapter to the list and ends by
 * creating a RouteFilterDialog for the vehicle and passing it to show.
 */
package com.renlavel.gps.tracker.report;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.SpeedVsDistanceReportBinding;
import com.renlavel.gps.tracker.view.RouteFilterDialog;

public class SpeedVsDistanceReportActivity extends SpeedVsDistanceReportBaseActivity {
    SpeedVsDistanceReportBinding binding;

    private void setupToolbarAndChart() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.speed_vs_distance) + " " + vehicleNo);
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SpeedVsDistanceReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbarAndChart();
        // pieChart is a superclass field, taken from the binding here before any of the chart
        // settings below are applied.
        pieChart = binding.pieChart;

        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(0, 0, 0, 0);
        // The hole is drawn at radius 65 with a transparent color.
        pieChart.setDrawHoleEnabled(true);
        pieChart.setTouchEnabled(true);
        pieChart.setHoleRadius(65f);
        pieChart.setHoleColor(Color.TRANSPARENT);
        pieChart.animateY(2000, com.github.mikephil.charting.animation.Easing.EaseInOutQuad);
        pieChart.setNoDataText("Check your internect Connect");
        // Clicks are off and entry labels hidden, while touch stays enabled. The no-data text is
        // what the chart offers when it has no entries.
        pieChart.setClickable(false);
        pieChart.setDrawEntryLabels(false);
        binding.speedDistanceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // adapter is inherited and is attached as is; this class never replaces it.
        binding.speedDistanceRecyclerView.setAdapter(adapter);
        filterDialog = RouteFilterDialog.newInstance(vehicleNo);
        filterDialog.show(getSupportFragmentManager(), "date range filter view");
    }

}
