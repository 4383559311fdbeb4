/*
 * Shows a vehicle's history on an osmdroid map, either as one located position or as a drawn
 * route. onCreate reads the vehicle number, type, start date and request type from the intent,
 * then setupMap picks a path. For "locate" with a start date it calls onComplete, which sends the
 * request through HistoryLocationRequester, and the answer arrives in onLocationResponse. For
 * "locate" without a date it opens HistoryFilterFragment, whose listener method is onComplete. Any
 * other type reads start and end dates and calls fetchRoute, whose result is handled in
 * onRouteLoaded. Each request shows progressLoader, each response hides it, and selectedMarker is
 * shared so that clicking a marker closes the previously opened info window.
 */
package com.renlavel.gps.tracker.historyLocation;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.HistoryLocationBinding;
import com.renlavel.gps.tracker.enums.VehicleStatus;
import com.renlavel.gps.tracker.enums.VehicleType;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.HistoryLocationRequestData;
import com.renlavel.gps.tracker.model.VehicleCoordinate;
import com.renlavel.gps.tracker.route.RouteRepository;
import com.renlavel.gps.tracker.route.RouteView;
import com.renlavel.gps.tracker.util.AnalyticsEvents;
import com.renlavel.gps.tracker.util.DebugLog;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.renlavel.gps.tracker.util.SessionPrefs;
import com.renlavel.gps.tracker.vehicleList.VehicleIcons;
import com.renlavel.gps.tracker.view.HistoryFilterFragment;

import org.osmdroid.tileprovider.tilesource.TileSourceFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polyline;

public class HistoryLocationActivity extends BaseActivity implements HistoryFilterFragment.FilterListener, HistoryLocationCallback, RouteView {

    /**
     * Marker whose info window was last opened by a click; the scroll listener reopens its window
     * and the next marker click closes it.
     */
    Marker selectedMarker;
    /**
     * Set by onLocationResponse or by the "point" branch of onRouteLoaded to the coordinate shown
     * with the live vehicle icon.
     */
    VehicleCoordinate lastCoordinate;
    HistoryLocationBinding binding;
    org.osmdroid.views.MapController mapController;
    HistoryFilterFragment filterView;
    HistoryLocationRequester historyRequester;
    private RouteRepository routeFetcher;


    String vehicleNumber;
    String vehicleType;
    String startDate;
    String endDate;
    /**
     * "locate" (any case) selects the single-position flow in setupMap; "point" (exact case) makes
     * onRouteLoaded mark only the last coordinate; other values draw the full route.
     */
    String requestType;

    /**
     * Draws a 7-pixel polyline through all coordinates, centers on the middle point, stores a
     * direction on each coordinate, drops an arrow every 15th coordinate and finally adds start
     * and stop markers. It indexes the list without checks, so it needs at least one coordinate,
     * which onRouteLoaded ensures.
     */
    private void drawRoute(ArrayList<VehicleCoordinate> coordinates) {
        mapController.setZoom(12);
        List<org.osmdroid.util.GeoPoint> points = new ArrayList<>();
        Polyline routeLine = new Polyline();

        // Extract latlon
        for (VehicleCoordinate coordinate : coordinates) {
            org.osmdroid.util.GeoPoint point = new org.osmdroid.util.GeoPoint(coordinate.getLatitude(), coordinate.getLongitude());
            points.add(point);
        }
        routeLine.setPoints(points);

        // Center map
        org.osmdroid.util.GeoPoint startPoint = points.get(points.size() / 2);
        mapController.setCenter(startPoint);

        // Set color
        routeLine.setColor(getResources().getColor(R.color.route_normal));
        routeLine.setWidth(7);

        // Add to map
        binding.openMap.getOverlayManager().add(routeLine);

        // Add route direction arrow
        if (coordinates.size() > 1) {
            VehicleCoordinate previousCoordinate = null;

            int index = 0;
            for (VehicleCoordinate coordinate : coordinates) {
                // The first coordinate has no predecessor, so its bearing is taken toward the
                // second point; every later one uses the step from the previous point.
                // computeBearing(a, b) measures the direction from b to a.
                Double bearing = index == 0
                        ? computeBearing(coordinates.get(1), coordinate)
                        : computeBearing(coordinate, previousCoordinate);
                // computeBearing returns 180 to 540, and the modulo folds it into 0 to 359: -90
                // plus 360 gives 270, which stays 270; 90 plus 360 gives 450, which becomes 90.
                Double normalizedBearing = (bearing) % 360;
                // A result of 0 includes two identical consecutive positions, where atan2(0, 0) is
                // 0. In that case the previous coordinate's degree is reused so the arrow keeps
                // its heading. The first coordinate has no predecessor and keeps 0.
                int bearingDegree = normalizedBearing == 0.0 && previousCoordinate != null
                        ? (previousCoordinate.getDirectionDegree())
                        : (normalizedBearing.intValue());
                // Stored on the coordinate because addMarker type 3 reads it to rotate the arrow
                // icon.
                coordinate.setDirectionDegree(bearingDegree);

                // Add arrow marker
                if (index == 15) {
                    addMarker(new org.osmdroid.util.GeoPoint(coordinate.getLatitude(), coordinate.getLongitude()), 3, coordinate);
                    index = 0;
                }
                index++;
                previousCoordinate = coordinate;
            }
        }

        // Add start point and stop point
        addMarker(points.get(0), 1, coordinates.get(0));
        addMarker(points.get(points.size() - 1), 2, coordinates.get(coordinates.size() - 1));

        binding.openMap.invalidate();
    }

