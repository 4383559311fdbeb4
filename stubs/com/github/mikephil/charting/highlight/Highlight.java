// Stand-in for MPAndroidChart 3.1.0 Highlight (library not served): the selected point; the
// km-summary tap handler reads getX() as the bar index.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float x, y;
    private final int dataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) { this.x = x; this.y = y; this.dataSetIndex = dataSetIndex; }

    public float getX() { return x; }

    public float getY() { return y; }
}
