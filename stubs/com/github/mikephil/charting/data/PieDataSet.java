// Stand-in for MPAndroidChart 3.1.0 PieDataSet (library not served): SpeedVsDistance uses only the
// DataSet setters (value text colour/size/typeface, setColors(List)).
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    public PieDataSet(List<PieEntry> values, String label) { super(values, label); }
}
