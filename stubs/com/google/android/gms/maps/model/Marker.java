// Stand-in for Play services maps' Marker: keeps the state of the MarkerOptions it was added
// with plus the setters the app calls. remove() takes it off its map. At most one info window is
// shown per map; showInfoWindow() asks the map's InfoWindowAdapter for its view
// (getInfoWindow, then getInfoContents). The constructor and isRemoved() are stand-in only;
// getIcon() is a read-back for tests.
// Why: the maps SDK needs the Play services runtime and a renderer, so none of it runs on the JVM.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

import java.util.List;

public final class Marker {
    private final GoogleMap map;
    private final List<Marker> owner;
    private LatLng position;
    private BitmapDescriptor icon;
    private String title;
    private float rotation;
    private Object tag;
    private boolean infoShown, removed;

    /** Used by the stand-in GoogleMap.addMarker; owner is the map's marker list. */
    public Marker(GoogleMap map, List<Marker> owner, MarkerOptions o) {
        this.map = map;
        this.owner = owner;
        position = o.getPosition();
        icon = o.getIcon();
        title = o.getTitle();
        rotation = o.getRotation();
    }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }
    public String getTitle() { return title; }
    public void setRotation(float rotation) { this.rotation = rotation; }
    public void setIcon(BitmapDescriptor icon) { this.icon = icon; }
    public BitmapDescriptor getIcon() { return icon; }
    public boolean isRemoved() { return removed; }

    public void showInfoWindow() {
        if (removed) return;
        for (Marker m : owner) m.hideInfoWindow();
        infoShown = true;
        GoogleMap.InfoWindowAdapter adapter = map.getInfoWindowAdapter();
        if (adapter != null) {
            if (adapter.getInfoWindow(this) == null) adapter.getInfoContents(this);
        }
    }

    public void hideInfoWindow() {
        infoShown = false;
    }

    public boolean isInfoWindowShown() { return infoShown; }

    public void remove() {
        hideInfoWindow();
        removed = true;
        owner.remove(this);
    }
}
