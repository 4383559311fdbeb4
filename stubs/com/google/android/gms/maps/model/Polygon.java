// Stand-in for Play services maps' Polygon: keeps its options' state; getPoints() returns a copy.
// Constructor and isRemoved() are stand-in only.
// Why: the maps SDK needs the Play services runtime and a renderer, so none of it runs on the JVM.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {
    private final List<Polygon> owner;
    private final List<LatLng> points;
    private final int fillColor, strokeColor;
    private final float strokeWidth;
    private final boolean geodesic;
    private boolean removed;

    /** Used by the stand-in GoogleMap.addPolygon; owner is the map's polygon list. */
    public Polygon(List<Polygon> owner, PolygonOptions o) {
        this.owner = owner;
        points = new ArrayList<>(o.getPoints());
        fillColor = o.getFillColor();
        strokeColor = o.getStrokeColor();
        strokeWidth = o.getStrokeWidth();
        geodesic = o.isGeodesic();
    }

    public List<LatLng> getPoints() { return new ArrayList<>(points); }
    public int getFillColor() { return fillColor; }
    public int getStrokeColor() { return strokeColor; }
    public float getStrokeWidth() { return strokeWidth; }
    public boolean isGeodesic() { return geodesic; }
    public boolean isRemoved() { return removed; }

    public void remove() {
        removed = true;
        owner.remove(this);
    }
}
