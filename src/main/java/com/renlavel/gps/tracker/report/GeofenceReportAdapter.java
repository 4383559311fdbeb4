/*
 * Shows geofence visits in a RecyclerView. Each row is inflated from the geofence item layout and,
 * through its generated binding, gets a visit's name, arrival, departure and halt time as text.
 * The list comes from setItems, which replaces it and redraws all rows.
 */
package com.renlavel.gps.tracker.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.GeofeceReportItemBinding;
import com.renlavel.gps.tracker.model.GeofenceReportModel;

import java.util.List;

public class GeofenceReportAdapter extends RecyclerView.Adapter<GeofenceReportAdapter.GeofenceViewHolder> {
    Context context;
    /**
     * Stays null until setItems runs, so setItems must come before the RecyclerView asks for the
     * count or binds rows.
     */
    List<GeofenceReportModel> items;

    public GeofenceReportAdapter(Context context) {
        this.context = context;
    }

    @Override
    public GeofenceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.geofece_report_item, parent, false);
        return new GeofenceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GeofenceViewHolder holder, int position) {
        GeofenceReportModel item = items.get(position);
        holder.binding.nameView.setText(item.getName());
        holder.binding.arrivalValue.setText(item.getInTime());
        holder.binding.departureValue.setText(item.getOutTime());
        holder.binding.haltsValue.setText(item.getHaltTime());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the caller's list reference, so later sorting of that same list shows up after the
     * next notify.
     */
    public void setItems(List<GeofenceReportModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public static class GeofenceViewHolder extends RecyclerView.ViewHolder {
        GeofeceReportItemBinding binding;

        public GeofenceViewHolder(View itemView) {
            super(itemView);
            binding = GeofeceReportItemBinding.bind(itemView);
        }
    }
}
