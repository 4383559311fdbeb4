// Stand-in for MPAndroidChart 3.1.0 OnChartValueSelectedListener (library not served):
// implemented by BaseGroupSummaryActivity to open the tapped vehicle.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
