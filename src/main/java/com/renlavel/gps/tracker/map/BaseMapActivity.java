/*
 * Base live-map screen for vehicles. It waits for the Google map to load, fetches vehicle data
 * through VehicleLoader, and either draws every vehicle as markers or clusters or, when one
 * vehicle id is known, passes that vehicle to subclass hooks. onMapReady sets mapReady and
 * shouldFitBounds, and onResponse drops any response that arrives before then. Subclasses supply
 * the icon, preparation, display and detail-intent hooks, while this class keeps the queues, the
 * refresh timer and the bounds builder that plotting and fitBounds share. Helpers for distance,
 * heading, elapsed time and addresses support those subclasses.
 */
package com.renlavel.gps.tracker.map;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.enums.VehicleStatus;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.livemap.VehicleLoader;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.VehicleCoordinate;
import com.renlavel.gps.tracker.model.VehicleData;
import com.renlavel.gps.tracker.model.VehicleDataCluster;
import com.renlavel.gps.tracker.util.AnalyticsEvents;
import com.renlavel.gps.tracker.util.DateUtils;
import com.renlavel.gps.tracker.util.DebugLog;
import com.renlavel.gps.tracker.util.DistanceUnit;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.renlavel.gps.tracker.util.SessionPrefs;
import com.renlavel.gps.tracker.util.TimePeriod;
import com.renlavel.gps.tracker.util.UserSession;
import com.renlavel.gps.tracker.vehicleList.VehicleDataListener;
import com.renlavel.gps.tracker.view.MarkerIconRenderer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public abstract class BaseMapActivity extends BaseActivity implements com.google.android.gms.maps.OnMapReadyCallback, VehicleDataListener {

    ArrayList<VehicleData> vehicles;
    public String vehicleId, vehicleType, vehicleNo;
    public boolean mapReady, fetchAddressFromApi;
    public SupportMapFragment mapFragment;
    private com.google.maps.android.clustering.ClusterManager<VehicleData> clusterManager;
    public com.google.android.gms.maps.GoogleMap googleMap;
    /**
     * vehicleQueue holds updates ready for the subclass, and pendingVehicles buffers updates that
     * arrive while updatesPaused is set; onCreate creates both, so they are null before it runs.
     */
    public Queue<VehicleData> vehicleQueue, pendingVehicles;
    public VehicleData vehicleData;
    /**
     * Read only when startRefreshTimer schedules its task, so a change made later has no effect
     * until the timer is started again.
     */
    public int refreshIntervalMs;
    public MarkerIconRenderer markerRenderer;
    private VehicleLoader vehicleLoader;
    public Timer refreshTimer;
    /**
     * shouldFitBounds is true from onMapReady until the first plotVehicles call fits the camera;
     * while it stays true, tracked updates go straight to vehicleQueue.
     */
    public boolean shouldFitBounds = false, updatesPaused = false;
    LatLngBounds.Builder boundsBuilder;
    private LatLngBounds factBounds = new LatLngBounds(
            new LatLng(23.63936, 68.14712), new LatLng(28.20453, 97.34466));

    public BaseMapActivity() {
        refreshIntervalMs = 5000;
        mapReady = false;
        fetchAddressFromApi = false;
    }

    /**
     * Single-vehicle tracking path. While shouldFitBounds is set, the update becomes the current
     * vehicleData and onVehicleUpdated runs at once. Otherwise the update joins pendingVehicles,
     * and the whole backlog moves into vehicleQueue in arrival order unless updates are paused.
     */
    private void handleVehicleUpdate(VehicleData vehicle) {
        VehicleData trackableItem = prepareVehicle(vehicle);
        if (shouldFitBounds) {
            progressLoader.hide();
            vehicleQueue.add(trackableItem);
            vehicleData = trackableItem;
            onVehicleUpdated();

        } else {
            pendingVehicles.add(trackableItem);
            // Returning here also skips onVehicleListChanged, so paused updates stay buffered with
            // no notification until a later unpaused update flushes them.
            if (updatesPaused) return;
            vehicleQueue.addAll(pendingVehicles);
            pendingVehicles.clear();
        }
        onVehicleListChanged();

    }

    public abstract VehicleData prepareVehicle(VehicleData data);

    public abstract void onVehicleUpdated();

    public abstract void onVehicleListChanged();

    public abstract void showVehicle(VehicleData vehicle);

    public abstract com.google.android.gms.maps.model.BitmapDescriptor createVehicleIcon(VehicleData data);

    public void clearMapIfReady() {
        // googleMap is only assigned in onMapReady, so clearing before then is skipped.
        if (mapReady) {
            googleMap.clear();
        }
    }

    /**
     * Configure UI Settings for map.
     */
    public void configureUiSettings() {
        googleMap.getUiSettings().setZoomControlsEnabled(true);
    }

    /**
     * Reloads all vehicles, or only the selected one when a vehicle id is known.
     */
    public void refreshVehicleData() {
        // A known vehicle id narrows each refresh to that vehicle; otherwise every vehicle is
        // requested. The choice is made again on each call, so setting vehicleId later switches
        // the mode.
        if (TextUtils.isEmpty(vehicleId)) {
            vehicleLoader.requestAllVehicles();
        } else {
            vehicleLoader.requestVehicles(vehicleId);
        }
    }

    public Intent createDetailIntent() {
        return null;
    }

    public void initializeMap(Bundle savedInstanceState) {
        // Reset here because onMapReady, called later through getMapAsync, is what sets it back to
        // true.
        mapReady = false;
        mapFragment = (SupportMapFragment) fragmentManager.findFragmentById(R.id.map);
        if (savedInstanceState == null) {
            // Retaining is requested only on a fresh start, so the map fragment survives
            // configuration changes.
            mapFragment.setRetainInstance(true);
        }
        mapFragment.getMapAsync(this);
        DebugLog.logInfo("initializeMap");
    }

    public void openNavigation() {
        String geoUri = "";
        String message = "";
        // Builds a turn-by-turn navigation URI from the current vehicle's latitude and longitude
        // and limits it to the Google Maps package; if no activity can handle it, a toast is
        // shown.
        if (vehicleData != null && vehicleData.getLat() != null) {
            geoUri = "google.navigation:q=" + vehicleData.getLat() + "," + vehicleData.getLng();
            Uri navigationIntentUri = Uri.parse(geoUri);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, navigationIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            if (mapIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(mapIntent);
            } else {
                message = getResources().getString(R.string.Google_Maps_not_found);
                Toast.makeText(BaseMapActivity.this, message, Toast.LENGTH_LONG).show();
            }
        } else {
            message = getResources().getString(R.string.No_location_has_been_specified);
            Toast.makeText(BaseMapActivity.this, message, Toast.LENGTH_LONG).show();
        }
    }

    public com.google.android.gms.maps.model.BitmapDescriptor getVehicleIcon(VehicleData item) {
        // Maps the vehicle's reported state to a marker colour: running is green, overspeed is
        // red, idle is yellow.
        VehicleStatus status = VehicleStatus.getByUiValue(item.getState());
        int iconRes = R.drawable.live_map_gray;
        // Stopped, unreachable and any unknown status all share the gray icon that iconRes starts with.
        switch (status) {
            case RUNNING: {
                iconRes = R.drawable.live_map_green;
                break;
            }
            case OVERSPEED: {
                iconRes = R.drawable.live_map_red;
                break;
            }
            case IDLE: {
                iconRes = R.drawable.live_map_yellow;
                break;
            }
            case STOPPED:
            case UNREACHABLE: {
                iconRes = R.drawable.live_map_gray;
                break;
            }
            default: {
                iconRes = R.drawable.live_map_gray;
            }
        }
        return com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(iconRes);
    }

    @Override
    public void onMapReady(com.google.android.gms.maps.GoogleMap googleMap) {
        DebugLog.logInfo("onMapReady");
        this.googleMap = googleMap;
        mapReady = true;

        try {
            // A missing style resource is swallowed, and the map keeps its default style.
            googleMap.setMapStyle(
                    com.google.android.gms.maps.model.MapStyleOptions.loadRawResourceStyle(this, R.raw.style_json));
        } catch (Resources.NotFoundException e) {
        }
        this.googleMap.setMaxZoomPreference(18.0f);
        this.googleMap.setMinZoomPreference(2.0f);
        // Arms a one-time camera fit, which the next plotVehicles performs and then clears.
        shouldFitBounds = true;

        // Looks up views inside the map fragment by the numeric ids 1 and 5, and moves the one
        // found to the top with 160 px top and 30 px right margins. The whole block is skipped
        // when the first id is not found.
        if (mapFragment != null && mapFragment.getView().findViewById(Integer.parseInt("1")) != null) {
            // Get the my-location button view
            View locationButton = ((View) mapFragment.getView().findViewById(Integer.parseInt("1")).getParent()).findViewById(Integer.parseInt("5"));
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                    locationButton.getLayoutParams();
            // position at the top
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            layoutParams.setMargins(0, 160, 30, 0);
        }

        // The my-location layer is enabled only when fine location permission has already been
        // granted; nothing here asks for it.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            this.googleMap.setMyLocationEnabled(true);
        }
        clusterManager = new com.google.maps.android.clustering.ClusterManager<VehicleData>(this, this.googleMap);
        // The cluster manager receives camera-idle events so it can re-cluster after the camera
        // moves, and it handles marker clicks until a non-clustered plotVehicles replaces that
        // listener.
        this.googleMap.setOnCameraIdleListener(clusterManager);
        this.googleMap.setOnMarkerClickListener(clusterManager);
        VehicleDataCluster vehicleCluster = new VehicleDataCluster(this, this.googleMap, clusterManager);
        clusterManager.setRenderer(vehicleCluster);
    }


    @Override
    public void onResponse(ApiResponseModel response, ApiErrorException error) {
        // Responses arriving before onMapReady are discarded rather than queued.
        if (!mapReady) return;
        if (error == null) {
            vehicles = response.getVehicleDataList();
            ArrayList<VehicleData> tempVehicles = new ArrayList<>();
            // Vehicles whose state maps to NEW are removed from the response list itself, so the
            // list kept in vehicles is the filtered one.
            for (VehicleData data : vehicles) {
                VehicleStatus status = VehicleStatus.getByUiValue(data.getState());
                if (status != VehicleStatus.NEW) {
                    tempVehicles.add(data);
                }
            }
            vehicles.clear();
            vehicles.addAll(tempVehicles);
            if (vehicles.size() > 0) {
                // With a specific vehicle id, only the first remaining entry is used. It goes
                // through the queued tracking path when live-map animation is on, and otherwise
                // straight to showVehicle.
                if (!TextUtils.isEmpty(vehicleId)) {
                    boolean shouldAnimateTracking = SessionPrefs.isLiveMapAnimation();
                    VehicleData vehicle = tempVehicles.get(0);
                    if (shouldAnimateTracking) {
                        handleVehicleUpdate(vehicle);
                    } else {
                        showVehicle(vehicle);
                    }
                } else {
                    // The map is cleared before redrawing, so each full refresh replaces every
                    // earlier marker.
                    clearMapIfReady();
                    plotVehicles(vehicles);
                }
            } else {
                progressLoader.hide();
                Toast.makeText(this, this.getResources().getString(R.string.Location_is_not_available), Toast.LENGTH_LONG).show();
            }
        } else {
            progressLoader.hide();
            handleError(error);
        }
    }

    public void plotVehicles(ArrayList<VehicleData> vehicles) {
        // A new bounds builder is made only for the plot that fits the camera; fitBounds later
        // reuses this builder.
        if (shouldFitBounds) {
            boundsBuilder = new LatLngBounds.Builder();
        }
        // The clustering preference is read on every plot, so turning it on or off takes effect at
        // the next refresh.
        boolean useCluster = SessionPrefs.isClustering();
        clusterManager.clearItems();
        com.google.maps.android.MarkerManager markerManager = clusterManager.getMarkerManager();
        com.google.maps.android.MarkerManager.Collection collection = markerManager.newCollection();
        for (VehicleData data : vehicles) {
            // Direction is computed before the icon is built, presumably so a subclass icon can
            // use it.
            computeDirection(data);
            com.google.android.gms.maps.model.BitmapDescriptor icon = createVehicleIcon(data);
            data.setIcon(icon);
            if (useCluster) {
                clusterManager.addItem(data);
            } else {
                MarkerOptions options = new MarkerOptions();
                options.icon(icon);
                options.position(new LatLng(data.getLat(), data.getLng()));
                // Each non-clustered marker carries its VehicleData as its tag, which the click
                // listener below reads back.
                collection.addMarker(options).setTag(data);
            }
            if (shouldFitBounds) {
                boundsBuilder.include(data.getPosition());
            }
        }

        if (shouldFitBounds) {
            // Calculate the bounds for all data points and animate the camera once
            LatLngBounds bounds = boundsBuilder.build();
            // The camera animates to cover all plotted vehicles with 200 px padding, and only once
            // per fit request, so later refreshes leave the user's camera alone.
            googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds, 200));
            shouldFitBounds = false;
        }

        if (useCluster) {
            clusterManager.cluster();
            // Tapping a cluster zooms to the bounds of its members with 50 px padding; returning
            // true consumes the click.
            clusterManager.setOnClusterClickListener(new com.google.maps.android.clustering.ClusterManager.OnClusterClickListener<VehicleData>() {
                @Override
                public boolean onClusterClick(com.google.maps.android.clustering.Cluster<VehicleData> cluster) {
                    LatLngBounds.Builder builder = LatLngBounds.builder();
                    for (com.google.maps.android.clustering.ClusterItem item : cluster.getItems()) {
                        builder.include(item.getPosition());
                    }

                    // Get the LatLngBounds
                    final LatLngBounds bounds = builder.build();
                    try {
                        googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds, 50));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return true;
                }
            });
            clusterManager.setOnClusterItemClickListener(new com.google.maps.android.clustering.ClusterManager.OnClusterItemClickListener<VehicleData>() {
                @Override
                public boolean onClusterItemClick(VehicleData item) {
                    openVehicleDetail(item);
                    return true;
                }
            });

        } else {
            // Without clustering, marker clicks go to the marker manager, which sends them to this
            // collection's listener.
            googleMap.setOnMarkerClickListener(markerManager);
            collection.setOnMarkerClickListener(new com.google.android.gms.maps.GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(com.google.android.gms.maps.model.Marker marker) {
                    VehicleData data = (VehicleData) marker.getTag();
                    openVehicleDetail(data);
                    // Returning false lets the map's default marker click handling also run after
                    // the detail screen is opened.
                    return false;
                }
            });


        }
    }

    // Heading from the previous packet location to the current position
    private void computeDirection(VehicleData vehicle) {
        // 360 is the value kept for assets and for vehicles without a previous packet location.
        int direction = 360;
        if (vehicle.getVehicleType().equals("Asset")) {
            vehicle.setDirection(direction);
            return;
        }
        // Needs the previous location from the terminal packet metadata; pLoc[0] is read as
        // longitude and pLoc[1] as latitude.
        if (vehicle.getTerminalPacketMeta() != null
                && vehicle.getTerminalPacketMeta().getpLoc() != null
                && vehicle.getTerminalPacketMeta().getpLoc().length > 0) {
            double longitude = vehicle.getLng();
            double previousLongitude = vehicle.getTerminalPacketMeta().getpLoc()[0];
            double latitude = vehicle.getLat();
            double previousLatitude = vehicle.getTerminalPacketMeta().getpLoc()[1];
            double dx = (latitude - previousLatitude);
            double dy = (longitude - previousLongitude);

            // atan2(longitude change, latitude change) gives 0 for due north and 90 for due east.
            // For example, a move with only longitude decreasing gives -90°, and (-90 + 360) % 360
            // = 270.
            double theta = Math.atan2(dy, dx);
            theta *= 180 / Math.PI;
            direction = (int) ((theta + 360) % 360);
            vehicle.setDirection(direction);
        }


    }

    /**
     * Uses the same atan2(longitude difference, latitude difference) form as computeDirection,
     * taken start minus end, and returns the angle plus 360 without reducing it modulo 360.
     */
    public double bearing(VehicleCoordinate startLocation, VehicleCoordinate endLocation) {
        double lon1 = startLocation.getLongitude();
        double lon2 = endLocation.getLongitude();
        double lat1 = startLocation.getLatitude();
        double lat2 = endLocation.getLatitude();

        double dx = (lat1 - lat2);
        double dy = (lon1 - lon2);

        double theta = Math.atan2(dy, dx);
        theta *= 180 / Math.PI;
        return theta + 360;
    }

    /**
     * Identical points return 0 before the trigonometry runs.
     */
    public static double distanceBetween(double lat1, double lon1, double lat2,
                                         double lon2, DistanceUnit unit) {

        if ((lat1 == lat2) && (lon1 == lon2)) {
            return 0;
        } else {
            double theta = lon1 - lon2;
            // Spherical law of cosines: this gives the cosine of the central angle between the two
            // points, and acos turns it into an angle.
            double dist = Math.sin(toRadians(lat1))
                    * Math.sin(toRadians(lat2))
                    + Math.cos(toRadians(lat1))
                    * Math.cos(toRadians(lat2))
                    * Math.cos(toRadians(theta));
            dist = Math.acos(dist);
            dist = toDegrees(dist);
            // Each degree of arc counts as 60 nautical miles, and 1.1515 converts to statute
            // miles, so 1° gives 69.09 miles. The unit branches below then scale from miles, for
            // example 69.09 × 1.609344 ≈ 111.19 km; any other unit stays in miles.
            dist = dist * 60 * 1.1515;


            if (unit == DistanceUnit.KILO_METER) {
                dist = dist * 1.609344;
            } else if (unit == DistanceUnit.NAUTICAL) {
                dist = dist * 0.8684;
            } else if (unit == DistanceUnit.METER) {
                dist = dist * 1.609344;
                dist = dist * 1000;
            }

            // A NaN from acos, such as when rounding pushes the cosine just past 1, returns 0, as
            // does any result above 10000 in the chosen unit.
            if (Double.isNaN(dist) || dist > 10000) {
                return 0;
            }
            return dist;
        }
    }

    private static double toRadians(double deg) {
        return (deg * Math.PI / 180.0);
    }

    private static double toDegrees(double rad) {
        return (rad * 180.0 / Math.PI);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        markerRenderer = new MarkerIconRenderer(this);
        // The loader reports back to this activity through onResponse, because the activity
        // implements the listener interface.
        vehicleLoader = new VehicleLoader(this);
        Intent intent = this.getIntent();
        vehicleNo = intent.getStringExtra(IntentExtras.VEHICLE_NO);
        vehicleId = intent.getStringExtra(IntentExtras.VEHICLE_ID);
        // Without a vehicle id in the intent, a vehicle number alone is enough to look the id up
        // from saved session data.
        if (vehicleId == null) {
            if (vehicleNo != null) {
                loadVehicleId();
            }
        }
        vehicleType = intent.getStringExtra(IntentExtras.VEHICLE_TYPE);
        // Created here because handleVehicleUpdate adds to both queues and never checks them for
        // null.
        pendingVehicles = new LinkedList<>();
        vehicleQueue = new LinkedList<>();

        AnalyticsEvents.logLivePage();
        UserSession session = new UserSession();
        ApiResponseModel.RenlavelUserDTO userDTO = session.getUser();
        if (userDTO != null) {
            String userName = userDTO.getUsername();
            // Address lookup through the API is switched on only for a fixed set of user names,
            // compared ignoring case.
            fetchAddressFromApi = userName.equalsIgnoreCase("fleetalpha") || userName.equalsIgnoreCase("fleetbravo") || userName.equalsIgnoreCase("fleetcharlie") || userName.equalsIgnoreCase("fleetdelta") || userName.equalsIgnoreCase("fleetecho") || userName.equalsIgnoreCase("fleetgolf");
        }
    }

    private void loadVehicleId() {
        Type type = new com.google.gson.reflect.TypeToken<Map<String, String>>() {
        }.getType();
        String vehiclesInfo = SessionPrefs.getKeyAndOuid();
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // Needs the saved JSON to parse to a map.
        Map<String, String> vehicleMap = gson.fromJson(vehiclesInfo, type);
        // The stored map is keyed by vehicle number; a number with no entry leaves vehicleId null,
        // so refreshes fall back to requesting all vehicles.
        vehicleId = vehicleMap.get(vehicleNo);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping the timer here keeps background refreshes from running while the screen is not
        // visible; startRefreshTimer has to be called again to resume them.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
    }

    // Opens detail activity
    private void openVehicleDetail(VehicleData data) {
        if (data == null) {
            return;
        }
        // The target screen comes from createDetailIntent, which subclasses override. The
        // vehicle's id, number, type and driver phone are copied into it.
        Intent intent = createDetailIntent();
        intent.putExtra(IntentExtras.VEHICLE_ID, data.getVehicleId());
        intent.putExtra(IntentExtras.VEHICLE_NO, data.getVehicleNo());
        intent.putExtra(IntentExtras.VEHICLE_TYPE, data.getVehicleType());
        intent.putExtra(IntentExtras.DRIVER_PHONE_NO, data.getDriverPhoneNo());
        startActivity(intent);
    }

    public void showAddress(VehicleData data, final TextView address) {
        StringBuilder addressBuilder = new StringBuilder();
        addressBuilder.append("");
        // Text is built by priority. A POI comes first, prefixed with "At " unless it contains
        // "from", then a newline and any street address. Without a POI the street address is used,
        // then an API lookup when that is enabled, else "Not found". For example, POI "Depot" with
        // address "Main St" gives "At Depot\nMain St".
        if (TextUtils.isEmpty(data.getPoi())) {
            if (TextUtils.isEmpty(data.getAddress())) {
                if (fetchAddressFromApi) {
                    data.getAddressFromAPI(address, null);
                } else {
                    addressBuilder.append("Not found");
                }
            } else {
                addressBuilder.append(data.getAddress());
            }
        } else {
            if (!data.getPoi().contains("from")) {
                addressBuilder.append("At ");
            }
            addressBuilder.append(data.getPoi());
            addressBuilder.append("\n");
            if (!TextUtils.isEmpty(data.getAddress())) {
                addressBuilder.append(data.getAddress());
            }
        }
        address.setText(addressBuilder.toString());
    }

    public void setupInfoWindow() {
        googleMap.setInfoWindowAdapter(new MarkerInfoAdapter(this));
    }

    public boolean resetStaleSpeed(VehicleData item, VehicleStatus status) {
        boolean forceUpdate = false;
        try {
            Date lastDate = DateUtils.parseDateTime(item.getLastUpdated());
            long updateDelay = DateUtils.elapsedTime(lastDate, new Date(), TimeUnit.MINUTES);
            // Only moving states are checked. When the last update is more than 15 minutes old,
            // the speed shown is reset to 0 and true tells the caller to redraw.
            if (status.equals(VehicleStatus.RUNNING) || status.equals(VehicleStatus.OVERSPEED)) {
                if (updateDelay > 15) {
                    item.setSpeed(0);
                    forceUpdate = true;
                }
            }
        } catch (NullPointerException ex) {
        }

        return forceUpdate;
    }

    // get elapsed time as per timeunit

    public static long elapsedBetween(String start, String end, TimePeriod elapsedPeriod) {
        long elapsed = 0;
        try {

            Date startDate = DateUtils.parseDateTimeSeconds(start);
            Date endDate = DateUtils.parseDateTimeSeconds(end);
            // The result is negative when end comes before start, and TimeUnit conversion truncates
            // toward zero.
            long diffInMs = endDate.getTime() - startDate.getTime();

            // A period other than these four leaves the result at 0, as does any parse failure
            // caught below. For example, 90 seconds apart in MINUTE gives 1.
            if (elapsedPeriod == TimePeriod.MINUTE) {
                elapsed = TimeUnit.MILLISECONDS.toMinutes(diffInMs);
            } else if (elapsedPeriod == TimePeriod.SECOND) {
                elapsed = TimeUnit.MILLISECONDS.toSeconds(diffInMs);
            } else if (elapsedPeriod == TimePeriod.HOUR) {
                elapsed = TimeUnit.MILLISECONDS.toHours(diffInMs);
            } else if (elapsedPeriod == TimePeriod.DAY) {
                elapsed = TimeUnit.MILLISECONDS.toDays(diffInMs);
            }

        } catch (Exception ignored) {
        }
        return elapsed;
    }

