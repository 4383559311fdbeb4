// Stand-in for MPAndroidChart 3.1.0 MarkerView (library not served): a RelativeLayout that
// inflates the given layout into itself (the app's subclass calls findViewById in its
// constructor). Chart measures and lays it out after each refreshContent, so getWidth()/
// getHeight() used by the app's getOffset() are real.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout implements IMarker {
    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
    }

    @Override
    public MPPointF getOffset() { return new MPPointF(0f, 0f); }
}
