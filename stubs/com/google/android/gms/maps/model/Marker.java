// Stand-in for Play services maps' Marker: keeps the state of the MarkerOptions it was added
// with plus the setters the app calls. remove() takes it off its map. At most one info window is
// shown per map; showInfoWindow() asks the map's InfoWindowAdapter for its view
// (getInfoWindow, then getInfoContents), kept for tests in getInfoWindowView(). The constructor,
// getIcon(), getAnchorU/V(), isRemoved() and getInfoWindowView() are stand-in only.
// Why: the maps SDK needs the Play services runtime and a renderer, so none of it runs on the JVM.
package com.google.android.gms.maps.model;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;

import java.util.List;

public final class Marker {
    private final GoogleMap map;
    private final List<Marker> owner;
    private LatLng position;
    private BitmapDescriptor icon;
    private String title, snippet;
    private float rotation;
    private final float anchorU, anchorV;
    private Object tag;
    private boolean infoShown, removed;
    private View infoView;

    /** Used by the stand-in GoogleMap.addMarker; owner is the map's marker list. */
    public Marker(GoogleMap map, List<Marker> owner, MarkerOptions o) {
        this.map = map;
        this.owner = owner;
        position = o.getPosition();
        icon = o.getIcon();
        title = o.getTitle();
        snippet = o.getSnippet();
        rotation = o.getRotation();
        anchorU = o.getAnchorU();
        anchorV = o.getAnchorV();
    }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }
    public String getTitle() { return title; }
    public String getSnippet() { return snippet; }
    public float getRotation() { return rotation; }
    public void setRotation(float rotation) { this.rotation = rotation; }
    public void setIcon(BitmapDescriptor icon) { this.icon = icon; }
    public BitmapDescriptor getIcon() { return icon; }
    public float getAnchorU() { return anchorU; }
    public float getAnchorV() { return anchorV; }
    public boolean isRemoved() { return removed; }
    public View getInfoWindowView() { return infoView; }

    public void showInfoWindow() {
        if (removed) return;
        for (Marker m : owner) m.hideInfoWindow();
        infoShown = true;
        GoogleMap.InfoWindowAdapter adapter = map.getInfoWindowAdapter();
        if (adapter != null) {
            infoView = adapter.getInfoWindow(this);
            if (infoView == null) infoView = adapter.getInfoContents(this);
        }
    }

    public void hideInfoWindow() {
        infoShown = false;
        infoView = null;
    }

    public boolean isInfoWindowShown() { return infoShown; }

    public void remove() {
        hideInfoWindow();
        removed = true;
        owner.remove(this);
    }
}
