/*
 * Supplies the contents of route marker info windows from one inflated layout that is rebound for
 * each marker. getInfoWindow returns null, so the map keeps its default frame and calls
 * getInfoContents, which fills speed, distance, duration, time and address from the marker's tag.
 */
package com.renlavel.gps.tracker.map;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.RouteInfoBinding;
import com.renlavel.gps.tracker.model.VehicleCoordinate;
import com.renlavel.gps.tracker.util.DateUtils;

/**
 *Inflate the map marker template layout.
 */

public class MarkerInfoAdapter implements GoogleMap.InfoWindowAdapter {

    private final View markerView;
    private Activity activity;
    RouteInfoBinding markerBinding;

    /**
     * Inflates once; every marker shares this view and binding.
     */
    MarkerInfoAdapter(Activity activity) {
        markerView = activity.getLayoutInflater().inflate(R.layout.route_marker_window, null);
        this.activity = activity;
        markerBinding = RouteInfoBinding.bind(markerView);
    }

    private void bindMarker(Marker marker) {
        // Every marker that uses this adapter must carry a VehicleCoordinate tag, or the cast
        // fails.
        VehicleCoordinate vehicleCoordinate = (VehicleCoordinate) marker.getTag();
        markerBinding.speedText.setText(vehicleCoordinate.getSpeed() + " " + activity.getResources().getText(R.string.km_per_hour));
        markerBinding.distanceText.setText(DateUtils.formatMetersAsKm(vehicleCoordinate.getTotalDistance()) + " " + activity.getResources().getText(R.string.vehicle_km));
        markerBinding.durationText.setText(DateUtils.formatTimeWithSeconds(vehicleCoordinate.getTotalDuration()));
        markerBinding.timeText.setText(vehicleCoordinate.getAdded());
        // An empty address shows "Not found".
        markerBinding.addressText.setText(TextUtils.isEmpty(vehicleCoordinate.getAddress()) ? "Not found" : vehicleCoordinate.getAddress());
    }

    @Override
    public View getInfoContents(Marker marker) {
        bindMarker(marker);
        return markerBinding.getRoot();
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }
}