    private void setupMap() {
        Context context = getApplicationContext();
        // The osmdroid configuration is loaded from the default shared preferences before the tile
        // source is set.
        org.osmdroid.config.Configuration.getInstance().load(context, PreferenceManager.getDefaultSharedPreferences(context));
        binding.openMap.setTileSource(TileSourceFactory.MAPNIK);
        binding.openMap.setBuiltInZoomControls(true);
        binding.openMap.setMultiTouchControls(true);
        mapController = (org.osmdroid.views.MapController) binding.openMap.getController();
        mapController.setZoom(15);

        if (requestType.equalsIgnoreCase("locate")) {
            binding.myToolbar.setTitle(getResources().getString(R.string.locate));
            if (startDate != null) {
                // Returning here skips the map listener and tap overlay registration below for
                // this path.
                this.onComplete(startDate);
                return;
            } else {
                filterView = HistoryFilterFragment.newInstance(vehicleNumber);
                filterView.show(getSupportFragmentManager(), "location filter view");
            }
        } else {
            startDate = getIntent().getStringExtra(IntentExtras.START_DATE);
            endDate = getIntent().getStringExtra(IntentExtras.END_DATE);
            // The route key is the start and end extras joined by a hyphen, for example "A" and
            // "B" give "A-B".
            fetchRoute(startDate + "-" + endDate);
        }

        org.osmdroid.events.MapEventsReceiver receiver = new org.osmdroid.events.MapEventsReceiver() {
            @Override
            public boolean longPressHelper(org.osmdroid.util.GeoPoint p) {
                return false;
            }

            @Override
            public boolean singleTapConfirmedHelper(org.osmdroid.util.GeoPoint p) {
                // A single tap on the map closes every open info window. Returning false leaves
                // the tap unconsumed.
                org.osmdroid.views.overlay.infowindow.InfoWindow.closeAllInfoWindowsOn(binding.openMap);
                return false;
            }
        };

        binding.openMap.addMapListener(new org.osmdroid.events.MapListener() {
            @Override
            public boolean onScroll(org.osmdroid.events.ScrollEvent event) {
                // On scroll, the selected marker's open window is closed and shown again so it is
                // laid out at the marker's new screen position.
                if (selectedMarker != null && selectedMarker.getInfoWindow() != null && selectedMarker.getInfoWindow().isOpen()) {
                    selectedMarker.getInfoWindow().close();
                    selectedMarker.showInfoWindow();
                }
                return true;
            }

            @Override
            public boolean onZoom(org.osmdroid.events.ZoomEvent event) {
                return false;
            }
        });
        // MapEventsOverlay is what delivers map taps to the receiver above.
        binding.openMap.getOverlays().add(new org.osmdroid.views.overlay.MapEventsOverlay(receiver));

    }

