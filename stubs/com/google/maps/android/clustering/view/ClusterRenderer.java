// Stand-in for android-maps-utils' ClusterRenderer: what the stand-in ClusterManager needs from
// a renderer (ClusterManager.setRenderer takes one). onAdd/onRemove bracket its time as the
// manager's renderer; onClustersChanged redraws the map for a new clustering.
// Why: maps-utils' clustering needs a live GoogleMap, so it is stood in with the maps SDK.
package com.google.maps.android.clustering.view;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.Set;

public interface ClusterRenderer<T extends ClusterItem> {
    void onClustersChanged(Set<? extends Cluster<T>> clusters);
    void setOnClusterClickListener(ClusterManager.OnClusterClickListener<T> listener);
    void setOnClusterItemClickListener(ClusterManager.OnClusterItemClickListener<T> listener);
    void onAdd();
    void onRemove();
}
