// Stand-in for android-maps-utils' ClusterItem: what the app's VehicleData / VehicleDataMap
// implement so the stand-in ClusterManager can place them.
// Why: maps-utils' clustering needs a live GoogleMap, so it is stood in with the maps SDK.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();
    String getTitle();
    String getSnippet();
}
