/*
 * Holds the history list for an adapter and swaps its contents in place when new data arrives.
 */
package com.renlavel.gps.tracker.lock;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.gps.tracker.model.LockHistoryDTO;

import java.util.ArrayList;
import java.util.List;

public abstract class LockHistoryAdapterBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<LockHistoryDTO> items;

    public LockHistoryAdapterBase(ArrayList<LockHistoryDTO> dataSet) {
        this.items = dataSet;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void replaceItems(List<LockHistoryDTO> newItems) {
        // Contents are replaced in place and every row is redrawn; passing items itself would
        // empty the list.
        this.items.clear();
        this.items.addAll(newItems);
        notifyDataSetChanged();
    }
}
