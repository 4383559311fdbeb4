/*
 * Lists trip summaries in a RecyclerView, writing each model's dates, addresses, running time,
 * distance and speeds into a TripSummary row. The list starts empty and is replaced as a whole by
 * setTripSummaries, which refreshes every row. Tapping a row's common-info area sends that trip's
 * coordinate list to the TripSelectListener, which RouteActivity sets right after constructing the
 * adapter.
 */
package com.renlavel.gps.tracker.route;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.TripSummaryBinding;
import com.renlavel.gps.tracker.model.RouteTripSummaryModel;
import com.renlavel.gps.tracker.model.VehicleCoordinate;

import java.util.ArrayList;
import java.util.List;

public class RouteSummaryAdapter extends RecyclerView.Adapter<RouteSummaryAdapter.TripViewHolder> {

    Context context;
    List<RouteTripSummaryModel> tripSummaries;
    TripSelectListener listener;

    public RouteSummaryAdapter(Context context) {
        this.context = context;
        tripSummaries = new ArrayList<>();
    }


    private void onItemClicked(RouteTripSummaryModel model, View view) {
        // There is no null check, so a listener must be set before any row can be tapped.
        listener.onTripSelected(model.getList());
    }

    @Override
    public int getItemCount() {
        return tripSummaries.size();
    }

    @Override
    public void onBindViewHolder(TripViewHolder holder, int position) {
        RouteTripSummaryModel model = tripSummaries.get(position);
        holder.binding.tvSourceDate.setText(model.getSourceDate());
        holder.binding.tvDestiDate.setText(model.getDestinationDate());
        holder.binding.tvSourceAddress.setText(model.getSourceAddress());
        holder.binding.tvDestinationAddress.setText(model.getDestinationAddress());
        holder.binding.tvRunningTime.setText(model.getRunningTime());
        holder.binding.tvDistance.setText(model.getDistance());
        holder.binding.tvMaxSpeed.setText(model.getMaxSpeed());
        holder.binding.tvAvgSpeed.setText(model.getAvgSpeed());
        // The click lambda captures the model for this position, so a recycled holder picks up its
        // new trip on every bind.
        holder.binding.rlCommonInfo.setOnClickListener(v -> onItemClicked(model, v));
    }

    @Override
    public TripViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.route_trip_summary_item, parent, false);
        return new TripViewHolder(v);
    }

    public void setListener(TripSelectListener listener) {
        this.listener = listener;
    }

    public class TripViewHolder extends RecyclerView.ViewHolder {

        TripSummaryBinding binding;

        public TripViewHolder(View itemView) {
            super(itemView);
            binding = TripSummaryBinding.bind(itemView);
        }
    }

    /**
     * Keeps the caller's list reference rather than a copy, and a null list would fail in
     * getItemCount.
     */
    public void setTripSummaries(List<RouteTripSummaryModel> tripSummaries) {
        this.tripSummaries = tripSummaries;
        notifyDataSetChanged();
    }

    public interface TripSelectListener {
        public void onTripSelected(List<VehicleCoordinate> coordinates);
    }
}
