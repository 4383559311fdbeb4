/*
 * Reports swipes on maintenance alert rows to an OnSwipeListener, along with the row's adapter
 * position. It keeps every swipe visual on each row binding's viewForeground through
 * ItemTouchHelper's default UI helper, so only that layout slides. Every holder it receives is
 * cast to MaintenanceAlertAdapter.AlertViewHolder, so it only suits lists fed by that adapter.
 */
package com.renlavel.gps.tracker.maintenance;

import android.graphics.Canvas;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

public class AlertSwipeCallback extends ItemTouchHelper.SimpleCallback {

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
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }

    private OnSwipeListener listener;

    public AlertSwipeCallback(int dragDirs, int swipeDirs, OnSwipeListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning true tells ItemTouchHelper a drag move was accepted. With the drag directions
        // of 0 that the activity passes, no drag starts, so this is not reached.
        return true;
    }

    /**
     * The position is read at swipe time and handed on; the listener, not this class, takes the
     * row out of the adapter.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
        // remove from adapter
        listener.onSwiped(viewHolder, swipeDir, viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // only the row's foreground layout is handed to the default UI helper
        if (viewHolder != null) {
            // The null check is needed because ItemTouchHelper calls this with no holder once the
            // gesture ends and the state returns to idle.
            RelativeLayout foreground = ((MaintenanceAlertAdapter.AlertViewHolder) viewHolder).binding.viewForeground;
            ItemTouchHelper.Callback.getDefaultUIUtil().onSelected(foreground);
        }

    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView,
                  RecyclerView.ViewHolder viewHolder, float dX, float dY,
                  int actionState, boolean isCurrentlyActive) {
        // Translates the foreground by dX as the finger moves. For a LEFT swipe dX is negative, so
        // the layout slides left while the rest of the row stays in place.
        RelativeLayout foreground = ((MaintenanceAlertAdapter.AlertViewHolder) viewHolder).binding.viewForeground;
        ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(c, recyclerView, foreground, dX, dY,
                actionState, isCurrentlyActive);
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                  float dX, float dY, int actionState, boolean isCurrentlyActive) {
        RelativeLayout foreground = ((MaintenanceAlertAdapter.AlertViewHolder) viewHolder).binding.viewForeground;
        ItemTouchHelper.Callback.getDefaultUIUtil().onDrawOver(c, recyclerView, foreground, dX, dY,
                actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Resets the foreground's translation when the gesture finishes or is cancelled, so a
        // reused holder does not appear shifted.
        RelativeLayout foreground = ((MaintenanceAlertAdapter.AlertViewHolder) viewHolder).binding.viewForeground;
        ItemTouchHelper.Callback.getDefaultUIUtil().clearView(foreground);
    }

    @Override
    public int convertToAbsoluteDirection(int margin, int stroke) {
        return super.convertToAbsoluteDirection(margin, stroke);
    }
}
