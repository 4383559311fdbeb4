// Stand-in for MPAndroidChart 3.1.0 PieData (library not served): new PieData(pieDataSet).
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet set) { super(set); }
}
