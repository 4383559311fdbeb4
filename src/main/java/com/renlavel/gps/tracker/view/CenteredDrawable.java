/*
 * Wraps another drawable and draws it shifted vertically by the canvas's half height less its own
 * half height, while reporting the wrapped drawable's intrinsic size. Alpha and colour filter
 * calls are ignored.
 */
package com.renlavel.gps.tracker.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

public class CenteredDrawable extends Drawable {
    private final Drawable drawable;

    public CenteredDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void draw(Canvas canvas) {
        // Example: a canvas height of 100 and a drawable height of 40 give a shift of -50 + 20 +
        // 10 = -20 pixels, moving it up. save and restore keep the translation from reaching later
        // drawing.
        int centerY = canvas.getHeight() / 2;
        int halfHeight = drawable.getIntrinsicHeight() / 2;
        canvas.save();
        canvas.translate(0, -centerY + halfHeight + 10);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public int getIntrinsicWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight();
    }
}