// toggle traffic

    public void toggleTraffic(ImageView view) {
        if (googleMap != null) {
            // Flips the live traffic layer and swaps the button image to match. Nothing happens
            // until the map has loaded.
            int drawable = R.drawable.traffic_deselected;
            if (googleMap.isTrafficEnabled()) {
                googleMap.setTrafficEnabled(false);
                drawable = R.drawable.traffic_deselected;
            } else {
                googleMap.setTrafficEnabled(true);
                drawable = R.drawable.traffic_selected;
            }
            view.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, drawable));
        }

    }
    // toggle map type between normal (1) and hybrid (4)

    public void toggleMapType(ImageView view) {
        if (googleMap != null) {
            int mapType = googleMap.getMapType();
            // Any other map type is left unchanged, so this only switches between the two listed
            // types.
            switch (mapType) {
                case GoogleMap.MAP_TYPE_NORMAL:
                    googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                    break;
                case GoogleMap.MAP_TYPE_HYBRID:
                    googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    break;
            }
        }

    }

    public void startRefreshTimer() {

        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        // Any earlier timer is cancelled first, so only one schedule runs at a time. The first run
        // comes one interval after start, and each run calls refreshVehicleData on the Timer's
        // background thread, not the UI thread.
        refreshTimer = new Timer();
        refreshTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                DebugLog.logInfo("TimerStart 5 sec...");
                refreshVehicleData();

            }
        }, refreshIntervalMs, refreshIntervalMs);

    }

    public void fitBounds() {
        // Calculate the bounds for all data points and animate the camera once; nothing to fit
        // before the first plot.
        if (boundsBuilder == null) {
            return;
        }
        // Reuses the builder from the last fitted plot, so it covers the vehicles plotted then,
        // not later refreshes; the padding matches plotVehicles at 200 px.
        LatLngBounds bounds = boundsBuilder.build();
        if(bounds==null){
            return;
        }
        googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds, 200));
    }
}
