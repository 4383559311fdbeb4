/*
 * Holds vehicle distance rows plus a filtered copy narrowed by a case-insensitive vehicle-number
 * search, while subclasses supply the row views. Each filter run replaces filteredItems and
 * notifies the listener before refreshing, so the listener must be set before the first filter.
 * updateItems refreshes both lists and reruns the last query while filterActive is set.
 */
package com.renlavel.gps.tracker.kmSummary;

import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.gps.tracker.model.GroupSummaryKM;

import java.util.ArrayList;
import java.util.List;

public abstract class GroupSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Belongs to this adapter, so each adapter keeps the one set on it.
     */
    public SummaryActionListener listener;
    /**
     * items is the list passed in and is changed in place; filteredItems is what the search
     * currently shows.
     */
    public ArrayList<GroupSummaryKM> items, filteredItems;
    /**
     * Set by the hosting search view; when true, updateItems reapplies filterText.
     */
    public boolean filterActive;
    private String filterText;

    public GroupSummaryAdapter(ArrayList<GroupSummaryKM> items) {
        this.items = items;
        filteredItems = new ArrayList<>();
    }

    @Override
    public Filter getFilter() {
        // android.widget.Filter runs performFiltering on a worker thread and publishResults on the
        // UI thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null constraint (search opened before any query) counts as an empty query.
                filterText = constraint == null ? "" : constraint.toString();
                ArrayList<GroupSummaryKM> filteredList;
                if (filterText.isEmpty()) {
                    filteredList = new ArrayList<>(items);
                } else {
                    filteredList = new ArrayList<>();
                    for (GroupSummaryKM val : items) {
                        // For example, the query ka01 matches KA01AB1234.
                        if (val.getVehicleNo().toLowerCase().contains(filterText.toLowerCase())) {
                            filteredList.add(val);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Assigns a new list object, so a caller still holding the old filteredItems keeps
                // the previous result.
                filteredItems = (ArrayList<GroupSummaryKM>) results.values;
                listener.onFilterChanged();
                notifyDataSetChanged();
            }
        };
    }


    /**
     * Without an active filter, both lists get the full data.
     */
    public void updateItems(List<GroupSummaryKM> items) {
        this.items.clear();
        this.items.addAll(items);
        filteredItems.clear();
        filteredItems.addAll(items);
        if (filterActive)
            getFilter().filter(filterText);
        else
            notifyDataSetChanged();
    }

    public void setListener(SummaryActionListener listener) {
        this.listener = listener;
    }

    public interface SummaryActionListener {
        void onFilterChanged();
        void onSummaryClicked(GroupSummaryKM summary);
    }
}
