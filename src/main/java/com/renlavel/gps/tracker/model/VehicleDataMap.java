/*
 * Serves both as a cluster renderer and as a cluster item holding a position, a vehicle number and
 * an icon. As a renderer, it gives every single-item marker it draws the icon stored on this
 * object, not one taken from the item being drawn. As an item, getPosition unboxes lat and lng, so
 * both must be set first; title and snippet are null.
 */
package com.renlavel.gps.tracker.model;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

public class VehicleDataMap extends DefaultClusterRenderer implements ClusterItem {
    private BitmapDescriptor icon;
    Double lat;
    Double lng;
    String vehicleNo;

    /**
     * The ClusterManager is a raw type, so the renderer accepts items of any ClusterItem type.
     */
    public VehicleDataMap(Context context, GoogleMap googleMap, ClusterManager clusterManager) {
        super(context, googleMap, clusterManager);
    }

    public BitmapDescriptor getIcon() {
        return this.icon;
    }

    public Double getLat() {
        return this.lat;
    }

    public Double getLng() {
        return this.lng;
    }

    @Override
    public LatLng getPosition() {
        return new LatLng(getLat().doubleValue(), getLng().doubleValue());
    }

    @Override
    public String getSnippet() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    public String getVehicleNo() {
        return this.vehicleNo;
    }

    @Override
    protected void onBeforeClusterItemRendered(ClusterItem clusterItem, MarkerOptions markerOptions) {
        // The icon is read at render time, so a later setIcon affects only markers rendered after
        // the change.
        markerOptions.icon(this.icon);
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }
}
