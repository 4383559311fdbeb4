// Stand-in for MPAndroidChart 3.1.0 YAxis (library not served): the left/right axis the app
// configures through AxisBase setters only.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
