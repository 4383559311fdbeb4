/*
 * Binds each fuel chart table cell, setting width, alignment and text by column.
 */
package com.renlavel.gps.tracker.fuel;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.renlavel.gps.tracker.model.Cell;

class FuelChartTableAdapter extends FuelReportTableAdapter {
    public FuelChartTableAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindCellViewHolder(AbstractViewHolder holder, Cell cellItemModel, int columnPosition, int rowPosition) {
        CellViewHolder cellViewHolder = (CellViewHolder) holder;
        ViewGroup.LayoutParams params = cellViewHolder.binding.rootView.getLayoutParams();
        int gravity;
        // Time and address columns size to their content
        if (columnPosition == 6 || columnPosition == 2) {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            gravity = Gravity.LEFT;
        } else {
            // Every other column gets a fixed 210 px width and is centred. Both branches set width
            // and gravity, because a recycled holder keeps whatever the last bind left.
            params.width = 210;
            gravity = Gravity.CENTER;
        }
        cellViewHolder.binding.rootView.setGravity(gravity);
        cellViewHolder.binding.cellData.setGravity(gravity);
        cellViewHolder.binding.rootView.setLayoutParams(params);
        // Numbers print as Java formats them, so a Double 12.0 shows as "12.0".
        cellViewHolder.binding.cellData.setText(cellItemModel.getmData() + "");
    }

}
