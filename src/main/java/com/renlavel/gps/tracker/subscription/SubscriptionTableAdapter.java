/*
 * Adapter for the subscription screen's TableView. It inflates separate layouts for cells, column
 * headers, row headers and the corner, and binds each by writing the model's getmData() text into
 * its view. Every view-type method returns 0, so each kind of holder uses a single layout. Binding
 * a column header also sizes it from the screen width, which is why the Context is kept.
 */
package com.renlavel.gps.tracker.subscription;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.CellDataBinding;
import com.renlavel.gps.tracker.binding.ColumnHeaderBinding;
import com.renlavel.gps.tracker.binding.RowHeaderBinding;
import com.renlavel.gps.tracker.model.Cell;
import com.renlavel.gps.tracker.model.ColumnHeader;
import com.renlavel.gps.tracker.model.RowHeader;
import com.renlavel.gps.tracker.util.DebugLog;

class SubscriptionTableAdapter extends com.evrencoskun.tableview.adapter.AbstractTableAdapter<ColumnHeader, RowHeader, Cell> {

    /**
     * Used only to reach the window service when sizing column headers.
     */
    Context context;

    public SubscriptionTableAdapter(Context context) {
        this.context = context;
    }

    @Override
    public AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.table_view_cell_layout, parent, false);
        return new CellViewHolder(layout);
    }

    @Override
    public void onBindCellViewHolder(AbstractViewHolder holder, Cell cell, int xPosition, int yPosition) {
        CellViewHolder viewHolder = (CellViewHolder) holder;
        // Shows whatever object the Cell holds in its toString form.
        viewHolder.binding.cellData.setText(cell.getmData().toString());
    }

    /**
     * Inflated only; nothing is bound to the corner view.
     */
    @Override
    public View onCreateCornerView(ViewGroup parent) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.table_view_corner_layout, parent, false);
        return layout;
    }

    /**
     * A single cell type means the same holder layout serves both columns.
     */
    @Override
    public int getCellItemViewType(int position) {
        return 0;
    }

    @Override
    public int getRowHeaderItemViewType(int position) {
        return 0;
    }

    @Override
    public int getColumnHeaderItemViewType(int position) {
        return 0;
    }

    @Override
    public AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.table_view_column_header_layout, parent, false);
        return new ColumnHeaderViewHolder(layout);
    }

    @Override
    public void onBindColumnHeaderViewHolder(AbstractViewHolder holder, ColumnHeader columnHeader, int position) {
        ColumnHeaderViewHolder viewHolder = (ColumnHeaderViewHolder) holder;
        viewHolder.binding.columnHeaderTextView.setText(columnHeader.getmData().toString());
        // Reads the full display size in pixels; the lookup repeats on every column header bind.
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // Example: a 1080-pixel-wide screen gives (1080 - 140) / 2 = 470 pixels per header;
        // integer division drops the half, so 1081 also gives 470.
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        // Logs the measured size at error level on each bind.
        DebugLog.logError("Width---" + width + "  -- Height----" + height);
        // Split the screen width, less a fixed margin, between the two columns
        viewHolder.binding.columnHeaderLayout.getLayoutParams().width = (width-140)/2;
    }

    @Override
    public AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.table_view_row_header_layout, parent, false);
        return new RowHeaderViewHolder(layout);
    }


    @Override
    public void onBindRowHeaderViewHolder(AbstractViewHolder holder, RowHeader rowHeader, int position) {
        RowHeaderViewHolder viewHolder = (RowHeaderViewHolder) holder;
        viewHolder.binding.rowHeaderTextView.setText(rowHeader.getmData().toString());
    }

    /**
     * Non-static, so each holder also keeps a reference to the adapter; its binding is created
     * once, when the cell is inflated.
     */
    class CellViewHolder extends AbstractViewHolder {
        CellDataBinding binding;

        public CellViewHolder(View itemView) {
            super(itemView);
            binding = CellDataBinding.bind(itemView);
        }
    }

    class ColumnHeaderViewHolder extends AbstractViewHolder {
        ColumnHeaderBinding binding;

        public ColumnHeaderViewHolder(View itemView) {
            super(itemView);
            binding = ColumnHeaderBinding.bind(itemView);
        }
    }

    class RowHeaderViewHolder extends AbstractViewHolder {
        RowHeaderBinding binding;

        public RowHeaderViewHolder(View itemView) {
            super(itemView);
            binding = RowHeaderBinding.bind(itemView);
        }
    }


}
