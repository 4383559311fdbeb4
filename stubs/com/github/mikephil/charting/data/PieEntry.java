// Stand-in for MPAndroidChart 3.1.0 PieEntry (library not served): the app builds
// PieEntry(value, label); the value is kept as y, the label is readable.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label) { super(0f, value); this.label = label; }

    public float getValue() { return getY(); }

    public String getLabel() { return label; }
}
