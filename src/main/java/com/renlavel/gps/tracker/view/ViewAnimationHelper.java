/*
 * Restores a view to its untransformed resting state, undoing leftover animation effects before
 * the view is shown again.
 */
package com.renlavel.gps.tracker.view;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

public final class ViewAnimationHelper {

    public static void resetView(View view) {

        ViewCompat.setAlpha(view, 1.0f);
        ViewCompat.setScaleY(view, 1.0f);
        ViewCompat.setScaleX(view, 1.0f);
        ViewCompat.setTranslationY(view, 0);
        ViewCompat.setTranslationX(view, 0);
        ViewCompat.setRotation(view, 0);
        ViewCompat.setRotationY(view, 0);
        ViewCompat.setRotationX(view, 0);
        // The pivot goes to the view's centre using integer division: for example, a 201 by 80
        // view gets a pivot of 100, 40.
        ViewCompat.setPivotY(view, view.getMeasuredHeight() / 2);
        ViewCompat.setPivotX(view, view.getMeasuredWidth() / 2);
        ViewPropertyAnimatorCompat animation = ViewCompat.animate(view);
        animation.setInterpolator(null);
        animation.setStartDelay(0);
    }
}
