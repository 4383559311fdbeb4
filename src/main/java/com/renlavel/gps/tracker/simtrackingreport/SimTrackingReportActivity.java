/*
 * Lists SIM tracking report rows with a search on the vehicle number. onCreate sets up the
 * RecyclerView and adapter. It shows the progress loader and asks SimTrackingReportRequester for
 * the report. onReportResult hides the loader and passes the rows to the adapter or shows the
 * error. The toolbar search view drives the adapter's filter.
 */
package com.renlavel.gps.tracker.simtrackingreport;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.SimTrackingReportBinding;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.SimTrackingData;
import com.renlavel.gps.tracker.model.SimTrackingReportData;

import java.util.ArrayList;

public class SimTrackingReportActivity extends BaseActivity
        implements SimTrackingReportCallback {
    SimTrackingReportBinding binding;
    com.renlavel.gps.tracker.simtrackingreport.SimTrackingReportRequester
            reportRequester;
    /**
     * Created in onCreate before the request is made, so onReportResult and the search listener
     * can use it.
     */
    SimTrackingReportAdapter adapter;


    private void setupToolbar() {
        setSupportActionBar(binding.myToolbar);
        getSupportActionBar().setTitle("Sim Tracking Report");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.myToolbar.setNavigationIcon(R.drawable.back_action);
        binding.myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onReportResult(ApiResponseModel response, ApiErrorException error) {
        progressLoader.hide();
        if (error == null) {
            // Assumes the response's data is a SimTrackingData whose tracking list is an
            // ArrayList; both casts fail at runtime otherwise.
            SimTrackingData data = (SimTrackingData) response.data;
            adapter.setItems((ArrayList<SimTrackingReportData>) data.getTrackingData());
        } else {
            handleError(error);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SimTrackingReportBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        setupToolbar();
        adapter = new SimTrackingReportAdapter(this);
        binding.recyclerViewSimReport.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewSimReport.setAdapter(adapter);
        reportRequester = new com.renlavel.gps.tracker.simtrackingreport
                .SimTrackingReportRequester(this);
        // The loader is hidden in onReportResult on both success and error.
        progressLoader.showInActivity();
        reportRequester.requestReport();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sim_tracking_report, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting the query filters the list by vehicle number.
                adapter.getFilter().filter(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // While typing, the list is not filtered; only clearing the text re-runs the
                // filter with an empty query, which restores every row. Returning false leaves the
                // SearchView's default handling in place.
                if (newText.isEmpty()) {
                    adapter.getFilter().filter(newText);
                }
                return false;
            }
        });
        return true;
    }

}
