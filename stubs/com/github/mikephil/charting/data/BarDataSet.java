// Stand-in for MPAndroidChart 3.1.0 BarDataSet (library not served): the km-summary screens call
// setColors(int...) (in DataSet) and setHighLightAlpha(int).
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    private int highLightAlpha = 120;

    public BarDataSet(List<BarEntry> values, String label) { super(values, label); }

    public void setHighLightAlpha(int alpha) { highLightAlpha = alpha; }
}
