// Stand-in for MPAndroidChart 3.1.0 LineDataSet (library not served): keeps the line-style
// settings BaseFuelReportActivity makes (circles, width, fill, highlight line).
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Stores the line-style settings without drawing anything; the line width starts at 1 and is not
 * clamped to 0–10 as in the library.
 */
public class LineDataSet extends DataSet<Entry> {
    private boolean drawCircles = true, drawFilled, drawHighlightIndicators = true;
    private float lineWidth = 1f, highlightLineWidth = 0.5f;
    private int fillColor, highLightColor;

    public LineDataSet(List<Entry> values, String label) { super(values, label); }

    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }

    public void setLineWidth(float width) { lineWidth = width; }

    public void setHighLightColor(int color) { highLightColor = color; }

    public void setHighlightLineWidth(float width) { highlightLineWidth = width; }

    public void setDrawHighlightIndicators(boolean enabled) { drawHighlightIndicators = enabled; }

    public void setDrawFilled(boolean filled) { drawFilled = filled; }

    public void setFillColor(int color) { fillColor = color; }
}
