/*
 * Fades in the rows of a wrapped RecyclerView adapter; the base class decides when a row animates,
 * and this class only supplies the alpha animation.
 */
package com.renlavel.gps.tracker.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AlphaInAnimationAdapter extends AnimationAdapterBase {
    private final float initialAlpha;

    public AlphaInAnimationAdapter(RecyclerView.Adapter adapter) {
        this(adapter, 0.0f);
    }

    public AlphaInAnimationAdapter(RecyclerView.Adapter adapter, float alpha) {
        super(adapter);
        initialAlpha = alpha;
    }

    @Override
    protected Animator[] getAnimators(View view) {
        // Animates from initialAlpha, which is 0.0 unless given, up to fully opaque.
        return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", initialAlpha, 1.0f)};
    }
}
