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

import i.b.e.l.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.osmdroid.views.MapView;
import org.osmdroid.views.c.e_2;
import org.osmdroid.views.c.i_2;

public class HistoryLocationActivity extends BaseActivity implements HistoryFilterFragment.FilterListener, HistoryLocationCallback, RouteView {

    e_2 selectedMarker;
    VehicleCoordinate lastCoordinate;
    HistoryLocationBinding binding;
    org.osmdroid.views.a_2 mapController;
    HistoryFilterFragment filterView;
    HistoryLocationRequester historyRequester;
    private RouteRepository routeFetcher;


    String vehicleNumber;
    String vehicleType;
    String startDate;
    String endDate;
    String requestType;

    /**
     * Draws the route as one line, then direction arrows every 15 points, then start and stop
     * markers. The caller ensures the list is not empty. The get(0) and size/2 lookups below would
     * throw on an empty list.
     */
    private void drawRoute(ArrayList<VehicleCoordinate> coordinates) {
        mapController.k(12);
        List<i.b.f.d_2> points = new ArrayList<>();
        i_2 road = new i_2();

        // Extract latlon
        for (VehicleCoordinate coordinate : coordinates) {
            i.b.f.d_2 point = new i.b.f.d_2(coordinate.getLatitude(), coordinate.getLongitude());
            points.add(point);
        }
        road.J(points);

        // Center map
        i.b.f.d_2 startPoint = points.get(points.size() / 2);
        mapController.c(startPoint);

        // Set color
        road.I(getResources().getColor(R.color.route_normal));
        road.K(7);

        // Add to map
        binding.mapView.getOverlayManager().add(road);

        // Add route direction arrow
        if (coordinates.size() > 1) {
            VehicleCoordinate lastLatLon = null;

            int index = 0;
            for (VehicleCoordinate ll : coordinates) {
                // The first fix has no predecessor, so it borrows the heading toward the second
                // fix. Later fixes take the heading from the previous fix to this one.
                Double bearing = index == 0
                        ? computeBearing(coordinates.get(1), ll)
                        : computeBearing(ll, lastLatLon);
                // computeBearing returns 180..540, so the modulo folds it into 0..360. For
                // example, 450 becomes 90.
                Double _bearing = (bearing) % 360;
                // A result of exactly 0 usually means two identical fixes. The previous fix's
                // heading is kept so the arrow does not snap to north.
                int bearingDegree = _bearing == 0.0 && lastLatLon != null
                        ? (lastLatLon.getDirectionDegree())
                        : (_bearing.intValue());
                ll.setDirectionDegree(bearingDegree);

                // Add arrow marker
                if (index == 15) {
                    addMarker(new i.b.f.d_2(ll.getLatitude(), ll.getLongitude()), 3, ll);
                    index = 0;
                }
                index++;
                lastLatLon = ll;
            }
        }

        // Add start point and stop point
        addMarker(points.get(0), 1, coordinates.get(0));
        addMarker(points.get(points.size() - 1), 2, coordinates.get(coordinates.size() - 1));

        binding.mapView.invalidate();
    }

    /**
     * In "locate" mode with a start date, the lookup runs immediately. The early return then skips
     * the two listener registrations at the end of this method. Other request types load a route
     * for "start-end" taken from the intent.
     */
    private void setupMap() {
        Context context = getApplicationContext();
        i.b.b.a_2.a().v(context, PreferenceManager.getDefaultSharedPreferences(context));
        binding.mapView.setTileSource(f_2.a);
        binding.mapView.setBuiltInZoomControls(true);
        binding.mapView.setMultiTouchControls(true);
        mapController = (org.osmdroid.views.a_2) binding.mapView.getController();
        mapController.k(15);

        // requestType comes straight from the intent. A missing extra throws here.
        if (requestType.equalsIgnoreCase("locate")) {
            binding.toolbar.setTitle(getResources().getString(R.string.locate));
            if (startDate != null) {
                this.onComplete(startDate);
                return;
            } else {
                filterView = HistoryFilterFragment.newInstance(vehicleNumber);
                filterView.N1(k1(), "location filter view");
            }
        } else {
            startDate = getIntent().getStringExtra(IntentExtras.START_DATE);
            endDate = getIntent().getStringExtra(IntentExtras.END_DATE);
            fetchRoute(startDate + "-" + endDate);
        }

        i.b.c.a_2 receiver = new i.b.c.a_2() {
            @Override
            public boolean a(i.b.f.d_2 p) {
                return false;
            }

            @Override
            public boolean b(i.b.f.d_2 p) {
                org.osmdroid.views.c.k.b_2.b(binding.mapView);
                return false;
            }
        };

        binding.mapView.n(new i.b.c.b_2() {
            @Override
            public boolean a(i.b.c.c_2 event) {
                // Closes an open info window of the selected marker and consumes the event.
                if (selectedMarker != null && selectedMarker.u() != null && selectedMarker.u().g()) {
                    selectedMarker.u().a();
                    selectedMarker.P();
                }
                return true;
            }

            @Override
            public boolean b(i.b.c.d_2 event) {
                return false;
            }
        });
        binding.mapView.getOverlays().add(new org.osmdroid.views.c.d_2(receiver));

    }

