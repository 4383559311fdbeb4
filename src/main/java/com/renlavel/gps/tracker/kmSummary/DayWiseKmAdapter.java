package com.renlavel.gps.tracker.kmSummary;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.gps.tracker.model.DayWiseKm;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter; subclasses supply the view holders. The list passed in is kept and changed in
 * place, not copied.
 */
public abstract class DayWiseKmAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<DayWiseKm> items;

    public DayWiseKmAdapter(ArrayList<DayWiseKm> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Clears before copying, so passing this adapter's own list would leave it empty.
     */
    public void setItems(List<DayWiseKm> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

}
