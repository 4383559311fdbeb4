// Stand-in for MPAndroidChart 3.1.0 PieChart (library not served): speed-vs-distance pie; keeps
// hole and centre-text settings (centre text readable for tests).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;

/**
 * Stores the hole, entry-label and centre-text settings but never draws them, unlike the library's
 * PieChart; only the centre text can be read back, with null kept as "".
 */
public class PieChart extends Chart<PieData> {
    private boolean drawHole = true, drawEntryLabels = true;
    private float holeRadius = 50f, centerTextSize;
    private int holeColor, centerTextColor;
    private CharSequence centerText = "";
    private Typeface centerTextTypeface;

    public PieChart(Context context) { super(context); }

    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public PieChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; }

    public void setHoleRadius(float percent) { holeRadius = percent; }

    public void setHoleColor(int color) { holeColor = color; }

    public void setDrawEntryLabels(boolean enabled) { drawEntryLabels = enabled; }

    public void setCenterText(CharSequence text) { centerText = text == null ? "" : text; }

    public CharSequence getCenterText() { return centerText; }

    public void setCenterTextColor(int color) { centerTextColor = color; }

    public void setCenterTextSize(float size) { centerTextSize = size; }

    public void setCenterTextTypeface(Typeface tf) { centerTextTypeface = tf; }
}
