package com.renlavel.gps.tracker.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.anastr.speedviewlib.SpeedView;

/**
 * Speedometer of the live details panel (speedView_live). LiveMapActivity drives it with
 * speedTo, setWithTremble and the speed/indicator colours of the SpeedView gauge it extends.
 */
public class CustomSpeedView extends SpeedView {

    public CustomSpeedView(Context context) {
        super(context);
    }

    public CustomSpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSpeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
