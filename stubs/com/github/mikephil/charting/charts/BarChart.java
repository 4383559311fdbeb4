// Stand-in for MPAndroidChart 3.1.0 BarChart (library not served): base of HorizontalBarChart,
// holding the bar settings the km-summary screens call (setDrawBarShadow, setFitBars).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean drawBarShadow, fitBars;

    public BarChart(Context context) { super(context); }

    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public BarChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setDrawBarShadow(boolean enabled) { drawBarShadow = enabled; }

    public void setFitBars(boolean enabled) { fitBars = enabled; }
}
