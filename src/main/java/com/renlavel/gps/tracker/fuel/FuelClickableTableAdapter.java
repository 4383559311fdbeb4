/*
 * Binds each cell, laying it out by column, and reports taps to cellClickListener with the row
 * index.
 */
package com.renlavel.gps.tracker.fuel;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.renlavel.gps.tracker.model.Cell;

public class FuelClickableTableAdapter extends FuelReportTableAdapter {
    public FuelClickableTableAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindCellViewHolder(AbstractViewHolder holder, Cell cellItemModel, int columnPosition, int rowPosition) {
        CellViewHolder cellViewHolder = (CellViewHolder) holder;
        ViewGroup.LayoutParams params = cellViewHolder.binding.rootView.getLayoutParams();
        int gravity;
        // Column 1 has a fixed 200 px width and is centred; every other column wraps its content,
        // left-aligned.
        if (columnPosition == 1) {
            params.width = 200;
            gravity = Gravity.CENTER;
        } else {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            gravity = Gravity.LEFT;
        }
        cellViewHolder.binding.rootView.setGravity(gravity);
        cellViewHolder.binding.cellData.setGravity(gravity);
        cellViewHolder.binding.rootView.setLayoutParams(params);
        cellViewHolder.binding.cellData.setText(cellItemModel.getmData() + "");
        // The listener is replaced on every bind, so a recycled holder reports the row it now
        // shows. setCellClickListener must have been called before any tap.
        cellViewHolder.binding.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cellClickListener.onCellClick(rowPosition);
            }
        });
    }

}
