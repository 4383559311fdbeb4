// Stand-in for MPAndroidChart 3.1.0 BarData (library not served): new BarData(set), setBarWidth.
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {
    private float barWidth = 0.85f;

    public BarData(BarDataSet... sets) { super(sets); }

    public void setBarWidth(float width) { barWidth = width; }
}
