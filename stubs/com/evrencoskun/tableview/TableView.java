// Stand-in for TableView (>= 0.8.9) TableView (library not served): a vertical LinearLayout that,
// once an adapter with items is set, holds one header row (corner view + column headers) and then
// one horizontal row per item (row header + cells), all real views made through the adapter's
// onCreate*/onBind* methods, so tests can find texts and click them. No recycling or scrolling;
// each setAllItems rebuilds every row.
package com.evrencoskun.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.List;

public class TableView extends LinearLayout {
    private AbstractTableAdapter<?, ?, ?> adapter;

    public TableView(Context context) { super(context); setOrientation(VERTICAL); }

    public TableView(Context context, AttributeSet attrs) { super(context, attrs); setOrientation(VERTICAL); }

    public TableView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); setOrientation(VERTICAL); }

    public void setAdapter(AbstractTableAdapter<?, ?, ?> adapter) {
        if (this.adapter != null) this.adapter.setTableView(null);
        this.adapter = adapter;
        if (adapter != null) adapter.setTableView(this);
        rebuild();
    }

    public AbstractTableAdapter<?, ?, ?> getAdapter() { return adapter; }

    /** Rebuilds all child views from the adapter's items (called by the adapter on setAllItems). */
    public void rebuild() {
        removeAllViews();
        if (adapter != null) build(adapter);
    }

    private <CH, RH, C> void build(AbstractTableAdapter<CH, RH, C> a) {
        List<CH> columns = a.getColumnHeaderItems();
        List<RH> rows = a.getRowHeaderItems();
        List<List<C>> cells = a.getCellItems();
        if (columns.isEmpty() && rows.isEmpty() && cells.isEmpty()) return;
        LinearLayout header = newRow();
        View corner = a.onCreateCornerView(header);
        if (corner != null) header.addView(corner);
        for (int c = 0; c < columns.size(); c++) {
            AbstractViewHolder h = a.onCreateColumnHeaderViewHolder(header, a.getColumnHeaderItemViewType(c));
            a.onBindColumnHeaderViewHolder(h, columns.get(c), c);
            header.addView(h.itemView);
        }
        int rowCount = Math.max(rows.size(), cells.size());
        for (int r = 0; r < rowCount; r++) {
            LinearLayout row = newRow();
            if (r < rows.size()) {
                AbstractViewHolder h = a.onCreateRowHeaderViewHolder(row, a.getRowHeaderItemViewType(r));
                a.onBindRowHeaderViewHolder(h, rows.get(r), r);
                row.addView(h.itemView);
            }
            List<C> rowCells = r < cells.size() ? cells.get(r) : null;
            for (int c = 0; rowCells != null && c < rowCells.size(); c++) {
                AbstractViewHolder h = a.onCreateCellViewHolder(row, a.getCellItemViewType(c));
                a.onBindCellViewHolder(h, rowCells.get(c), c, r);
                row.addView(h.itemView);
            }
        }
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return row;
    }
}
