/*
 * Lets the user draw a geofence on a map and choose which vehicles it applies to. The shape is
 * either a center with a radius or a set of polygon points. The screen fills in state inherited
 * from GeofenceMapActivity: binding, map, polygonPoints, selectedVehicles and radius, plus the
 * drawingPolygon and pickingCenter mode flags. It also builds a GeofenceSaver around itself. The
 * spinner, seek bar and cancel menu item switch modes by setting those two flags and emptying the
 * collected points. The save menu item hands off to the inherited onSaveClicked.
 */
package com.renlavel.gps.tracker.feofence;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.maps.SupportMapFragment;
import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.GeofenceBinding;
import com.renlavel.gps.tracker.error.ApiErrorException;

import java.util.ArrayList;
import java.util.HashSet;

public class Geofence_Activity extends GeofenceMapActivity implements GeofenceCallback {

    SupportMapFragment mapFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding= GeofenceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupToolbar();
        binding.geofenceName.setFocusableInTouchMode(true);
        selectedVehicles = new HashSet<>();
        polygonPoints = new ArrayList<>();
        selectedVehicles = new HashSet<>();
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.myMap);
        mapFragment.getMapAsync(this);
        Log.d("oncreate","oncreate");
        // The launching intent is kept in the inherited field. Launches from the add button carry
        // an EXTRA_USER_TYPE extra, while list taps do not.
        intent = getIntent();
        saver = new GeofenceSaver(this);
        // One object serves as both touch and selection listener, so shape changes are ignored
        // until the user actually touches the spinner. Without this, the selection the spinner
        // reports when it is first laid out would reset the drawing mode.
        SpinnerTouchListener spinnerTouchListener = new SpinnerTouchListener();
        binding.geofenceShape.setOnTouchListener(spinnerTouchListener);
        binding.geofenceShape.setOnItemSelectedListener(spinnerTouchListener);
        binding.geofenceVehicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap on the vehicle field assigns a new fragment from newInstance, with this
                // activity as its selection listener.
                vehicleFragment = VehicleSelectionFragment.newInstance();
                vehicleFragment.setSelectionListener(Geofence_Activity.this);
                vehicleFragment.show(getSupportFragmentManager(), "vehicleDialog");
            }
        });

        binding.radiusSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Radius is progress times 100, with a floor of 100. Progress 0 and 1 both give
                // 100, and progress 5 gives 500. onCenterClicked runs on every change, whether or
                // not the user made it.
                radius = progress * 100;
                if (radius < 100)
                    radius = 100;
                onCenterClicked();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }




    @Override
    public void onMapReady(com.google.android.gms.maps.GoogleMap googleMap) {
        // The loading indicator is shown before the parent class receives the map.
        progressLoader.showInActivity();
        super.onMapReady(googleMap);
        Log.d("onMapReady", "map ready");


        map.setOnMapLoadedCallback(this);
    }


    @Override
   public void onSaveResult(ApiErrorException e) {
        if (e != null) {
            handleError(e);
            return;
        }
        Toast.makeText(this, "save successfully", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.geofence_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.geofence_title_save_btn:
                onSaveClicked();
                break;
            case R.id.geofence_title_cancel_btn:
                // Cancel empties polygonPoints and re-arms drawing for the spinner's current
                // shape. "polygon", compared ignoring case, sets drawingPolygon. Anything else,
                // including no selection, sets pickingCenter. The other flag is left as it was.
                map.clear();
                polygonPoints.clear();
                if(binding.geofenceShape.getSelectedItem()!=null&&binding.geofenceShape.getSelectedItem().toString().equalsIgnoreCase("polygon"))
                    drawingPolygon = true;
                else
                    pickingCenter = true;
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("Geofences");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    // Reacts to shape selection only after the user has touched the spinner
    class SpinnerTouchListener implements View.OnTouchListener, AdapterView.OnItemSelectedListener {

        /**
         * Starts false, so selections reported before any touch are ignored. It is never reset, so
         * after the first touch every later selection is acted on.
         */
        boolean touched = false;

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (touched) {
                // Position 0 sets up center picking with the radius bar visible. Position 1 sets
                // up polygon drawing, hides the bar and clears the collected points. Any other
                // position changes nothing.
                switch (position) {
                    case 0:
                        pickingCenter = true;
                        binding.radiusSeekBar.setVisibility(View.VISIBLE);
                        map.clear();
                        drawingPolygon = false;
                        break;
                    case 1:
                        binding.radiusSeekBar.setVisibility(View.GONE);
                        drawingPolygon = true;
                        pickingCenter = false;
                        polygonPoints.clear();
                        map.clear();
                        break;
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            touched = true;
            // Returning false leaves the touch unconsumed, so the spinner still handles it
            // normally.
            return false;
        }
    }
}
