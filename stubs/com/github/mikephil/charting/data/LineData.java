// Stand-in for MPAndroidChart 3.1.0 LineData (library not served): new LineData(lineDataSet).
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet... sets) { super(sets); }
}
