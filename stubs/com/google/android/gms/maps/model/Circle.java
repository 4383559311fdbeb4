// Stand-in for Play services maps' Circle: keeps its options' centre and radius; setRadius
// changes it. The constructor is stand-in only.
// Why: the maps SDK needs the Play services runtime and a renderer, so none of it runs on the JVM.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Circle {
    private final List<Circle> owner;
    private final LatLng center;
    private double radius;

    /** Used by the stand-in GoogleMap.addCircle; owner is the map's circle list. */
    public Circle(List<Circle> owner, CircleOptions o) {
        this.owner = owner;
        center = o.getCenter();
        radius = o.getRadius();
    }

    public LatLng getCenter() { return center; }
    public double getRadius() { return radius; }
    public void setRadius(double radius) { this.radius = radius; }

    public void remove() {
        owner.remove(this);
    }
}
