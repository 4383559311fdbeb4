/*
 * Shows a full-screen overlay with the app icon inside an animated dot spinner and removes it
 * again. Each constructor picks a mode: the Activity one serves showInActivity, the
 * FragmentActivity plus root view one serves showInView, and each show method reads only the
 * fields its own constructor set. A show call finds the overlay views, sizes the icon view, builds
 * a SpinnerDrawable and starts a Timer that repaints it; hide stops that Timer and hides the
 * overlay.
 */
package com.renlavel.gps.tracker.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.BaseApplication;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Reusable full-screen loading indicator with animated spinner and logo.
 */
public class ProgressLoader {

    Activity activity;
    Drawable spinnerDrawable;
    RelativeLayout progressLayout;
    Timer animTimer;
    int screenWidth;
    int iconSize;
    private View rootView;
    private androidx.fragment.app.FragmentActivity host;
    private ImageView iconView;

    public ProgressLoader(Activity activity)
    {
        this.activity = activity;
    }

    public ProgressLoader(androidx.fragment.app.FragmentActivity host, View rootView)
    {
        this.host = host;
        this.rootView = rootView;
    }


    /**
     * Loads the app icon scaled to the icon size.
     *
     * @param res Resources from the display context
     * @return Scaled app icon bitmap
     */
    private Bitmap createIconBitmap(Resources res) {
        // The bitmap is scaled to iconSize on both sides, so showInActivity or showInView must set
        // iconSize before this runs.
        Bitmap bm = BitmapFactory.decodeResource(res, R.mipmap.appicon);
        bm = Bitmap.createScaledBitmap(bm, iconSize, iconSize, true);
        return bm;
    }

    /**
     * Hides the progress animation and layout.
     */
    public void hide() {
        // Both fields are null until a show method runs, so hide may be called first and then does
        // nothing.
        if (animTimer != null)
            animTimer.cancel();
        if (progressLayout != null)
            progressLayout.setVisibility(View.GONE);
    }

    public void showInActivity()
    {
        iconView = activity.findViewById(R.id.iv_progress_icon);
        progressLayout = activity.findViewById(R.id.rl_progress_layout);
        // A clickable overlay takes the touches, so views under the loader don't react while it is
        // shown.
        progressLayout.setClickable(true);
        screenWidth = BaseApplication.getScaledLargeSize((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE));
        iconSize = BaseApplication.getScaledSmallSize((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE));
        // The icon view is made a square of screenWidth on each side and centred in the overlay.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        iconView.setLayoutParams(layoutParams);
        Bitmap iconBitmap = createIconBitmap(activity.getResources());
        spinnerDrawable = new SpinnerDrawable(iconBitmap, activity);
        iconView.setBackgroundDrawable(spinnerDrawable);
        progressLayout.setVisibility(View.VISIBLE);
        // The Timer fires every 80 ms, about 12 frames a second, on its own thread, so the repaint
        // is posted to the UI thread; each invalidate leads to a draw that moves the highlighted
        // dot one step.
        animTimer = new Timer();
        animTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        spinnerDrawable.invalidateSelf();
                        iconView.setBackgroundDrawable(spinnerDrawable);
                    }
                });
            }
        }, 0, 80);
    }

    public void showInView() {
        iconView = rootView.findViewById(R.id.iv_progress_icon);
        progressLayout = rootView.findViewById(R.id.rl_progress_layout);
        progressLayout.setClickable(true);
        // Same steps as showInActivity, with host supplying the window service, resources and UI
        // thread, and rootView supplying the overlay views.
        screenWidth = BaseApplication.getScaledLargeSize((WindowManager) host.getSystemService(Context.WINDOW_SERVICE));
        iconSize = BaseApplication.getScaledSmallSize((WindowManager) host.getSystemService(Context.WINDOW_SERVICE));

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                screenWidth, screenWidth);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        iconView.setLayoutParams(layoutParams);

        Bitmap iconBitmap = createIconBitmap(host.getResources());
        spinnerDrawable = new SpinnerDrawable(iconBitmap, host);
        iconView.setBackgroundDrawable(spinnerDrawable);

        progressLayout.setVisibility(View.VISIBLE);

        animTimer = new Timer();
        animTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                host.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        spinnerDrawable.invalidateSelf();
                        iconView.setBackgroundDrawable(spinnerDrawable);
                    }
                });
            }
        }, 0, 80);
    }
}
