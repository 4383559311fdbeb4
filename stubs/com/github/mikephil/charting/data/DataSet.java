// Stand-in for MPAndroidChart 3.1.0 DataSet/BaseDataSet (library not served): common base of the
// app's Line/Bar/Pie data sets. Keeps the entries, label, colours and the value-style setters the
// app calls (setColor, setColors, setHighlightEnabled, setValueText*).
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    private final List<T> values;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private boolean highlightEnabled = true;
    private int valueTextColor;
    private float valueTextSize;
    private Typeface valueTypeface;

    public DataSet(List<T> values, String label) {
        this.values = values == null ? new ArrayList<>() : values;
        this.label = label;
    }

    public List<T> getValues() { return values; }

    public int getEntryCount() { return values.size(); }

    public String getLabel() { return label; }

    public void setColor(int color) { colors.clear(); colors.add(color); }

    public void setColors(int... c) { colors.clear(); for (int v : c) colors.add(v); }

    public void setColors(List<Integer> c) { colors.clear(); colors.addAll(c); }

    public void setHighlightEnabled(boolean enabled) { highlightEnabled = enabled; }

    public void setValueTextColor(int color) { valueTextColor = color; }

    public void setValueTextSize(float size) { valueTextSize = size; }

    public void setValueTypeface(Typeface tf) { valueTypeface = tf; }
}
