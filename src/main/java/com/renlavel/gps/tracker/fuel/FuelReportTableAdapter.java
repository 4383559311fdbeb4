/*
 * Shared table adapter for fuel reports. It builds the corner, column-header, row-header and cell
 * views from their layouts and binds the header text, while subclasses bind the cells. Each holder
 * class wraps a binding made once in its constructor. The onCreate*ViewHolder methods return the
 * holder type that the onBind*ViewHolder methods cast back to, so each pair must stay matched.
 * cellClickListener is kept for subclasses that report cell taps.
 */
package com.renlavel.gps.tracker.fuel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.FuelReportTableViewCellBinding;
import com.renlavel.gps.tracker.binding.FuelReportTableViewColumnHeaderBinding;
import com.renlavel.gps.tracker.binding.RowHeaderBinding;
import com.renlavel.gps.tracker.model.Cell;
import com.renlavel.gps.tracker.model.ColumnHeader;
import com.renlavel.gps.tracker.model.RowHeader;

public abstract class FuelReportTableAdapter extends AbstractTableAdapter<ColumnHeader, RowHeader, Cell> {
    /**
     * Null until setCellClickListener is called; FuelClickableTableAdapter calls it on each tap.
     */
    CellClickListener cellClickListener;

    public FuelReportTableAdapter(Context context) {

    }

    @Override
    public void onBindColumnHeaderViewHolder(AbstractViewHolder holder, ColumnHeader columnHeader, int columnPosition) {
        ColumnHeaderViewHolder viewHolder = (ColumnHeaderViewHolder) holder;
        // Adding an empty string turns any stored value into text, and a null value shows as
        // "null".
        viewHolder.binding.columnHeaderTextView.setText(columnHeader.getmData() + "");
    }

    @Override
    public void onBindRowHeaderViewHolder(AbstractViewHolder holder, RowHeader rowHeader, int rowPosition) {
        RowHeaderViewHolder viewHolder = (RowHeaderViewHolder) holder;
        viewHolder.binding.rowHeaderTextView.setText(rowHeader.getmData() + "");
    }

    /**
     * Created in onCreateColumnHeaderViewHolder and cast back in onBindColumnHeaderViewHolder.
     */
    class ColumnHeaderViewHolder extends AbstractViewHolder {
        FuelReportTableViewColumnHeaderBinding binding;

        public ColumnHeaderViewHolder(View itemView) {
            super(itemView);
            binding = FuelReportTableViewColumnHeaderBinding.bind(itemView);
        }
    }

    /**
     * Created in onCreateCellViewHolder; subclasses cast to it when binding a cell.
     */
    class CellViewHolder extends AbstractViewHolder {
        FuelReportTableViewCellBinding binding;

        public CellViewHolder(View itemView) {
            super(itemView);
            binding = FuelReportTableViewCellBinding.bind(itemView);
        }
    }

    /**
     * Created in onCreateRowHeaderViewHolder and cast back in onBindRowHeaderViewHolder.
     */
    class RowHeaderViewHolder extends AbstractViewHolder {
        RowHeaderBinding binding;

        public RowHeaderViewHolder(View itemView) {
            super(itemView);
            binding = RowHeaderBinding.bind(itemView);
        }
    }

    public void setCellClickListener(CellClickListener cellClickListener) {
        this.cellClickListener = cellClickListener;
    }

    public interface CellClickListener {
        void onCellClick(int position);
    }

    @Override
    public View onCreateCornerView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.fuel_char_repot_table_view_corner_layout, parent, false);
    }

    @Override
    public AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.fuel_report_table_view_column_header, parent, false);
        return new ColumnHeaderViewHolder(layout);
    }

    @Override
    public AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.fuel_report_table_row_header, parent, false);
        return new RowHeaderViewHolder(layout);
    }

    @Override
    public AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.fuel_report_table_view_cell, parent, false);
        return new CellViewHolder(layout);
    }

    /**
     * The three view-type methods all return 0 for every index.
     */
    @Override
    public int getCellItemViewType(int row) {
        return 0;
    }

    @Override
    public int getColumnHeaderItemViewType(int column) {
        return 0;
    }

    @Override
    public int getRowHeaderItemViewType(int row) {
        return 0;
    }
}
