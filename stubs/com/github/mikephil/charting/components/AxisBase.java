// Stand-in for MPAndroidChart 3.1.0 AxisBase (library not served): keeps the axis settings the
// fuel and km-summary charts make, including the label ValueFormatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private boolean drawLabels = true, drawAxisLine = true, drawGridLines = true;
    private float axisMinimum = Float.NaN, granularity = 1f;
    private ValueFormatter valueFormatter;

    public void setDrawLabels(boolean enabled) { drawLabels = enabled; }

    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }

    public void setAxisMinimum(float min) { axisMinimum = min; }

    public void setGranularity(float g) { granularity = g; }

    public void setValueFormatter(ValueFormatter f) { valueFormatter = f; }
}
