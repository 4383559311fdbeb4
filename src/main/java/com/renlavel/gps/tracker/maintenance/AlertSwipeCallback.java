package com.renlavel.gps.tracker.maintenance;

import android.graphics.Canvas;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.g_2;

/**
 * Only the foreground layout of the row moves while swiping, so the background stays visible
 * underneath.
 */
public class AlertSwipeCallback extends g_2.i_2 {

    /**
     * Callback for when an item has been swiped.
     */
    public interface OnSwipeListener {
        /**
         * Called when an item has been swiped.
         *
         * @param viewHolder The ViewHolder that has been swiped.
         * @param direction  The direction of the swipe.
         * @param position   The position of the item that was swiped.
         */
        void onSwiped(RecyclerView.d0 viewHolder, int direction, int position);
    }

    private OnSwipeListener activity;

    public AlertSwipeCallback(int dragDirs, int swipeDirs, OnSwipeListener activity) {
        super(dragDirs, swipeDirs);
        this.activity = activity;
    }

    @Override
    public boolean z(RecyclerView recyclerView, RecyclerView.d0 viewHolder, RecyclerView.d0 target) {
        return true;
    }

    @Override
    public void C(RecyclerView.d0 viewHolder, int swipeDir) {
        // remove from adapter
        activity.onSwiped(viewHolder, swipeDir, viewHolder.j());
    }

    @Override
    public void B(RecyclerView.d0 viewHolder, int actionState) {
        // only the row's foreground layout is handed to the default UI helper
        if (viewHolder != null) {
            RelativeLayout foreground = ((MaintenanceAlertAdapter.AlertViewHolder) viewHolder).binding.foregroundLayout;
            g_2.f_2.i().b(foreground);
        }

    }

    @Override
    public void v(Canvas c, RecyclerView recyclerView,
                  RecyclerView.d0 viewHolder, float dX, float dY,
                  int actionState, boolean isCurrentlyActive) {
        // Casting assumes every row is an AlertViewHolder; any other holder type would throw.
        RelativeLayout foreground = ((MaintenanceAlertAdapter.AlertViewHolder) viewHolder).binding.foregroundLayout;
        g_2.f_2.i().d(c, recyclerView, foreground, dX, dY,
                actionState, isCurrentlyActive);
    }

    @Override
    public void w(Canvas c, RecyclerView recyclerView, RecyclerView.d0 viewHolder,
                  float dX, float dY, int actionState, boolean isCurrentlyActive) {
        RelativeLayout foreground = ((MaintenanceAlertAdapter.AlertViewHolder) viewHolder).binding.foregroundLayout;
        g_2.f_2.i().c(c, recyclerView, foreground, dX, dY,
                actionState, isCurrentlyActive);
    }

    @Override
    public void c(RecyclerView recyclerView, RecyclerView.d0 viewHolder) {
        RelativeLayout foreground = ((MaintenanceAlertAdapter.AlertViewHolder) viewHolder).binding.foregroundLayout;
        g_2.f_2.i().a(foreground);
    }

    @Override
    public int d(int margin, int stroke) {
        return super.d(margin, stroke);
    }
}
