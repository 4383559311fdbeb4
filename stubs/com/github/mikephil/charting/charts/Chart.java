// Stand-in for MPAndroidChart 3.1.0 Chart (library not served): a plain View that keeps what the
// app sets (data, description, legend, marker, listener, offsets, no-data text) instead of
// drawing it. highlightValue(x, dataSetIndex) is the way for a test to "tap" a point: it finds the
// entry with that x, refreshes (and measures) the marker and calls the value-selected listener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    private T data;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private IMarker marker;
    private OnChartValueSelectedListener listener;
    private String noDataText = "No chart data available.";
    private boolean touchEnabled = true;
    private final float[] extraOffsets = new float[4];

    public Chart(Context context) { super(context); }

    public Chart(Context context, AttributeSet attrs) { super(context, attrs); }

    public Chart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setData(T data) { this.data = data; invalidate(); }

    public T getData() { return data; }

    public Description getDescription() { return description; }

    public void setDescription(Description desc) { description = desc; }

    public Legend getLegend() { return legend; }

    public void setMarker(IMarker marker) { this.marker = marker; }

    public IMarker getMarker() { return marker; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { listener = l; }

    public void setNoDataText(String text) { noDataText = text; }

    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left; extraOffsets[1] = top; extraOffsets[2] = right; extraOffsets[3] = bottom;
    }

    /** Animations are not run; the chart is simply redrawn. */
    public void animateX(int durationMillis) { invalidate(); }

    public void animateY(int durationMillis) { invalidate(); }

    public void animateY(int durationMillis, Easing.EasingFunction easing) { invalidate(); }

    /** Selects the entry with this x in data set dataSetIndex, as a tap would; no match = nothing selected. */
    public void highlightValue(float x, int dataSetIndex) {
        Entry hit = null;
        if (data != null && dataSetIndex >= 0 && dataSetIndex < data.getDataSetCount()) {
            for (Entry e : data.getDataSetByIndex(dataSetIndex).getValues()) {
                if (e.getX() == x) { hit = e; break; }
            }
        }
        if (hit == null) {
            if (listener != null) listener.onNothingSelected();
            return;
        }
        Highlight h = new Highlight(hit.getX(), hit.getY(), dataSetIndex);
        if (marker != null) {
            marker.refreshContent(hit, h);
            if (marker instanceof View) {
                View v = (View) marker;
                int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                v.measure(spec, spec);
                v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            }
        }
        if (listener != null) listener.onValueSelected(hit, h);
    }
}
