package com.renlavel.gps.tracker.TravelSummary;

import android.content.Context;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.gps.tracker.model.TravelSummaryDTO;

import java.util.ArrayList;
import java.util.List;

public abstract class TravelSummaryAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    public ArrayList<TravelSummaryDTO> allItems, filteredItems;
    public Context context;
    public OnItemClickListener listener;
    public boolean filterActive;
    private String searchQuery;

    public TravelSummaryAdapter2(Context context, ArrayList<TravelSummaryDTO> vehicleModels) {
        this.context = context;
        this.allItems = vehicleModels;
        filteredItems = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        if(filteredItems == null) filteredItems = new ArrayList<>();
        return filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String query = charSequence == null ? "" : charSequence.toString();
                ArrayList<TravelSummaryDTO> snapshot;
                synchronized (allItems) {
                    snapshot = new ArrayList<>(allItems);
                }
                ArrayList<TravelSummaryDTO> filteredList;
                if(query.isEmpty()){
                    filteredList = snapshot;
                }else {
                    filteredList = new ArrayList<>();
                    for (TravelSummaryDTO vehicleModel : snapshot) {
                        if (vehicleModel.getVehicleNo().toLowerCase().contains(query.toLowerCase())) {
                            filteredList.add(vehicleModel);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;

            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                searchQuery = charSequence == null ? "" : charSequence.toString();
                filteredItems = (ArrayList<TravelSummaryDTO>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public void updateItems(List<TravelSummaryDTO> items){
        synchronized (allItems) {
            allItems.clear();
            allItems.addAll(items);
        }
        filteredItems.clear();
        filteredItems.addAll(items);
        if(filterActive) getFilter().filter(searchQuery);
        else notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(TravelSummaryDTO item);
    }
}
