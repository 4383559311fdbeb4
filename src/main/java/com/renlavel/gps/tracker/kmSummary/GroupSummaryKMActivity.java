/*
 * Group distance screen: it builds the layout, toolbar, list and chart, and offers a floating menu
 * of date presets for today, yesterday, the last seven days and a custom range. Each preset
 * updates the caption and calls applyDatePreset in the base class. A custom range comes back
 * through onFilterApplied and is loaded directly. Tapping a vehicle opens DayWiseKmActivity.
 */
package com.renlavel.gps.tracker.kmSummary;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.GroupKmSummaryBinding;
import com.renlavel.gps.tracker.enums.DayEnum;
import com.renlavel.gps.tracker.model.GroupSummaryKM;
import com.renlavel.gps.tracker.model.RouteFilterObject;
import com.renlavel.gps.tracker.util.IntentExtras;

import java.util.ArrayList;

public class GroupSummaryKMActivity extends BaseGroupSummaryActivity
        implements KmFilterDialog.OnFilterListener, View.OnClickListener {
    GroupKmSummaryBinding binding;


    private void setupClickListeners() {
        binding.summaryTodayButton.setOnClickListener(this);
        binding.summaryYesterdayButton.setOnClickListener(this);
        binding.summaryWeekButton.setOnClickListener(this);
        binding.summaryCustomButton.setOnClickListener(this);
    }


    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(getString(R.string.group_kmsummary_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationIcon(R.drawable.back_action);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupSummaryKMActivity.this.finish();
            }
        });
    }



    @Override
    public Class getDetailActivity() {
        return DayWiseKmActivity.class;
    }

    public void showLastWeek() {
        // Collapses the floating menu before loading, as the today, yesterday and custom actions
        // also do.
        binding.summaryFabMenu.collapse();
        binding.dateText.setText(getResources().getString(R.string.group_kmsummary_last_week));
        applyDatePreset(DayEnum.WEEK);
    }

    public void showToday() {
        binding.summaryFabMenu.collapse();
        binding.dateText.setText(getResources().getString(R.string.group_kmsummary_today));
        applyDatePreset(DayEnum.TODAY);
    }

    public void showYesterday() {
        binding.summaryFabMenu.collapse();
        binding.dateText.setText(getResources().getString(R.string.group_kmsummary_yesterday));
        applyDatePreset(DayEnum.YESTERDAY);
    }


    @Override
    public void onFilterApplied(RouteFilterObject filter) {
        // dateRange is stored too, so detail screens, downloads and onRestart use the custom
        // range.
        loadReport(filter.getDateRange());
        binding.dateText.setText(filter.getDateRange());
        dateRange=filter.getDateRange();

    }


    /**
     * The activity implements KmFilterDialog.OnFilterListener, and its onFilterApplied takes the
     * range picked there.
     */
    public void showCustomDatePicker(){
        binding.summaryFabMenu.collapse();
        FragmentManager fm =getSupportFragmentManager();
        KmFilterDialog.newInstance(getResources().getString(R.string.group_summary)).show(fm, IntentExtras.FILTER_DIALOG_TAG);
    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id to the matching preset.
        switch (v.getId()) {
            case R.id.group_summary_action_custom:
                showCustomDatePicker();
                break;
            case R.id.group_summary_action_today:
                showToday();
                break;
            case R.id.group_summary_action_week:
                showLastWeek();
                break;
            case R.id.group_summary_action_yesterday:
                showYesterday();
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding=GroupKmSummaryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar();
        // chart is set before super.onCreate because the base onCreate starts loading and the
        // result draws into it.
        chart = binding.barChart;
        super.onCreate(savedInstanceState);
        setupClickListeners();
        binding.recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(GroupSummaryKMActivity.this);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter is created after super.onCreate has started the request, and onGroupKmResult
        // uses it, so the result must arrive after this point. The listener is set so filter
        // results reach onFilterChanged.
        adapter = new GroupKmAdapter(new ArrayList<GroupSummaryKM>());
        binding.recyclerView.setAdapter(adapter);
        adapter.setListener(this);
        // Matches the today-to-today range that the base onCreate loads.
        binding.dateText.setText(getResources().getString(R.string.group_kmsummary_today));

    }
}