    private void setupToolbar() {
        setSupportActionBar(binding.myToolbar);
        getSupportActionBar().setTitle(getString(R.string.locate));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.myToolbar.setNavigationIcon(R.drawable.back_action);

        binding.myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * type selects the icon: 0 is the live vehicle icon from the coordinate's status and the
     * activity's vehicleType, 1 is start, 2 is stop, and 3 is an arrow rotated by the coordinate's
     * stored direction. The anchor puts the icon's bottom center on the position.
     */
    public void addMarker(org.osmdroid.util.GeoPoint latLon, int type, VehicleCoordinate coordinate) {
        Marker marker = new Marker(binding.openMap);
        marker.setPosition(latLon);
        marker.setAnchor(0.5f, 1);

        int res = 0;
        switch (type) {
            case 0:
                res = VehicleIcons.getLiveVehicleIcon(VehicleStatus.getByUiValue(coordinate.getStatus()), VehicleType.getBytype(vehicleType));
                break;
            case 1:
                res = R.drawable.play_start;
                break;

            case 2:
                res = R.drawable.play_stop;
                break;
            case 3:
                res = R.drawable.route_arrow;
                marker.setRotation(coordinate.getDirectionDegree());
                break;
        }
        // The coordinate travels with the marker so the click listener can read it back.
        marker.setRelatedObject(coordinate);
        marker.setIcon(getResources().getDrawable(res));

        marker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker, MapView mapView) {

                // A new info window is built from the layout on every click, so its labels always
                // show the clicked marker's data.
                org.osmdroid.views.overlay.infowindow.InfoWindow infoWindow = new org.osmdroid.views.overlay.infowindow.MarkerInfoWindow(R.layout.history_location_info_window, binding.openMap) {
                    @Override
                    public void onOpen(Object item) {

                    }

                    @Override
                    public void onClose() {

                    }
                };
                DebugLog.logInfo("Openmap marker clicked.........");
                // This local coordinate shadows the parameter and is read from the clicked marker
                // itself.
                VehicleCoordinate coordinate = (VehicleCoordinate) marker.getRelatedObject();
                View infoViewUi = infoWindow.getView();

                TextView lblVehicleNo = infoViewUi.findViewById(R.id.tv_info_vehicle_no);
                TextView lblAddress = infoViewUi.findViewById(R.id.tv_info_address);
                TextView lblSpeed = infoViewUi.findViewById(R.id.tv_info_speed);
                TextView lblDistance = infoViewUi.findViewById(R.id.tv_info_distance);
                TextView lblDuration = infoViewUi.findViewById(R.id.tv_info_duration);
                TextView lblGpsTime = infoViewUi.findViewById(R.id.tv_info_time);

                lblVehicleNo.setText(vehicleNumber);
                lblAddress.setText(coordinate.getAddress());
                lblSpeed.setText(coordinate.getSpeed() + " kmph");
                // Distance is shown with two decimals, so 3.456 becomes "3.46 km".
                lblDistance.setText(String.format("%.2f", coordinate.getDistance()) + " km");
                lblDuration.setText(coordinate.getDuration() + "");
                lblGpsTime.setText(coordinate.getAdded());

                marker.setInfoWindow(infoWindow);
                // The previous marker's window is closed before this one opens, so clicks move a
                // single open window between markers.
                if (selectedMarker != null && selectedMarker.getInfoWindow() != null && selectedMarker.getInfoWindow().isOpen()) {
                    selectedMarker.getInfoWindow().close();
                }
                selectedMarker = marker;
                marker.showInfoWindow();
                return true;
            }
        });

        binding.openMap.getOverlays().add(marker);
        binding.openMap.invalidate();
    }

    /**
     * Gives the heading in degrees of the step from pointB to pointA, measured from north toward
     * east, by treating longitude and latitude differences as flat x and y. A point due east gives
     * atan2 of 90 degrees plus 360, which is 450. Adding 360 keeps results non-negative, and
     * callers reduce them modulo 360.
     */
    public double computeBearing(VehicleCoordinate pointA, VehicleCoordinate pointB) {
        double deltaX = pointA.getLongitude() - pointB.getLongitude();
        double deltaY = pointA.getLatitude() - pointB.getLatitude();

        return Math.atan2(deltaX, deltaY) * 180 / Math.PI + 360;
    }

    void requestHistory(HistoryLocationRequestData request) {
        progressLoader.showInActivity();
        historyRequester.request(request);
    }

    void fetchRoute(String date) {
        progressLoader.showInActivity();

        AnalyticsEvents.logHistoryQuery(date, vehicleNumber);
        // Results come back through onRouteLoaded, the RouteView method, which hides the loader.
        this.routeFetcher.fetchRoute(date, vehicleNumber);
    }

    @Override
    public void onLocationResponse(ApiResponseModel model, ApiErrorException error) {

        progressLoader.hide();
        if (error == null) {
            // The response's data is cast to a single VehicleCoordinate, shown at zoom 18 with the
            // live vehicle icon and centered.
            lastCoordinate = (VehicleCoordinate) model.data;
            mapController.setZoom(18);
            addMarker(new org.osmdroid.util.GeoPoint(lastCoordinate.getLatitude(), lastCoordinate.getLongitude()), 0, lastCoordinate);
            mapController.setCenter(new org.osmdroid.util.GeoPoint(lastCoordinate.getLatitude(), lastCoordinate.getLongitude()));
        } else {
            handleError(error);
        }
    }

    @Override
    public void onComplete(String date) {
        // The session value is a JSON object mapping vehicle numbers to ouids. For example,
        // {"ABC":"7"} with vehicleNumber "ABC" gives ouid "7", and an absent number gives a null
        // ouid.
        String jsonData = SessionPrefs.getKeyAndOuid();
        Map<String, String> map = new com.google.gson.Gson().fromJson(jsonData, new com.google.gson.reflect.TypeToken<Map<String, String>>() {
        }.getType());
        HistoryLocationRequestData data = new HistoryLocationRequestData();
        data.setDate(date);
        data.setOuid(map.get(vehicleNumber));
        requestHistory(data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HistoryLocationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The requester, fetcher and intent fields are set before setupMap, because setupMap can
        // start a request immediately and reads requestType and startDate.
        historyRequester = new HistoryLocationRequester(this);
        routeFetcher = new RouteRepository(this);
        vehicleNumber = getIntent().getStringExtra(IntentExtras.VEHICLE_NUMBER);
        vehicleType = getIntent().getStringExtra(IntentExtras.VEHICLE_TYPE);
        startDate = getIntent().getStringExtra(IntentExtras.START_DATE);
        requestType = getIntent().getStringExtra(IntentExtras.REQUEST_TYPE);

        setupToolbar();
        setupMap();
    }

    @Override
    public void onRouteLoaded(ApiResponseModel response, ApiErrorException error) {
        progressLoader.hide();
        if (error == null) {


            if (requestType.equals("point")) {
                binding.myToolbar.setTitle(getResources().getString(R.string.locate));
                // Both branches check for an empty or null list before indexing, which drawRoute
                // also relies on.
                if (response.getCoordinates() != null && response.getCoordinates().size() != 0) {
                    lastCoordinate = (VehicleCoordinate) response.getCoordinates().get(response.getCoordinates().size() - 1);
                    addMarker(new org.osmdroid.util.GeoPoint(lastCoordinate.getLatitude(), lastCoordinate.getLongitude()), 0, lastCoordinate);
                    mapController.setCenter(new org.osmdroid.util.GeoPoint(lastCoordinate.getLatitude(), lastCoordinate.getLongitude()));
                } else {
                    Toast.makeText(this, getResources().getString(R.string.No_data_found), Toast.LENGTH_SHORT).show();
                }

            } else {
                if (response.getCoordinates() == null || response.getCoordinates().size() == 0) {
                    Toast.makeText(this, getResources().getString(R.string.No_data_found), Toast.LENGTH_SHORT).show();
                } else {
                    binding.myToolbar.setTitle("Route");
                    drawRoute(response.getCoordinates());
                }

            }

        } else {
            handleError(error);
        }
    }

}
