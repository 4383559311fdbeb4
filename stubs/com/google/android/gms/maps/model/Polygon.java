// Stand-in for Play services maps' Polygon: keeps its options' points; getPoints() returns a copy.
// The constructor is stand-in only.
// Why: the maps SDK needs the Play services runtime and a renderer, so none of it runs on the JVM.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {
    private final List<Polygon> owner;
    private final List<LatLng> points;

    /** Used by the stand-in GoogleMap.addPolygon; owner is the map's polygon list. */
    public Polygon(List<Polygon> owner, PolygonOptions o) {
        this.owner = owner;
        points = new ArrayList<>(o.getPoints());
    }

    public List<LatLng> getPoints() { return new ArrayList<>(points); }

    public void remove() {
        owner.remove(this);
    }
}
