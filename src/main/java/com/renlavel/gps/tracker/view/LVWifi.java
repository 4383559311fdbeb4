/*
 * Draws a fan of concentric quarter arcs that grows from the innermost arc outward as an animated
 * value advances, repeating without end. onUpdate stores the animator's value in scale and
 * redraws, onDraw turns the fractional part of scale times waveCount into the number of arcs
 * shown, and onMeasure sets the square size the arcs are laid out in.
 */
package com.renlavel.gps.tracker.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

public class LVWifi extends AnimatedView {
    private Paint paint;
    /**
     * Shorter measured side, set in onMeasure; it stays 0 until the view is measured.
     */
    private float size = 0;
    private int waveCount = 4;
    /**
     * Latest animated value; onDraw uses only the fractional part of scale times waveCount.
     */
    private float scale = 0.9f;
    public LVWifi(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public LVWifi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }
    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
    }
    @Override
    protected void onStart() {
    }
    @Override
    protected void initView() {
    }
    @Override
    protected void onRepeat(Animator animation) {
    }
    @Override
    protected void onUpdate(ValueAnimator valueAnimator) {
        scale = (Float) valueAnimator.getAnimatedValue();
        invalidate();
    }
    @Override
    protected int getAnimationState() {
        // Resets scale to 0.9 and asks for a redraw before returning.
        scale = 0.9f;
        postInvalidate();
        return 1;
    }
    @Override
    protected int getRepeatCount() {
        return ValueAnimator.INFINITE;
    }
    @Override
    protected int getRepeatMode() {
        return ValueAnimator.RESTART;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.save();
        // Shifts the drawing down by size / waveCount, a quarter of size.
        canvas.translate(0, size / waveCount);

        // The stroke is size / 32, so a size of 160 gives 5.
        paint.setStrokeWidth(size / waveCount / 2f / 2f / 2f);

        // number of arcs to draw, taken from the fractional part of the animated scale
        int renderCount = (int) ((waveCount * scale - (int) (scale * waveCount)) * waveCount) + 1;
        // With scale 0.9 the product 3.6 has fraction 0.6, times 4 gives 2.4, so renderCount is 3;
        // it always lies between 1 and 4 because the fraction is below 1. space is size / 8, so
        // with size 160 each arc's box is inset 20 more per step.
        float space = size / 2f / waveCount;
        for (int i = 0; i < waveCount; i++) {
            // Only the last renderCount indices are drawn, and the highest index has the smallest
            // box, so renderCount 3 draws i = 1 to 3 from the center outward.
            if (i >= waveCount - renderCount) {
                RectF rectf = new RectF(i * space, i * space,
                        size - i * space, size - i * space);
                boolean isFill = false;
                // The style is set on every pass because the paint is shared: the innermost arc is
                // filled as a wedge, and the outer ones are stroked.
                if (i < waveCount - 1) {
                    paint.setStyle(Paint.Style.STROKE);
                } else {
                    isFill = true;
                    paint.setStyle(Paint.Style.FILL);
                }
                // Canvas angles run clockwise from three o'clock, so -135 sweeping 90 covers the
                // top quarter, from -135 to -45.
                canvas.drawArc(rectf, -135, 90, isFill, paint);
            }
        }

        canvas.restore();
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the shorter side so the square arc boxes fit inside the view.
        size = getMeasuredWidth() > getMeasuredHeight() ? getMeasuredHeight() : getMeasuredWidth();
        dpToPx(1.0f);
    }

    /**
     * Changes the shared paint, so every arc uses the new color from the next draw on.
     */
    public void setViewColor(int viewColor) {
        paint.setColor(viewColor);
        postInvalidate();
    }
}
