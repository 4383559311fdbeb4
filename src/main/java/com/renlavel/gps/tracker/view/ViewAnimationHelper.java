package com.renlavel.gps.tracker.view;

import android.view.View;

import b.h.k.t;
import b.h.k.x;

public final class ViewAnimationHelper {

    /**
     * Restores alpha, scale, translation and rotation to neutral values, centres the pivot, and
     * clears the pending animation so a reused view is not shown halfway through an animation.
     */
    public static void resetView(View view) {

        t.Y(view, 1.0f);
        t.r0(view, 1.0f);
        t.q0(view, 1.0f);
        t.v0(view, 0);
        t.u0(view, 0);
        t.n0(view, 0);
        t.p0(view, 0);
        t.o0(view, 0);
        // The pivot uses measured size, so it is zero until the view has been measured.
        t.l0(view, view.getMeasuredHeight() / 2);
        t.k0(view, view.getMeasuredWidth() / 2);
        x animation = t.b(view);
        animation.e(null);
        animation.h(0);
    }
}
