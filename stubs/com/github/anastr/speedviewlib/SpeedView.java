// Stand-in for the SpeedView gauge (com.github.anastr:speedviewlib, not served here), which the
// app's view.CustomSpeedView extends (LiveMapActivity drives it through the live-details
// binding). A plain View that keeps the speed and colours it is given and draws the speed as
// text; speedTo jumps straight to the speed (no animation, no tremble movement; negative speeds
// become 0). getSpeed() is a read-back for tests.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class SpeedView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float speed;
    private boolean withTremble = true;
    private int lowSpeedColor = Color.GREEN, mediumSpeedColor = Color.YELLOW,
            highSpeedColor = Color.RED, indicatorColor = Color.DKGRAY;

    public SpeedView(Context context) {
        this(context, null);
    }

    public SpeedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void speedTo(float speed, long moveDuration) {
        this.speed = Math.max(0f, speed);
        invalidate();
    }

    public float getSpeed() { return speed; }
    public void setWithTremble(boolean withTremble) { this.withTremble = withTremble; }
    public void setLowSpeedColor(int color) { lowSpeedColor = color; invalidate(); }
    public void setMediumSpeedColor(int color) { mediumSpeedColor = color; invalidate(); }
    public void setHighSpeedColor(int color) { highSpeedColor = color; invalidate(); }
    public void setIndicatorColor(int color) { indicatorColor = color; invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(indicatorColor);
        paint.setTextSize(Math.max(12f, Math.min(getWidth(), getHeight()) / 4f));
        canvas.drawText(Math.round(speed) + " Km/h", getWidth() / 2f, getHeight() / 2f, paint);
    }
}