    private void setupToolbar() {
        B1(binding.toolbar);
        v1().w(getString(R.string.locate));
        v1().r(true);
        binding.toolbar.setNavigationIcon(R.drawable.back_action);

        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * type selects the icon: 0 is the vehicle status icon, 1 is start, 2 is stop, 3 is a direction
     * arrow rotated to the fix's stored degree. Any other value leaves res as 0.
     */
    public void addMarker(i.b.f.d_2 latLon, int type, VehicleCoordinate ll) {
        e_2 marker = new e_2(binding.mapView);
        marker.N(latLon);
        marker.J(0.5f, 1);

        int res = 0;
        switch (type) {
            case 0:
                res = VehicleIcons.getMarkerIcon(VehicleStatus.getByUiValue(ll.getStatus()), VehicleType.getBytype(vehicleType));
                break;
            case 1:
                res = R.drawable.play_start;
                break;

            case 2:
                res = R.drawable.play_stop;
                break;
            case 3:
                res = R.drawable.route_arrow;
                marker.O(ll.getDirectionDegree());
                break;
        }
        // The coordinate is attached to the marker so the click handler can read it back.
        marker.C(ll);
        marker.K(getResources().getDrawable(res));

        marker.M(new e_2.a_2() {
            @Override
            public boolean a(e_2 marker, MapView mapView) {

                org.osmdroid.views.c.k.b_2 bInfoWin = new org.osmdroid.views.c.k.c_2(R.layout.history_location_info_window, binding.mapView) {
                    @Override
                    public void j(Object item) {

                    }

                    @Override
                    public void h() {

                    }
                };
                DebugLog.logInfo("Openmap marker clicked.........");
                // This local ll shadows the parameter and is read from the clicked marker itself.
                VehicleCoordinate ll = (VehicleCoordinate) marker.v();
                View infoViewUi = bInfoWin.f();

                TextView lblVehicleNo = (TextView) infoViewUi.findViewById(R.id.tv_info_vehicle_no);
                TextView lblAddress = (TextView) infoViewUi.findViewById(R.id.tv_info_address);
                TextView lblSpeed = (TextView) infoViewUi.findViewById(R.id.tv_info_speed);
                TextView lblDistance = (TextView) infoViewUi.findViewById(R.id.tv_info_distance);
                TextView lblDuration = (TextView) infoViewUi.findViewById(R.id.tv_info_duration);
                TextView lblGpsTime = (TextView) infoViewUi.findViewById(R.id.tv_info_time);

                lblVehicleNo.setText(vehicleNumber);
                lblAddress.setText(ll.getAddress());
                lblSpeed.setText(ll.getSpeed() + " kmph");
                // Shows two decimals, for example 3.456 becomes "3.46 km".
                lblDistance.setText(String.format("%.2f", ll.getDistance()) + " km");
                lblDuration.setText(ll.getDuration() + "");
                lblGpsTime.setText(ll.getAdded());

                marker.B(bInfoWin);
                // Only one info window stays open: the previously selected one is closed before
                // this one is shown.
                if (selectedMarker != null && selectedMarker.u() != null && selectedMarker.u().g()) {
                    selectedMarker.u().a();
                }
                selectedMarker = marker;
                marker.P();
                return true;
            }
        });

        binding.mapView.getOverlays().add(marker);
        binding.mapView.invalidate();
    }

    /**
     * Returns the heading from B to A in degrees clockwise from north, offset by +360 so it is
     * never negative. For example, A due east of B gives atan2(dx, 0) = 90, returned as 450. The
     * deltas are raw degrees, with no correction for latitude.
     */
    public double computeBearing(VehicleCoordinate pointA, VehicleCoordinate pointB) {
        double deltaX = pointA.getLongitude() - pointB.getLongitude();
        double deltaY = pointA.getLatitude() - pointB.getLatitude();

        return Math.atan2(deltaX, deltaY) * 180 / Math.PI + 360;
    }

    /**
     * Shows the progress indicator; onLocationResponse hides it.
     */
    void requestHistory(HistoryLocationRequestData request) {
        permissionHelper.show();
        historyRequester.request(request);
    }

    /**
     * Shows the progress indicator; onRouteLoaded hides it on both success and error.
     */
    void fetchRoute(String date) {
        permissionHelper.show();

        AnalyticsEvents.logHistoryQuery(date, vehicleNumber);
        this.routeFetcher.loadRoute(date, vehicleNumber);
    }

    @Override
    public void onLocationResponse(ApiResponseModel model, ApiErrorException error) {

        permissionHelper.hide();
        // On success, data holds a single VehicleCoordinate, shown with the vehicle's status icon.
        if (error == null) {
            lastCoordinate = (VehicleCoordinate) model.data;
            mapController.k(18);
            addMarker(new i.b.f.d_2(lastCoordinate.getLatitude(), lastCoordinate.getLongitude()), 0, lastCoordinate);
            mapController.c(new i.b.f.d_2(lastCoordinate.getLatitude(), lastCoordinate.getLongitude()));
        } else {
            handleError(error);
        }
    }

    @Override
    public void onComplete(String date) {
        // The session stores a JSON object mapping vehicle number to ouid. An unknown vehicle
        // number sends a null ouid.
        String jsonData = SessionPrefs.getVehicleOuidJson();
        Map<String, String> map = new c.d.d.f_2().j(jsonData, new c.d.d.y.a_2<Map<String, String>>() {
        }.e());
        HistoryLocationRequestData data = new HistoryLocationRequestData();
        data.setDate(date);
        data.setOuid(map.get(vehicleNumber));
        requestHistory(data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HistoryLocationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());

        historyRequester = new HistoryLocationRequester(this);
        routeFetcher = new RouteRepository(this);
        // Every extra may be null; only requestType is dereferenced without a check.
        vehicleNumber = getIntent().getStringExtra(IntentExtras.VEHICLE_NUMBER);
        vehicleType = getIntent().getStringExtra(IntentExtras.VEHICLE_TYPE);
        startDate = getIntent().getStringExtra(IntentExtras.START_DATE);
        requestType = getIntent().getStringExtra(IntentExtras.REQUEST_TYPE);

        // The toolbar must exist before setupMap retitles it.
        setupToolbar();
        setupMap();
    }

    @Override
    public void onRouteLoaded(ApiResponseModel response, ApiErrorException error) {
        permissionHelper.hide();
        if (error == null) {


            // "point" mode shows only the most recent fix of the route. Any other mode draws the
            // whole route.
            if (requestType.equals("point")) {
                binding.toolbar.setTitle(getResources().getString(R.string.locate));
                if (response.getCoordinates() != null && response.getCoordinates().size() != 0) {
                    lastCoordinate = response.getCoordinates().get(response.getCoordinates().size() - 1);
                    addMarker(new i.b.f.d_2(lastCoordinate.getLatitude(), lastCoordinate.getLongitude()), 0, lastCoordinate);
                    mapController.c(new i.b.f.d_2(lastCoordinate.getLatitude(), lastCoordinate.getLongitude()));
                } else {
                    Toast.makeText(this, getResources().getString(R.string.No_data_found), Toast.LENGTH_SHORT).show();
                }

            } else {
                if (response.getCoordinates() == null || response.getCoordinates().size() == 0) {
                    Toast.makeText(this, getResources().getString(R.string.No_data_found), Toast.LENGTH_SHORT).show();
                } else {
                    binding.toolbar.setTitle("Route");
                    drawRoute(response.getCoordinates());
                }

            }

        } else {
            handleError(error);
        }
    }

}
