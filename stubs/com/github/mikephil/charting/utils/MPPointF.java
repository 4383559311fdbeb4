// Stand-in for MPAndroidChart 3.1.0 MPPointF (library not served): the marker offset
// (new MPPointF(x, y) in FuelMarkerView.getOffset).
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x, y;

    public MPPointF(float x, float y) { this.x = x; this.y = y; }
}
