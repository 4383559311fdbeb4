/*
 * Shows report rows in a RecyclerView and filters them by vehicle number. The full set lives in
 * allItems and the displayed set in items. setItems points both fields at the same list. The
 * filter builds a new list from allItems and swaps it into items, so the full set is kept.
 * searchQuery is updated with each filter result, and onBindViewHolder uses it to highlight the
 * match in the vehicle number.
 */
package com.renlavel.gps.tracker.simtrackingreport;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.VehicleDetailBinding;
import com.renlavel.gps.tracker.model.SimTrackingReportData;
import com.renlavel.gps.tracker.util.TextHighlighter;

import java.util.ArrayList;

class SimTrackingReportAdapter extends RecyclerView.Adapter<SimTrackingReportAdapter.ReportViewHolder> implements Filterable {
    /**
     * The list currently displayed; getItemCount and onBindViewHolder read it.
     */
    ArrayList<SimTrackingReportData> items;
    Context context;
    ArrayList<SimTrackingReportData> filteredItems;
    /**
     * Source list for every filter run; it is replaced only by setItems.
     */
    ArrayList<SimTrackingReportData> allItems;
    /**
     * Lower-cased query of the last published filter; an empty string until the first filter
     * result.
     */
    public String searchQuery = "";
    public final TextHighlighter textHighlighter;

    public SimTrackingReportAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        filteredItems = new ArrayList<>();
        allItems = new ArrayList<>();
        textHighlighter = new TextHighlighter();
        textHighlighter.setCaseMode(TextHighlighter.CaseMode.CHARACTERS);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // performFiltering runs on a background thread, so it builds a list of its own;
                // searchQuery, read by highlight during binding, is set with the results.
                String query = constraint.toString().toLowerCase();
                // For example, the query "AB" becomes "ab" and keeps a vehicle numbered "KAB12".
                // An empty query copies every item.
                ArrayList<SimTrackingReportData> filteredList = new ArrayList<>();

                if (query.isEmpty()) {
                    filteredList.addAll(allItems);
                } else {
                    for (SimTrackingReportData item : allItems) {
                        // Case-insensitive search using the query constraint
                        if (item.getVehicleNo().toLowerCase().contains(query)) {
                            filteredList.add(item);
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                searchQuery = constraint.toString().toLowerCase();
                // Replacing items with the filter's own list leaves allItems whole, so a later
                // empty query can restore every row.
                filteredItems = (ArrayList<SimTrackingReportData>) results.values;
                items = filteredItems;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public void onBindViewHolder(ReportViewHolder holder, int position) {
        SimTrackingReportData reportData = items.get(position);
        holder.binding.vehicleNumber.setText(reportData.getVehicleNo());
        holder.binding.startDate.setText(reportData.getStart());
        holder.binding.endDate.setText(reportData.getEnd());
        holder.binding.simNumber.setText(reportData.getSimNo());
        // Numbers are joined to "" so that setText receives text; an int would be taken as a
        // resource id.
        holder.binding.frequency.setText("" + reportData.getFrequency());
        holder.binding.trackCount.setText("" + reportData.getTrackCount());
        holder.binding.checkStatus.setText(reportData.getStatus());
        // Applied after setText so the highlight of searchQuery is drawn over the plain vehicle
        // number.
        highlight(holder.binding.vehicleNumber, reportData.getVehicleNo());
        // The status label and its colour are set in both branches, so a recycled row never keeps
        // the previous row's state.
        if (reportData.isVehicleStatus()) {
            holder.binding.vehicleStatus.setText("Active");
            holder.binding.vehicleStatus.setBackgroundColor(Color.GREEN);
        } else {
            holder.binding.vehicleStatus.setText("Inactive");
            holder.binding.vehicleStatus.setBackgroundColor(Color.RED);
        }
    }

    @Override
    public ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sim_tracking_data_item_layout, parent, false);
        return new ReportViewHolder(view);
    }

    /**
     * items and allItems both point at data, so until a filter runs the shown and full sets are
     * the same list.
     */
    public void setItems(ArrayList<SimTrackingReportData> data) {
        items = data;
        allItems = data;
        notifyDataSetChanged();
    }

    public class ReportViewHolder extends RecyclerView.ViewHolder {
        VehicleDetailBinding binding;

        public ReportViewHolder(View itemView) {
            super(itemView);
            // Binds the VehicleDetailBinding to the row inflated from
            // sim_tracking_data_item_layout in onCreateViewHolder.
            binding = VehicleDetailBinding.bind(itemView);
        }
    }

    public void highlight(TextView textView, String originalText) {
        textHighlighter.setHighlightedText(textView, originalText, searchQuery);
    }
}
