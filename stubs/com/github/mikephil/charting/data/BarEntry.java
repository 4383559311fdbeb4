// Stand-in for MPAndroidChart 3.1.0 BarEntry (library not served): the app builds BarEntry(x, y).
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) { super(x, y); }
}
