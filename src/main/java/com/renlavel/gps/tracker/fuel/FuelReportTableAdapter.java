/*
 * Shared table adapter for fuel reports. It builds the corner, column-header, row-header and cell
 * views from their layouts and binds the header text, while subclasses bind the cells. Each holder
 * class wraps a binding made once in its constructor. The creating methods g, i and h return the
 * holder type that k, j and the subclasses' a cast back to, so each pair must stay matched.
 * cellClickListener is kept for subclasses that report cell taps.
 */
package com.renlavel.gps.tracker.fuel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrencoskun.tableview.g.a_2;
import com.evrencoskun.tableview.g.d.g.b_2;
import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.CellDataBinding2;
import com.renlavel.gps.tracker.binding.ColumnHeaderBinding2;
import com.renlavel.gps.tracker.binding.RowHeaderBinding;
import com.renlavel.gps.tracker.model.Cell;
import com.renlavel.gps.tracker.model.ColumnHeader;
import com.renlavel.gps.tracker.model.RowHeader;

public abstract class FuelReportTableAdapter extends a_2<ColumnHeader, RowHeader, Cell> {
    /**
     * Null until setCellClickListener is called; FuelClickableTableAdapter calls it on each tap.
     */
    CellClickListener cellClickListener;

    public FuelReportTableAdapter(Context context) {

    }

    @Override
    public void k(b_2 holder, ColumnHeader columnHeader, int columnPosition) {
        ColumnHeaderViewHolder viewHolder = (ColumnHeaderViewHolder) holder;
        // Adding an empty string turns any stored value into text, and a null value shows as
        // "null".
        viewHolder.binding.columnHeaderTextView.setText(columnHeader.getmData() + "");
    }

    @Override
    public void j(b_2 holder, RowHeader rowHeader, int rowPosition) {
        RowHeaderViewHolder viewHolder = (RowHeaderViewHolder) holder;
        viewHolder.binding.rowHeaderTextView.setText(rowHeader.getmData() + "");
    }

    /**
     * Created in g and cast back in k.
     */
    class ColumnHeaderViewHolder extends b_2 {
        ColumnHeaderBinding2 binding;

        public ColumnHeaderViewHolder(View itemView) {
            super(itemView);
            binding = ColumnHeaderBinding2.bind(itemView);
        }
    }

    /**
     * Created in h; subclasses cast to it when binding a cell.
     */
    class CellViewHolder extends b_2 {
        CellDataBinding2 binding;

        public CellViewHolder(View itemView) {
            super(itemView);
            binding = CellDataBinding2.bind(itemView);
        }
    }

    /**
     * Created in i and cast back in j.
     */
    class RowHeaderViewHolder extends b_2 {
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
    public View d(ViewGroup parent) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.fuel_char_repot_table_view_corner_layout, parent, false);
        return layout;
    }

    @Override
    public b_2 g(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.fuel_report_table_view_column_header, parent, false);
        return new ColumnHeaderViewHolder(layout);
    }

    @Override
    public b_2 i(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.fuel_report_table_row_header, parent, false);
        return new RowHeaderViewHolder(layout);
    }

    @Override
    public b_2 h(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.fuel_report_table_view_cell, parent, false);
        return new CellViewHolder(layout);
    }

    /**
     * c, f and e all return 0 for every index.
     */
    @Override
    public int c(int row) {
        return 0;
    }

    @Override
    public int f(int column) {
        return 0;
    }

    @Override
    public int e(int row) {
        return 0;
    }
}
