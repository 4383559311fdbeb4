// Stand-in for android-maps-utils' DefaultClusterRenderer (it needs a live GoogleMap; this one
// draws on the stand-in map). For each cluster of 2 or more items, one marker (no icon) at the
// cluster position goes into the manager's cluster-marker collection; otherwise one marker per
// item, with the item's title, filled by onBeforeClusterItemRendered (the app sets its icon
// there), goes into the manager's item collection. Every redraw removes the previous markers.
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DefaultClusterRenderer<T extends ClusterItem> implements ClusterRenderer<T> {
    private final ClusterManager<T> manager;
    private final Map<Marker, T> itemByMarker = new HashMap<>();
    private final Map<Marker, Cluster<T>> clusterByMarker = new HashMap<>();
    private ClusterManager.OnClusterClickListener<T> clusterClickListener;
    private ClusterManager.OnClusterItemClickListener<T> itemClickListener;

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        manager = clusterManager;
    }

    @Override
    public void onAdd() {
        manager.getMarkerCollection().setOnMarkerClickListener(m ->
                itemClickListener != null && itemByMarker.containsKey(m)
                        && itemClickListener.onClusterItemClick(itemByMarker.get(m)));
        manager.getClusterMarkerCollection().setOnMarkerClickListener(m ->
                clusterClickListener != null && clusterByMarker.containsKey(m)
                        && clusterClickListener.onClusterClick(clusterByMarker.get(m)));
    }

    @Override
    public void onRemove() {
        manager.getMarkerCollection().setOnMarkerClickListener(null);
        manager.getClusterMarkerCollection().setOnMarkerClickListener(null);
        clearMarkers();
    }

    @Override
    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        clearMarkers();
        for (Cluster<T> cluster : clusters) {
            if (cluster.getSize() > 1) {
                MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
                clusterByMarker.put(manager.getClusterMarkerCollection().addMarker(options), cluster);
                continue;
            }
            for (T item : cluster.getItems()) {
                MarkerOptions options = new MarkerOptions().position(item.getPosition());
                if (item.getTitle() != null) options.title(item.getTitle());
                onBeforeClusterItemRendered(item, options);
                itemByMarker.put(manager.getMarkerCollection().addMarker(options), item);
            }
        }
    }

    private void clearMarkers() {
        manager.getMarkerCollection().clear();
        manager.getClusterMarkerCollection().clear();
        itemByMarker.clear();
        clusterByMarker.clear();
    }

    @Override
    public void setOnClusterClickListener(ClusterManager.OnClusterClickListener<T> listener) {
        clusterClickListener = listener;
    }

    @Override
    public void setOnClusterItemClickListener(ClusterManager.OnClusterItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }
}
