/*
 * Draws the loading spinner: the logo bitmap at a fixed offset with eight dots in a ring around
 * it, one of them white. The constructor turns a display measure into pixel sizes once, and each
 * draw call advances frame, so repeated invalidation from ProgressLoader moves the white dot
 * around the ring.
 */
package com.renlavel.gps.tracker.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.WindowManager;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.BaseApplication;

/**
 * Custom Drawable that renders an animated loading spinner.
 * Features 8 dots arranged in a circle with a highlighted dot that rotates.
 */
public class SpinnerDrawable extends Drawable {

    Bitmap logo = null;
    Context context;
    int ringRadius, dotRadius, logoOffset, dotOffset;
    int frame = 0;

    /**
     * Creates a SpinnerDrawable instance.
     *
     * @param bm      Logo bitmap drawn inside the ring
     * @param context Context used for resources and the window service
     */
    public SpinnerDrawable(Bitmap bm, Context context) {
        logo = bm;
        this.context = context;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // All four sizes scale from this value and are truncated by intValue: with 480 the ring
        // radius is 80, dot radius 10, logo offset 25 and dot offset 5.
        double baseHeight = BaseApplication.getDisplayDensity(wm);
        Double radiusRing = 0.167 * baseHeight;
        Double radiusDot = 0.021 * baseHeight;
        Double logoOff = 0.0525 * baseHeight;
        Double dotOff = baseHeight * 0.0109;
        ringRadius = radiusRing.intValue();
        dotRadius = radiusDot.intValue();
        logoOffset = logoOff.intValue();
        dotOffset = dotOff.intValue();
    }

    @Override
    public void draw(Canvas canvas) {
        int radiusRing = ringRadius; // "Ring" radius
        int radiusDot = dotRadius; // Radius of the dots
        Paint p = new Paint();
        int size = Math.min(radiusRing, radiusRing);
        // Dots sit on a circle of four fifths of the ring radius, shifted back by smallRadius: for
        // a ring radius of 80 those are 64 and 8.
        int radius = 4 * size / 5;
        int smallRadius = Math.abs(size - radius) / 2;
        if (frame >= 8)
            frame = 0;
        else
            frame++;
        canvas.drawBitmap(logo, logoOffset, logoOffset, p);
        // Dot i sits at i times 45 degrees, so index 0 is right of the centre and indices run
        // clockwise on screen, since canvas y grows downward.
        for (int i = 0; i < 8; i++) {
            if (frame == i)
                p.setColor(Color.parseColor("#ffffff"));
            else
                p.setColor(context.getResources().getColor(R.color.loader_dot));
            canvas.drawCircle(
                    (int) Math.round(radiusRing + radius * Math.cos(2 * Math.PI * i / 8))
                            - smallRadius + dotOffset,
                    (int) Math.round(radiusRing + radius * Math.sin(2 * Math.PI * i / 8))
                            - smallRadius + dotOffset, radiusDot, p);
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
