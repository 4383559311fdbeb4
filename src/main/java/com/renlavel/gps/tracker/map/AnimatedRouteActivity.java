/*
 * Shows one vehicle on a Google Map and moves its marker along queued position updates, optionally
 * drawing the path as coloured polyline segments. Data arriving through onVehicleListChanged
 * either builds the route through initRoute on first load or starts the queue loop. In that loop
 * queueRunnable polls vehicleQueue and hands each new point to animateBetween, whose frame
 * runnable interpolates the marker and reposts queueRunnable when the segment ends. Both runnables
 * share previousLatLng, animPoints, animStartTime and delay through one Handler, and the animating
 * flag keeps a second loop from starting. showVehicle is a separate, unanimated path that jumps
 * the marker and extends the line.
 */
package com.renlavel.gps.tracker.map;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.CompoundButton;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.enums.VehicleStatus;
import com.renlavel.gps.tracker.lock.LockActivity;
import com.renlavel.gps.tracker.model.DriverData;
import com.renlavel.gps.tracker.model.VehicleData;
import com.renlavel.gps.tracker.permission.PermissionVisibilityHelper;
import com.renlavel.gps.tracker.util.DebugLog;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.renlavel.gps.tracker.util.SessionPrefs;
import com.renlavel.gps.tracker.view.ShareTimeToLiveDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Live tracking on Google Map, drawing the route with a {@link PolylineOptions} line.
 */

public abstract class AnimatedRouteActivity extends BaseMapActivity implements ShareTimeToLiveDialog.OnShareConfirmedListener {
    /**
     * Status of the polyline segment being drawn; it starts null, so the first updateRoute call
     * always opens a new segment.
     */
    public VehicleStatus vehicleStatus;
    public boolean routeDirty;
    /**
     * Last point the marker settled on; each animated segment starts here, and it advances to the
     * target before the animation runs.
     */
    LatLng previousLatLng = null;
    LatLng currentLatLng;
    /**
     * Copied from the live-map line preference in initRoute; when true, every animation frame
     * extends the polyline.
     */
    public boolean trackingEnabled = false;
    public boolean followCamera = false;
    public Marker marker;
    public Intent intent;
    PolylineOptions polylineOptions;
    Polyline polyline;
    private final Interpolator interpolator = new LinearInterpolator();
    /**
     * Start time of the current segment, reset just before animateBetween; each frame divides the
     * time since then by delay.
     */
    long animStartTime = SystemClock.uptimeMillis();
    /**
     * Holds two points, start then target, for the segment being animated; created in initRoute,
     * which must run before the queue loop clears it.
     */
    private List<LatLng> animPoints;
    private Runnable queueRunnable;
    /**
     * Created on the thread that builds the activity, so both runnables run there one at a time
     * and share fields without locking.
     */
    final Handler handler = new Handler();
    private Runnable animationRunnable;
    /**
     * Counts frames since the last camera pan; animateBetween resets it for each segment.
     */
    int frameCounter = 0;
    /**
     * Milliseconds each queued segment takes; set by updateDelay and initRoute.
     */
    long delay;
    /**
     * True while the queue loop runs; callers check it so only one loop is posted, and onStop
     * clears it after removing the runnables.
     */
    public boolean animating;
    /**
     * When true, the next data delivery rebuilds the marker and line from scratch instead of
     * animating.
     */
    public boolean firstLoad;


    /**
     * Converts both points to Location so the platform computes the initial bearing in degrees
     * east of true north, which rotates the camera along the direction of travel.
     */
    private float bearingBetween(LatLng latLng1, LatLng latLng2) {
        return toLocation(latLng1).bearingTo((toLocation(latLng2)));
    }

    /**
     * Has a side effect: with no previous point it adopts the current one and reports a match, so
     * the first point never animates.
     */
    private boolean isSameAsPrevious() {
        if (previousLatLng == null) {
            DebugLog.logInfo("PreviousPoint" + previousLatLng);
            previousLatLng = currentLatLng;
            return true;
        }
        // Exact double comparison; any tiny coordinate change counts as movement.
        return (currentLatLng.latitude == previousLatLng.latitude && currentLatLng.longitude == previousLatLng.longitude);
    }

