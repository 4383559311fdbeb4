/*
 * Shows the user's geofences as a list of names and opens the editor for a tapped entry or a new
 * one. onCreate starts a fetch through GeofenceNamesFetcher, which reports back through
 * onGeofenceNamesLoaded. That callback replaces the inherited geofences list and rebuilds
 * geofenceNames in the same order, so the two stay index-aligned. A tap finds the name's position,
 * turns the matching GeoDetailData into a String and stores it in SessionPrefs before starting
 * Geofence_Activity. onDestroy clears that stored selection, and onRestart fetches again so the
 * list is current after returning.
 */
package com.renlavel.gps.tracker.feofence;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.GeofenceNameListBinding;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.GeoDetailData;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.renlavel.gps.tracker.util.SessionPrefs;

import java.util.ArrayList;
import java.util.List;

public class GeofenceNameListActivity extends GeofenceListActivity implements GeofenceListListener, View.OnClickListener {

    GeofenceNamesFetcher presenter;
    GeofenceNameListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding= GeofenceNameListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupToolbar();
        binding.addGeofenceFloadingBtn.setOnClickListener(this);
        // The list is created before the fetch starts, so the load callback can clear it without a
        // null check.
        geofenceNames = new ArrayList<>();
        presenter = new GeofenceNamesFetcher(this);
        // The indicator stays up until onGeofenceNamesLoaded hides it, on success and on error
        // alike.
        progressLoader.showInActivity();
        presenter.fetchNames();
        binding.geofenceNameListView.setDivider(null);
        binding.geofenceNameListView.setDividerHeight(0);
        Log.d("api called", "yes");
        binding.geofenceNameListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                String selected = adapter.getItem(position).toString();
                // The adapter position is mapped back through geofenceNames because it shares
                // indices with geofences. With duplicate names, indexOf returns the first match,
                // so the first geofence with that name is the one opened.
                int index = geofenceNames.indexOf(selected);
                // The selected entry is turned into a String here and saved as the selected
                // geofence before the editor starts.
                String geo = gson.toJson(geofences.get(index), GeoDetailData.class);
                SessionPrefs.saveSelectedGeofenceData(geo);
                Intent intent = new Intent(GeofenceNameListActivity.this, Geofence_Activity.class);
                startActivity(intent);
            }
        });


    }




    private void setupToolbar() {
        setSupportActionBar(binding.goefenceListToolbar);
        getSupportActionBar().setTitle("Geofences");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public void onGeofenceNamesLoaded(ApiResponseModel<List<GeoDetailData>> data, ApiErrorException e) {
        progressLoader.hide();

        // On success, geofences is replaced wholesale and the names are rebuilt in the same order,
        // which keeps the index pairing the click handler depends on. A new adapter is set on
        // every load.
        if (e == null) {
            geofences = data.getData();
            geofenceNames.clear();
            Log.d("i have to seee", "" + data);
            for (int i = 0; i < geofences.size(); i++) {
                geofenceNames.add(geofences.get(i).getName());
            }
            adapter = new GeofenceNameAdapter(this, geofenceNames);
            binding.geofenceNameListView.setAdapter(adapter);
        } else {
            // On error, the previous list and adapter stay as they were.
            handleError(e);
        }
    }

    public void startAddGeofence() {
        Intent intent = new Intent(this, Geofence_Activity.class);
        // Unlike a list tap, this path writes nothing to SessionPrefs and passes only the
        // user-type extra.
        intent.putExtra(IntentExtras.EXTRA_USER_TYPE, "transpoter");
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Only the floating add button is handled; any other view id is ignored.
        if (v.getId() == R.id.add_geofence_floading_btn) {
            startAddGeofence();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the selection that the click handler stored once this screen is destroyed.
        SessionPrefs.clearSelectedGeofenceData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Fetches again each time the screen comes back from the stopped state. The loading
        // indicator is not shown on this path, but the callback still hides it.
        presenter.fetchNames();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
