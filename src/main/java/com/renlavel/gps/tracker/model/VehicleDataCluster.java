/*
 * Cluster renderer that draws each unclustered VehicleData marker with the icon stored on that
 * vehicle, so setIcon must be called on a vehicle before it is rendered for its own image to
 * appear.
 */
package com.renlavel.gps.tracker.model;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

public class VehicleDataCluster extends DefaultClusterRenderer<VehicleData> {
    public VehicleDataCluster(Context context, GoogleMap googleMap, ClusterManager<VehicleData> clusterManager) {
        super(context, googleMap, clusterManager);
    }

    @Override
    protected void onBeforeClusterItemRendered(VehicleData vehicleData, MarkerOptions markerOptions) {
        markerOptions.icon(vehicleData.getIcon());
    }
}
