/*
 * Replays a vehicle's route history on a map, with a play/pause control, a pace seek bar, a
 * stoppage detail bottom sheet and a trip summary drawer. onCreate reads the vehicle name, type
 * and page type from the intent, builds the views and creates a RouteRepository. On the report
 * path, a filter built from intent dates is loaded in onMapReady; otherwise the filter dialog is
 * shown and onRouteFilterApplied starts the load. Either load ends in onRouteLoaded, which hands
 * the coordinates to the inherited showRoute. The other overrides choose marker icons and write
 * step, stoppage and route-end data into the stats bar and bottom sheet.
 */
package com.renlavel.gps.tracker.route;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.RouteActivityBinding;
import com.renlavel.gps.tracker.enums.VehicleStatus;
import com.renlavel.gps.tracker.enums.VehicleType;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.map.RouteReplayActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.RouteFilterObject;
import com.renlavel.gps.tracker.model.StoppageModel;
import com.renlavel.gps.tracker.model.VehicleCoordinate;
import com.renlavel.gps.tracker.model.VehicleData;
import com.renlavel.gps.tracker.util.AnalyticsEvents;
import com.renlavel.gps.tracker.util.DateUtils;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.renlavel.gps.tracker.util.ProgressLoader;
import com.renlavel.gps.tracker.view.RouteFilterDialog;
import com.renlavel.gps.tracker.vehicleList.VehicleIcons;

