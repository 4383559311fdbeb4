package com.renlavel.gps.tracker.subscription;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.evrencoskun.tableview.g.d.g.b_2;
import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.CellDataBinding;
import com.renlavel.gps.tracker.binding.ColumnHeaderBinding;
import com.renlavel.gps.tracker.binding.RowHeaderBinding;
import com.renlavel.gps.tracker.model.Cell;
import com.renlavel.gps.tracker.model.ColumnHeader;
import com.renlavel.gps.tracker.model.RowHeader;
import com.renlavel.gps.tracker.util.DebugLog;

/**
 * Table adapter with one view type each for cells, row headers and column headers.
 */
class SubscriptionTableAdapter extends com.evrencoskun.tableview.g.a_2<ColumnHeader, RowHeader, Cell> {

    Context context;

    public SubscriptionTableAdapter(Context context) {
        this.context = context;
    }

    @Override
    public b_2 h(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.table_view_cell_layout, parent, false);
        return new CellViewHolder(layout);
    }

    @Override
    public void a(b_2 holder, Cell cell, int xPosition, int yPosition) {
        CellViewHolder viewHolder = (CellViewHolder) holder;
        viewHolder.binding.cellData.setText(cell.getmData().toString());
    }

    @Override
    public View d(ViewGroup parent) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.table_view_corner_layout, parent, false);
        return layout;
    }

    /**
     * Every item uses the single view type 0.
     */
    @Override
    public int c(int position) {
        return 0;
    }

    @Override
    public int e(int position) {
        return 0;
    }

    @Override
    public int f(int position) {
        return 0;
    }

    @Override
    public b_2 g(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.table_view_column_header_layout, parent, false);
        return new ColumnHeaderViewHolder(layout);
    }

    @Override
    public void k(b_2 holder, ColumnHeader columnHeader, int position) {
        ColumnHeaderViewHolder viewHolder = (ColumnHeaderViewHolder) holder;
        viewHolder.binding.columnHeaderTextView.setText(columnHeader.getmData().toString());
        // The display size is read on every column header bind.
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        DebugLog.logError("Width---" + width + "  -- Height----" + height);
        // Split the screen width, less a fixed margin, between the two columns
        viewHolder.binding.rootView.getLayoutParams().width = (width-140)/2;
    }

    @Override
    public b_2 i(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.table_view_row_header_layout, parent, false);
        return new RowHeaderViewHolder(layout);
    }


    @Override
    public void j(b_2 holder, RowHeader rowHeader, int position) {
        RowHeaderViewHolder viewHolder = (RowHeaderViewHolder) holder;
        viewHolder.binding.rowHeaderTextView.setText(rowHeader.getmData().toString());
    }

    class CellViewHolder extends b_2 {
        CellDataBinding binding;

        public CellViewHolder(View itemView) {
            super(itemView);
            binding = CellDataBinding.bind(itemView);
        }
    }

    class ColumnHeaderViewHolder extends b_2 {
        ColumnHeaderBinding binding;

        public ColumnHeaderViewHolder(View itemView) {
            super(itemView);
            binding = ColumnHeaderBinding.bind(itemView);
        }
    }

    class RowHeaderViewHolder extends b_2 {
        RowHeaderBinding binding;

        public RowHeaderViewHolder(View itemView) {
            super(itemView);
            binding = RowHeaderBinding.bind(itemView);
        }
    }


}
