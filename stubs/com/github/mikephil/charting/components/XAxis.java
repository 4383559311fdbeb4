// Stand-in for MPAndroidChart 3.1.0 XAxis (library not served): setPosition(XAxisPosition.BOTTOM).
package com.github.mikephil.charting.components;

/**
 * Keeps the label position, TOP until set, as the library's XAxis does.
 */
public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition pos) { position = pos; }

    public XAxisPosition getPosition() { return position; }
}