    private Location toLocation(LatLng latLng) {
        Location location = new Location("someLoc");
        location.setLatitude(latLng.latitude);
        location.setLongitude(latLng.longitude);
        return location;
    }

    /**
     * Spreads a fixed 25-second budget over the queued points that actually move. Starting from
     * previousLatLng, a point counts only if it differs from the one before it: previous A with
     * queue [A, B, B, C] gives count 2 and delay 12500 ms. With no moving point, delay keeps its
     * old value.
     */
    private void updateDelay() {
        LatLng previous = previousLatLng;
        DebugLog.logInfo("runningQueueSize" + vehicleQueue.size());
        // Iterates over a copy so the queue itself is left untouched.
        ArrayList<VehicleData> pendingPoints = new ArrayList<>(vehicleQueue);
        int count = 0;
        for (VehicleData vehicleData : pendingPoints) {
            if (vehicleData.getLat() != previous.latitude || vehicleData.getLng() != previous.longitude) {
                previous = new LatLng(vehicleData.getLat(), vehicleData.getLng());

                count++;
            }
        }
        if (count != 0) {
            delay = 25000 / count;
            DebugLog.logInfo("DifferentPoint" + count);
        }
        DebugLog.logInfo("count" + count);
        DebugLog.logInfo("Delay" + delay);
    }

