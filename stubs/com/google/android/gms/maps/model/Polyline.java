// Stand-in for Play services maps' Polyline: keeps its options' state; getPoints() returns a
// copy (as the SDK does, so the app re-sets the list with setPoints). The constructor
// is stand-in only.
// Why: the maps SDK needs the Play services runtime and a renderer, so none of it runs on the JVM.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<Polyline> owner;
    private List<LatLng> points;
    private int color;
    private float width;

    /** Used by the stand-in GoogleMap.addPolyline; owner is the map's polyline list. */
    public Polyline(List<Polyline> owner, PolylineOptions o) {
        this.owner = owner;
        points = new ArrayList<>(o.getPoints());
        color = o.getColor();
        width = o.getWidth();
    }

    public List<LatLng> getPoints() { return new ArrayList<>(points); }
    public void setPoints(List<LatLng> points) { this.points = new ArrayList<>(points); }
    public void setColor(int color) { this.color = color; }
    public void setWidth(float width) { this.width = width; }

    public void remove() {
        owner.remove(this);
    }
}
