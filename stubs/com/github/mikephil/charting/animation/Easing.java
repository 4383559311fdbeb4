// Stand-in for MPAndroidChart 3.1.0 Easing (library not served): only the EaseInOutQuad curve the
// pie chart animation passes to animateY(int, EasingFunction).
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {
    public interface EasingFunction extends TimeInterpolator {
    }

    public static final EasingFunction EaseInOutQuad = t -> t < 0.5f ? 2f * t * t : 1f - (float) Math.pow(-2f * t + 2f, 2) / 2f;
}
