// Stand-in for MPAndroidChart 3.1.0 Entry (library not served here): one chart point; the app
// builds Entry(x, y) and reads getX() in its marker.
package com.github.mikephil.charting.data;

public class Entry {
    private final float x, y;

    public Entry(float x, float y) { this.x = x; this.y = y; }

    public float getX() { return x; }

    public float getY() { return y; }
}
