/*
 * Draws a bound view group that holds a title text view and an icon image into a bitmap. bindViews
 * must run first to supply the container and find both child views, because the constructor sets
 * nothing. Each render call updates the children, then createBitmap measures, lays out and draws
 * the container into a new ARGB bitmap.
 */
package com.renlavel.gps.tracker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.trackntalk.gps.R;

public class MarkerIconRenderer {
    private ViewGroup container;
    private ImageView iconView;
    private TextView titleView;

    public MarkerIconRenderer(Context context) {


    }

    private Bitmap createBitmap() {
        // UNSPECIFIED lets the container take its natural size with no parent limit.
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        container.measure(measureSpec, measureSpec);

        int measuredWidth = container.getMeasuredWidth();
        int measuredHeight = container.getMeasuredHeight();
        // With the title hidden, the width is forced to equal the height, so a 48-pixel-tall icon
        // yields a 48 by 48 bitmap.
        if(titleView.getVisibility() == View.GONE) {
            measuredWidth = measuredHeight;
        }
        container.layout(0, 0, measuredWidth, measuredHeight);

        // Erasing to transparent makes any area the views leave undrawn see-through.
        Bitmap bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.TRANSPARENT);

        Canvas canvas = new Canvas(bitmap);
        container.draw(canvas);
        return bitmap;
    }

    public Bitmap renderText(CharSequence text) {
        if (titleView != null) {
            titleView.setText(text);
        }
        return createBitmap();
    }
    public Bitmap renderMarker(CharSequence text,int iconRes,int rotation) {
        // A null text hides the title, which also makes createBitmap return a square image.
        if (titleView != null && text != null) {
            titleView.setText(text);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        iconView.setImageResource(iconRes);
        // Rotation is in degrees and turns only the icon, not the title.
        iconView.setRotation(rotation);
        return createBitmap();
    }


    public void bindViews(ViewGroup view) {
        container = view;
        titleView = container.findViewById(R.id.tv_number);
        iconView = container.findViewById(R.id.iv_marker);
    }
}
