/*
 * Concrete travel summary screen: it inflates the layout, wires the toolbar, the date fields and
 * the list, and fills in the hooks its base class calls, which animate the list when a report
 * arrives, choose the stoppage summary as the detail screen, and reload when a date changes.
 */
package com.renlavel.gps.tracker.TravelSummary;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.TravelSummaryBinding;
import com.renlavel.gps.tracker.util.DateUtils;
import com.renlavel.gps.tracker.stoppageSummary.StopppageSummaryActivity;

import java.util.ArrayList;

public class TravelSummaryActivity extends TravelSummaryBaseActivity implements  View.OnClickListener {

    TravelSummaryBinding binding;

    private void setupToolbar() {
        setSupportActionBar(binding.myToolbar);
        getSupportActionBar().setTitle(getString(R.string.travel_summary_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.myToolbar.setNavigationIcon(R.drawable.back_action);
        binding.myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }


        });
    }

    @Override
    public void showTravelSummaryList() {
        // Called by the base class after new rows are placed in the adapter; the data change is
        // signalled before the slide-in animation is scheduled, so the animation runs over the new
        // rows.
        LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_slide_from_right);
        binding.groupKmsummaryRecyclerView.setLayoutAnimation(controller);
        binding.groupKmsummaryRecyclerView.getAdapter().notifyDataSetChanged();
        binding.groupKmsummaryRecyclerView.scheduleLayoutAnimation();
    }

    @Override
    public Class getDetailActivityClass() {
        return StopppageSummaryActivity.class;
    }

    @Override
    public void onDateChanged() {
        // Rebuilds the range from the text currently shown in both date fields and stores it in
        // the shared field, so later detail screens and downloads use it, then fetches the report
        // again.
        dateRange = DateUtils.buildDateRange(binding.tvFrom.getText().toString(), binding.tvTo.getText().toString());
        loadReport(dateRange);
    }

    @Override
    public void onClick(View v) {
        // Only the two date rows are registered with this listener; any other id does nothing.
        switch (v.getId()) {
            case R.id.ll_from:
                datePicker.showStartPicker();
                break;
            case R.id.ll_to:
                datePicker.showEndPicker();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout, toolbar and date picker are set up before super.onCreate, which parses the
        // vehicle map, creates the presenter and starts the first load for today.
        binding = TravelSummaryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar();
        initDatePicker(this,binding.tvFrom,binding.tvTo,null,null);
        super.onCreate(savedInstanceState);
        binding.groupKmsummaryRecyclerView.setHasFixedSize(true);
        binding.groupKmsummaryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.llFrom.setOnClickListener(this);
        binding.llTo.setOnClickListener(this);
         // The adapter starts empty; onResponse in the base class replaces its items, and a row
         // click opens the bottom sheet built in the base class.
         adapter = new TravelSummaryAdapter(this, new ArrayList<>());
        adapter.setOnItemClickListener(this);
        binding.groupKmsummaryRecyclerView.setAdapter(adapter);
    }
}