public class RouteActivity extends RouteReplayActivity implements RouteView, RouteFilterDialog.RouteFilterListener, SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    RouteActivityBinding binding;
    /**
     * Created in onCreate; its fetchRoute result comes back asynchronously through onRouteLoaded.
     */
    private RouteRepository presenter;
    private ProgressLoader loader;
    private String vehicleName;
    /**
     * Set only when the page type is report, and consumed in onMapReady; null on the dialog path.
     */
    private RouteFilterObject reportFilter;
    private String pageType;
    /**
     * Assigned last in onCreate, so clearInfoWindow checks for null while onStoppageSelected
     * assumes it is set.
     */
    private BottomSheetBehavior<RelativeLayout> bottomSheet;

    private void bindClickListeners() {
        binding.btmView.ivPlay.setOnClickListener(this);
        binding.ivSatellite.setOnClickListener(this);
        binding.btnRedirectView.setOnClickListener(this);
        binding.btmView.ivFilter.setOnClickListener(this);
        binding.ivFilterStoppageOverspeed.setOnClickListener(this);
        binding.btnClose.setOnClickListener(this);
        binding.btnView.setOnClickListener(this);
        binding.btnTripSummary.setOnClickListener(this);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.myToolbar);
        // String concatenation turns a missing vehicle-number extra into the literal text null in
        // the title.
        getSupportActionBar().setTitle(vehicleName + " " + getString(R.string.vehicle_history_title));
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
    public void clearInfoWindow() {
        if (bottomSheet != null) {
            // Only an expanded sheet is collapsed; any other state is left as it is.
            if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }
        binding.btnRedirectView.setVisibility(View.GONE);
    }

    @Override
    public BitmapDescriptor markerIcon(int index) {
        int iconId = R.drawable.route_arrow;
        if (index == 0) {
            iconId = R.drawable.play_start;
        } else if (index == 1) {
            iconId = R.drawable.play_stop;
        } else if (index == 2) {
            VehicleType type = VehicleType.getBytype(vehicleType);
            iconId = VehicleIcons.getLiveVehicleIcon(VehicleStatus.RUNNING, type);
        }
        return BitmapDescriptorFactory.fromResource(iconId);
    }

    @Override
    public BitmapDescriptor stoppageIcon(VehicleCoordinate c) {
        // Renders the stoppage's index as text into a bitmap through markerRenderer, whose views
        // are bound in onCreate.
        return BitmapDescriptorFactory.fromBitmap(markerRenderer.renderText("" + c.getStoppageModel().getIndex()));
    }

    @Override
    protected void onPlaybackStarted() {
        binding.btnRedirectView.setVisibility(View.GONE);
        binding.btmView.ivPlay.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.pause));
        binding.llTop.timeText.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPlaybackStopped() {
        binding.btmView.ivPlay.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.play));
    }

    @Override
    public void onStepMoved(VehicleCoordinate coordinate) {
        // Speed is shown raw with the km/h unit, while total distance goes through
        // formatMetersAsKm before the km unit is added.
        binding.llTop.speedText.setText(coordinate.getSpeed() + " " + getResources().getText(R.string.km_per_hour));
        binding.llTop.kmText.setText(DateUtils.formatMetersAsKm(coordinate.getTotalDistance()) + " " + getResources().getText(R.string.vehicle_km));
        binding.llTop.timeText.setText(coordinate.getAdded());
    }

    @Override
    public void onStoppageSelected(VehicleCoordinate coordinate) {
        // Depends on bottomSheet having been assigned in onCreate.
        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        binding.stoppageBottomSheet.address.setText(buildAddressText(coordinate));
        binding.stoppageBottomSheet.parking.setText(coordinate.getStoppageModel().getStoppageHaltTime());
        binding.stoppageBottomSheet.speed.setText(coordinate.getStoppageModel().getAverageSpeed() + "");
        // Replacing the space puts each part of a space-separated arrival or departure value on
        // its own line.
        binding.stoppageBottomSheet.arrival.setText(coordinate.getStoppageModel().getArrivalTime().replace(" ", "\n"));
        binding.stoppageBottomSheet.departure.setText(coordinate.getStoppageModel().getDepartureTime().replace(" ", "\n"));
        // Distance from the previous stoppage is printed as given, but total distance below is
        // converted by formatMetersAsKm.
        binding.stoppageBottomSheet.lastDistance.setText(coordinate.getStoppageModel().getDistanceFromPrevious() + " " + getResources().getString(R.string.km));
        binding.stoppageBottomSheet.totalDistance.setText(DateUtils.formatMetersAsKm(coordinate.getTotalDistance()) + " " + getResources().getString(R.string.km));
        binding.stoppageBottomSheet.lastDuration.setText(coordinate.getStoppageModel().getDurationFromPrevious());
        binding.stoppageBottomSheet.totalDuration.setText(DateUtils.formatTimeWithSeconds(coordinate.getTotalDuration()));
        binding.stoppageBottomSheet.index.setText(coordinate.getStoppageModel().getNumber() + "");
    }

    @Override
    public void onRouteEnd(VehicleCoordinate coordinate) {
        binding.llTop.kmText.setText(DateUtils.formatMetersAsKm(coordinate.getTotalDistance()) + " " + getResources().getText(R.string.vehicle_km));
    }

    @Override
    public VehicleData prepareVehicle(VehicleData data) {
        return null;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The base class handles the map first, then UI settings and the info window are
        // configured before any route is drawn.
        super.onMapReady(googleMap);
        configureUiSettings();
        setupInfoWindow();
        // On the report path the fetch waits until the map exists; on the dialog path reportFilter
        // is null and this branch is skipped.
        if (pageType != null && pageType.equalsIgnoreCase("report")) {
            loadRoute(reportFilter);
        }
    }

    @Override
    public void refreshInfo() {
        binding.btnRedirectView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRouteFilterApplied(RouteFilterObject object) {
        loadRoute(object);
        // The loader is hidden in onRouteLoaded; the report load in onMapReady never shows it.
        loader.showInActivity();
    }

    @Override
    public boolean isDirectionEnabled() {
        // Direction is disabled only for the Asset type.
        return VehicleType.getBytype(vehicleType) != VehicleType.Asset;
    }

    @Override
    public BitmapDescriptor createVehicleIcon(VehicleData vehicle) {
        return null;
    }

    /**
     * Redraws the coordinates already held, without a new fetch, after copying both range fields
     * into the inherited limit texts.
     */
    public void onViewRouteClicked() {
        speedLimitText = binding.etStoppageRange.getText().toString();
        timeLimitText = binding.etOverspeedRange.getText().toString();

        hideKeyboard();
        binding.rlForLabelsAndEdts.setVisibility(View.GONE);
        routeLoaded = false;
        // Restarting the stoppage numbering before showRoute makes the redrawn markers count from
        // the start again.
        StoppageModel.resetIndex();
        pausePlayback();
        clearMapIfReady();
        // With no coordinates loaded, the map stays cleared and only a toast is shown.
        if (coordinates != null && coordinates.size() > 0) {
            showRoute(coordinates, this);
        } else {
            Toast.makeText(this, getResources().getString(R.string.No_data_found), Toast.LENGTH_SHORT).show();
        }
    }

    void loadRoute(RouteFilterObject object) {
        clearMapIfReady();
        // Clears the old route and zeroes the stats bar before the asynchronous fetch, so stale
        // values aren't shown while waiting.
        resetStats();
        AnalyticsEvents.logHistoryQuery(object.getDateRange(), vehicleName);
        presenter.fetchRoute(object.getDateRange(), vehicleName);
    }

    public void hideRouteData() {
        hideKeyboard();
        binding.rlForLabelsAndEdts.setVisibility(View.GONE);
        routeLoaded = false;
    }

    public void resetStats() {
        super.clearRoute();
        binding.llTop.speedText.setText("0" + getResources().getText(R.string.km_per_hour));
        binding.llTop.kmText.setText("0" + getResources().getText(R.string.vehicle_km));
        // NA is the placeholder until the first step sets a time.
        binding.llTop.timeText.setText("NA");
    }

    public void showFilterDialog() {
        // Playback is paused before the dialog opens; the chosen filter returns through
        // onRouteFilterApplied.
        pausePlayback();
        FragmentManager fm = getSupportFragmentManager();
        RouteFilterDialog fragment = RouteFilterDialog.newInstance(vehicleName);
        fragment.show(fm, "fragment_route");
    }

    /**
     * routeLoaded doubles here as the flag for whether the stoppage/overspeed panel is open: true
     * means it is visible. hideRouteData and onViewRouteClicked both reset it to false.
     */
    public void toggleStoppageFilter() {
        if (!routeLoaded) {
            binding.rlForLabelsAndEdts.setVisibility(View.VISIBLE);
            routeLoaded = true;
        } else {
            hideKeyboard();
            binding.rlForLabelsAndEdts.setVisibility(View.GONE);
            routeLoaded = false;
        }
    }

    @Override
    public void onVehicleListChanged() {
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view ID; each case must match a view registered in bindClickListeners.
        switch (v.getId()) {
            case R.id.btn_redirect_view:
                openInMaps();
                break;
            case R.id.iv_play:
                togglePlayback();
                break;
            case R.id.iv_filter:
                showFilterDialog();
                break;
            case R.id.iv_filter_stoppage_overspeed:
                toggleStoppageFilter();
                break;
            case R.id.btn_close:
                hideRouteData();
                break;
            case R.id.btn_view:
                onViewRouteClicked();
                break;
            case R.id.btn_trip_summary:
                binding.drawerLayout.openDrawer(Gravity.START);
                break;
            case R.id.iv_satellite:
                toggleMapType(binding.ivSatellite);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RouteActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The stoppage marker layout is inflated without a parent and bound to markerRenderer,
        // which stoppageIcon draws from.
        markerRenderer.bindViews((ViewGroup) LayoutInflater.from(this).inflate(R.layout.stoppage_custom_marker, null));
        vehicleName = getIntent().getStringExtra(IntentExtras.VEHICLE_NO);
        // vehicleType is inherited state that markerIcon and isDirectionEnabled read, so it has to
        // be set here before any icon is built.
        vehicleType = getIntent().getStringExtra(IntentExtras.VEHICLE_TYPE);
        pageType = getIntent().getStringExtra(IntentExtras.PAGE_TYPE);
        setupToolbar();
        bindClickListeners();
        loader = new ProgressLoader(this);
        initializeMap(savedInstanceState);
        routeSummaryAdapter = new RouteSummaryAdapter(this);
        routeSummaryAdapter.setListener(this);
        binding.tripSummaryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.tripSummaryRecyclerView.setAdapter(routeSummaryAdapter);
        presenter = new RouteRepository(this);
        binding.btmView.routePaceSeekBar.setOnSeekBarChangeListener(this);
        // Opened from a report: the date range comes with the intent instead of the filter dialog
        if (pageType != null && pageType.equalsIgnoreCase("report")) {
            String from = getIntent().getStringExtra(IntentExtras.START_DATE);
            String to = getIntent().getStringExtra(IntentExtras.END_DATE);
            // The range is the two extras joined by a hyphen, e.g. START_DATE a and END_DATE b
            // give a-b; a missing extra becomes the text null.
            reportFilter = new RouteFilterObject(from + "-" + to, vehicleName);
        } else {
            // On the dialog path nothing is fetched until the user applies a filter.
            showFilterDialog();
        }
        bottomSheet = BottomSheetBehavior.from(binding.stoppageBottomSheet.root);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Always reports the item as handled; the home item additionally triggers back navigation.
        return true;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Every change, from the user or from setProgress, becomes the inherited playback
        // speedPercent.
        speedPercent = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onRouteLoaded(ApiResponseModel model, ApiErrorException error) {
        // The loader is hidden first, so it is dismissed on success, on empty data and on error
        // alike.
        loader.hide();
        if (error == null) {
            if (model.getCoordinates() != null && model.getCoordinates().size() > 0) {
                binding.btmView.routePaceSeekBar.setVisibility(View.VISIBLE);

                // Each new route resets the pace to the middle setting, 50, in both the field and
                // the bar.
                speedPercent = 50;
                binding.btmView.routePaceSeekBar.setProgress(50);
                // Restarts the stoppage numbering so the new route's markers are counted from the
                // start.
                StoppageModel.resetIndex();
                showRoute(model.getCoordinates(), this);
            } else {
                Toast.makeText(this, getResources().getString(R.string.No_data_found), Toast.LENGTH_LONG).show();
            }
        } else {
            // Errors go to the inherited handleError, and the current map is left as loadRoute
            // cleared it.
            handleError(error);
        }
    }
}