    /**
     * Points the camera at the current position, facing along the step from previousLatLng, tilted
     * 30 degrees; a zoom below 6 jumps to 16, otherwise the user's zoom is kept.
     */
    private void moveCameraToCurrent() {
        CameraPosition.Builder camPos = new CameraPosition.Builder();
        camPos.target(currentLatLng);
        camPos.bearing(bearingBetween(previousLatLng, currentLatLng));
        camPos.tilt(30.0F);
        camPos.zoom(googleMap.getCameraPosition().zoom < 6.0F ? 16.0F : googleMap.getCameraPosition().zoom);
        CameraPosition cameraPosition = camPos.build();
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 500, null);

    }

    /**
     * Sets the camera at the segment start with the travel bearing, then posts a frame runnable
     * that reads animPoints rather than the two arguments; the caller fills animPoints and
     * animStartTime beforehand.
     */
    private void animateBetween(final LatLng startPosition, final LatLng endPosition) {
        final float bearingBetweenLocations = bearingBetween(startPosition, endPosition);
        frameCounter = 0;
        CameraPosition.Builder camPos = new CameraPosition.Builder();
        camPos.target(startPosition);
        camPos.bearing(bearingBetweenLocations);
        camPos.tilt(30.0F);
        camPos.zoom(googleMap.getCameraPosition().zoom < 6.0F ? 16.0F : googleMap.getCameraPosition().zoom);
        CameraPosition cameraPosition = camPos.build();
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 500, null);


        animationRunnable = new Runnable() {


            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - animStartTime;
                // The linear interpolator returns its input, so t is the elapsed fraction: with
                // delay 5000 and 2500 ms gone, t is 0.5 and the marker sits midway between the two
                // points.
                double t = interpolator.getInterpolation((float) elapsed / delay);
                double lat = t * animPoints.get(1).latitude + (1 - t) * animPoints.get(0).latitude;
                double lng = t * animPoints.get(1).longitude + (1 - t) * animPoints.get(0).longitude;

                LatLng latLng = new LatLng(lat, lng);

                marker.setPosition(latLng);

                if (trackingEnabled) {
                    // Each frame appends its interpolated point, so the line grows with the
                    // marker, using the status of the update being animated.
                    updateRoute(latLng, vehicleData.getVehicleStatusEnum());
                }
                // re-centre the camera every 100 frames
                if (frameCounter++ == 100) {
                    // The counter is compared before it is incremented, so this pan fires once it
                    // has reached 100, and then it restarts at 0.
                    googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng), 500, null);

                    frameCounter = 0;
                }

                if (t < 1.0) {
                    // A zero delay reposts at once, so frames run as fast as the handler loop
                    // allows until the segment time is used up.
                    handler.postDelayed(this, 0);
                } else {
                    DebugLog.logInfo("on animation end.....");
                    onAnimationEnd();
                    handler.removeCallbacks(this);
                    // Hands control back to the queue loop, which polls the next point.
                    handler.postDelayed(queueRunnable, 0);
                }
            }
        };
        handler.post(animationRunnable);
    }

    /**
     * A status change starts a new segment joined to the end of the old one and coloured for the
     * new status; the same status just appends the point.
     */
    private void updateRoute(LatLng latlng, VehicleStatus status) {
        if (vehicleStatus != status) {
            resetPolyline(latlng);
            applyStatusColor(status);
            vehicleStatus = status;
        } else {
            // Reads all points, adds one and rewrites the whole list, so each call costs time in
            // proportion to the line's length.
            List<LatLng> points = polyline.getPoints();
            points.add(latlng);
            polyline.setPoints(points);
        }
    }


    /**
     * Falls back when setIcon throws: a new marker with a generated vehicle icon is added at
     * vehicleData's position and becomes this.marker, while the marker passed in stays on the map.
     */
    public void setMarkerIcon(Marker marker, int markerId) {
        try {
            marker.setIcon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(markerId));

        } catch (Exception ex) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(vehicleData.getPosition());
            markerOptions.icon(createVehicleIcon(vehicleData));
            this.marker = googleMap.addMarker(markerOptions);

        }
    }

    public abstract Intent createDetailIntent();

    public abstract Intent createNotificationsIntent();

    /**
     * Takes the subclass's detail intent and adds the vehicle number and type before starting it.
     */
    public void openVehicleDetails() {
        intent = createDetailIntent();
        intent.putExtra(IntentExtras.VEHICLE_NO, vehicleNo);
        intent.putExtra(IntentExtras.VEHICLE_TYPE, vehicleData.getVehicleType());
        startActivity(intent);
    }

    /**
     * Passes the vehicle identity, device type, both lock flags and SIM number to the lock screen.
     */
    public void openLockScreen() {
        intent = new Intent(this, LockActivity.class);
        intent.putExtra(IntentExtras.VEHICLE_ID, vehicleData.getVehicleId());
        intent.putExtra(IntentExtras.VEHICLE_NO, vehicleData.getVehicleNo());
        intent.putExtra(IntentExtras.TYPE, vehicleData.getDeviceType());
        intent.putExtra(IntentExtras.LOCK_FROM_API, vehicleData.isLockFromApi());
        intent.putExtra(IntentExtras.IS_LOCK, vehicleData.isLock());
        intent.putExtra(IntentExtras.SIM_NO, vehicleData.getSimNo());
        startActivity(intent);
    }

    public void openNotifications() {
        intent = createNotificationsIntent();
        intent.putExtra(IntentExtras.VEHICLE_ID, vehicleData.getVehicleId());
        intent.putExtra(IntentExtras.VEHICLE_NO, vehicleData.getVehicleNo());
        startActivity(intent);
    }

    /**
     * The server's lock value wins when the vehicle reports lock from the API; otherwise the
     * per-vehicle stored preference decides.
     */
    public boolean isLockedNow() {
        if (vehicleData.isLockFromApi()) {
            return vehicleData.isLock();
        }
        return SessionPrefs.isLockEnabled(vehicleData.getVehicleId());
    }

    /**
     * This activity is the listener, so a confirmed share arrives in onShareConfirmed.
     */
    public void showTimeToLiveDialog() {
        ShareTimeToLiveDialog timeToLiveDialog = ShareTimeToLiveDialog.newInstance(vehicleNo, vehicleId);
        timeToLiveDialog.setListener(this);
        timeToLiveDialog.show(fragmentManager, "fragment_time_to_live");
    }

    public abstract void onRouteStart();

    public abstract void onRouteFallback();

    /**
     * Starts a new line from the last vertex of the current one to the given point, so the
     * polyline must already exist with at least one vertex. The old Polyline is only dereferenced,
     * not removed, so earlier segments stay drawn in their colours.
     */
    public void resetPolyline(LatLng currentLatLng) {

        LatLng previous = polyline.getPoints().get(polyline.getPoints().size() - 1);

        polyline = null;
        polylineOptions = null;
        polylineOptions = new PolylineOptions();
        polylineOptions.width(IntentExtras.ROUTE_WIDTH);
        polylineOptions.add(previous);
        polylineOptions.add(currentLatLng);
        polyline = googleMap.addPolyline(polylineOptions);
    }

    /**
     * Hook for subclasses, called when a segment finishes, when a resting update is skipped and
     * when initRoute leaves a resting vehicle in place; empty here.
     */
    public void onAnimationEnd() {

    }

    /**
     * Hook for subclasses, called before each animated segment, in initRoute and on every
     * showVehicle update; empty here.
     */
    public void onAnimationStart() {

    }

    /**
     * Hook for subclasses, called when a skipped same-position point leaves the queue empty; empty
     * here.
     */
    public void onQueueEmpty() {

    }

    /**
     * Each run takes one update. A resting update (unreachable or stopped) at the same spot only
     * ends the animation; a moved point starts a segment and returns, leaving the frame runnable
     * to repost this loop; any other same-position point is dropped. When the queue is empty,
     * pendingVehicles refill it and delay is recomputed; if both are empty the loop stops and
     * clears animating.
     */
    public void startQueueAnimation() {
        // Set for the whole life of the loop; the loop clears it when the queue runs dry.
        animating = true;
        queueRunnable = new Runnable() {

            @Override
            public void run() {

                if (vehicleQueue.size() > 0) {

                    vehicleData = vehicleQueue.poll();

                    currentLatLng = new LatLng(vehicleData.getLat(), vehicleData.getLng());

                    // Because of short-circuiting, isSameAsPrevious runs here only for resting
                    // states; the moving branch calls it again below.
                    if ((VehicleStatus.getByUiValue(vehicleData.getState()) == VehicleStatus.UNREACHABLE||VehicleStatus.getByUiValue(vehicleData.getState()) ==VehicleStatus.STOPPED) && isSameAsPrevious()) {
                        onAnimationEnd();
                    } else {
                        if (!isSameAsPrevious()) {
                            animating = true;
                            routeDirty = false;
                            // The reused list is set to [from, to] before previousLatLng advances,
                            // so the next segment starts where this one ends.
                            animPoints.clear();
                            animPoints.add(previousLatLng);
                            animPoints.add(currentLatLng);
                            previousLatLng = currentLatLng;
                            DebugLog.logInfo("on live animation animate ..");
                            onAnimationStart();
                            // Drops any frame still pending from the last segment so two frame
                            // runnables never move the marker at once.
                            handler.removeCallbacks(animationRunnable);
                            animStartTime = SystemClock.uptimeMillis();
                            animateBetween(animPoints.get(0), animPoints.get(1));
                            return;
                        } else {
                            DebugLog.logInfo("points are same ........");
                            if (vehicleQueue.size() == 0) {
                                onQueueEmpty();
                            }
                        }
                    }
                    // Removing before reposting keeps a single copy of the loop queued.
                    handler.removeCallbacks(queueRunnable);
                } else {
                    // Updates that arrived during animation wait in pendingVehicles and join the
                    // queue only once it has drained.
                    vehicleQueue.addAll(pendingVehicles);
                    pendingVehicles.clear();

                    if (vehicleQueue.size() == 0) {
                        handler.removeCallbacks(queueRunnable);
                        animating = false;
                        return;
                    } else {
                        updateDelay();
                    }
                }
                handler.post(queueRunnable);

            }
        };
        handler.post(queueRunnable);
    }

    public abstract void setupMap();

    /**
     * Persists the cluster and vehicle-number switches, then redraws the toolbar and requests the
     * map again; the traffic and satellite switches change the map directly and return early.
     */
    public class MapOptionsListener implements CompoundButton.OnCheckedChangeListener {


        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            switch (compoundButton.getId()) {
                case R.id.stch_cluster_view:
                    if (compoundButton.isChecked()) {
                        SessionPrefs.setClustering(true);
                    } else {
                        SessionPrefs.setClustering(false);
                    }
                    break;
                case R.id.stch_vehicle_no_view:
                    if (compoundButton.isChecked()) {
                        SessionPrefs.setVehicleNoEnabled(true);
                    } else {
                        SessionPrefs.setVehicleNoEnabled(false);
                    }
                    break;
                case R.id.stch_traffic_view:
                    // Traffic turns on only when the switch is checked and traffic is currently
                    // off; every other case turns it off.
                    if (compoundButton.isChecked() && !googleMap.isTrafficEnabled()) {
                        googleMap.setTrafficEnabled(true);
                    } else {
                        googleMap.setTrafficEnabled(false);
                    }
                    return;
                case R.id.stch_satellite_view:
                    toggleMapType(null);
                    return;

            }
            // Requesting the map again makes its ready callback run once more with the new
            // preferences.
            if (mapFragment != null) {
                setupToolbar();
                mapFragment.getMapAsync(AnimatedRouteActivity.this);

            }
        }


    }

    /**
     * Overspeed gets its own colour; every other status uses the normal route colour.
     */
    public void applyStatusColor(VehicleStatus vehicleStatus) {
        switch (vehicleStatus) {
            case OVERSPEED:
                polyline.setColor(getResources().getColor(R.color.route_overspeed));
                break;
            default:
                polyline.setColor(getResources().getColor(R.color.route_normal));
                break;
        }
    }

    public abstract void setupToolbar();

    @Override
    public void onVehicleUpdated() {
        // Lock-capable vehicles report their lock state to the subclass; others take the fallback
        // path.
        PermissionVisibilityHelper.applyPermissions(this, null, null);
        if (vehicleData.isLockEnable()) {
            onLockStatus(isLockedNow());
        } else {
            onRouteFallback();
        }

    }

    public void requestFirstLoad(){
        firstLoad = true;
    }

    public abstract void initViews();

    /**
     * First-load setup: picks the starting point, adds the optional line and the marker, and zooms
     * to level 16 there. It needs polylineOptions created beforehand, as onVehicleListChanged
     * does.
     */
    public void initRoute() {
        trackingEnabled = SessionPrefs.isLiveMapAddLine();

        VehicleStatus vehicleStatus = VehicleStatus.getByUiValue(vehicleData.getState());

        delay = 25000;

        // When resetStaleSpeed returns true, the vehicle starts at its reported position.
        // Otherwise a moving vehicle whose packet meta has a previous location starts there, so
        // the first segment runs from it; pLoc holds longitude at index 0 and latitude at index 1.
        if (resetStaleSpeed(vehicleData, vehicleStatus)) {
            previousLatLng = new LatLng(vehicleData.getLat(), vehicleData.getLng());
        } else if(vehicleData.getTerminalPacketMeta() != null && vehicleData.getTerminalPacketMeta().getpLoc() != null && vehicleStatus != VehicleStatus.UNREACHABLE && vehicleStatus != VehicleStatus.STOPPED && vehicleStatus != VehicleStatus.IDLE){
            previousLatLng = new LatLng(vehicleData.getTerminalPacketMeta().getpLoc()[1], vehicleData.getTerminalPacketMeta().getpLoc()[0]);
        }
        else{

            previousLatLng = new LatLng(vehicleData.getLat(), vehicleData.getLng());

        }

        animPoints = new ArrayList<>();

        if (trackingEnabled) {
            polylineOptions.add(previousLatLng);
            polyline = googleMap.addPolyline(polylineOptions);
        }

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(createVehicleIcon(vehicleData));
        markerOptions.position(previousLatLng);
        this.marker = googleMap.addMarker(markerOptions);

        onAnimationStart();

        // The queue loop starts only after the camera has arrived; if the camera move is
        // cancelled, nothing starts.
        googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(previousLatLng, 16), new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                VehicleStatus vehicleStatus = VehicleStatus.getByUiValue(vehicleData.getState());
                // Status is read again when the camera finishes; a resting vehicle stays put.
                if (vehicleStatus == VehicleStatus.UNREACHABLE||vehicleStatus == VehicleStatus.STOPPED || vehicleStatus == VehicleStatus.IDLE) {
                    onAnimationEnd();
                } else if (!animating) {
                    startQueueAnimation();
                }
            }

            @Override
            public void onCancel() {

            }
        });

        // Cleared at once, before the camera callback, so a delivery during the zoom takes the
        // queue path.
        firstLoad = false;
    }

    public abstract void onLockStatus(Boolean isLocked);

    @Override
    public void onShareConfirmed(long timeToLive, List<DriverData> drivers) {
        shareTrip(timeToLive, vehicleData.getVehicleNo(), drivers
                , vehicleData.getAddress(),vehicleData.getVehicleId(),vehicleData.getLat(),vehicleData.getLng());
    }

    @Override
    public void onVehicleListChanged() {

        // Each delivery gets fresh polyline options with the normal colour and route width; first
        // load builds the route, and later deliveries start the loop only if it is not already
        // running.
        polylineOptions = new PolylineOptions();
        polylineOptions.color(getResources().getColor(R.color.route_normal));
        polylineOptions.width(IntentExtras.ROUTE_WIDTH);

        if (firstLoad) {

            initRoute();

        } else if (!animating) {

            startQueueAnimation();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views and toolbar exist before the map is initialised, and the route starts only when a
        // vehicle id is set.
        super.onCreate(savedInstanceState);
        initViews();
        setupToolbar();
        initializeMap(savedInstanceState);
        refreshVehicleData();
        setupMap();
        if (!TextUtils.isEmpty(vehicleId)) {
            onRouteStart();
        }
    }

    @Override
    protected void onDestroy() {

        // Removes both runnables so no frame or queue step runs after destruction.
        firstLoad = false;
        handler.removeCallbacks(animationRunnable);
        handler.removeCallbacks(queueRunnable);
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        DebugLog.logInfo("onDestroy method execute");
        super.onDestroy();

    }

    @Override
    protected void onRestart() {
        // Returning to the screen rebuilds from a clean state: the queues are emptied and
        // firstLoad is set, so the next data redraws the marker and line.
        super.onRestart();
        if (!TextUtils.isEmpty(vehicleId)) {
            firstLoad = true;
            setupToolbar();
            vehicleQueue.clear();
            pendingVehicles.clear();
            progressLoader.hide();
            refreshVehicleData();
            DebugLog.logInfo("onRestart method execute");

        }

    }

    @Override
    protected void onStop() {
        // Stopping both runnables and clearing animating lets the next data delivery start a fresh
        // loop.
        super.onStop();
        handler.removeCallbacks(queueRunnable);
        handler.removeCallbacks(animationRunnable);
        animating = false;
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        DebugLog.logInfo("onStop method execute");
    }
    @Override
    public void showVehicle(VehicleData vehicleData) {

        // Unanimated path: each update moves the marker directly. On first load it also runs
        // onVehicleUpdated, adds a marker and a one-point line, and takes the previous point from
        // the packet's previous location when present, so the first update draws a step.
        this.vehicleData = vehicleData;
        polylineOptions = new PolylineOptions();
        polylineOptions.color(getResources().getColor(R.color.route_normal));

        polylineOptions.width(IntentExtras.ROUTE_WIDTH);
        currentLatLng = new LatLng(vehicleData.getLat(), vehicleData.getLng());
        if (firstLoad) {

            onVehicleUpdated();
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.icon(createVehicleIcon(this.vehicleData));
            markerOptions.position(currentLatLng);
            marker = googleMap.addMarker(markerOptions);
            polylineOptions.add(currentLatLng);

            polyline = googleMap.addPolyline(polylineOptions);
            firstLoad = false;
            if (vehicleData.getTerminalPacketMeta() != null && vehicleData.getTerminalPacketMeta().getpLoc() != null) {
                previousLatLng = new LatLng(vehicleData.getTerminalPacketMeta().getpLoc()[1], vehicleData.getTerminalPacketMeta().getpLoc()[0]);
            } else {
                previousLatLng = currentLatLng;
            }
            moveCameraToCurrent();
        }
        onAnimationStart();
        marker.setPosition(currentLatLng);
        // An unchanged position ends here; camera, line and previousLatLng stay as they are.
        if (isSameAsPrevious()) {
            return;
        }

        moveCameraToCurrent();

        if (SessionPrefs.isLiveMapAddLine()) {

            updateRoute(currentLatLng, vehicleData.getVehicleStatusEnum());

        }
        previousLatLng = currentLatLng;
    }

}
