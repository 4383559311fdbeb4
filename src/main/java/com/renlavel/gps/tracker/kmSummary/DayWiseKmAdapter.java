/*
 * Binds per-day distance rows into a RecyclerView; the day-wise base activity replaces its
 * contents through setItems when a report arrives.
 */
package com.renlavel.gps.tracker.kmSummary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.VehicleSummaryBinding;
import com.renlavel.gps.tracker.model.DayWiseKm;

import java.util.ArrayList;
import java.util.List;

/**
 * Row adapter for per-day distance entries; it reuses the vehicle summary row layout, putting the
 * date where the vehicle number would go. The list passed in is kept and changed in
 * place, not copied.
 */
public class DayWiseKmAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<DayWiseKm> items;

    public DayWiseKmAdapter(ArrayList<DayWiseKm> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Clears and refills the same list, so the reference held since construction stays valid. A
     * full refresh follows because any row may have changed.
     */
    public void setItems(List<DayWiseKm> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DayWiseKmViewHolder viewHolder = (DayWiseKmViewHolder) holder;
        DayWiseKm day = items.get(position);
        // Attaches the row's DayWiseKm as a tag on its container view.
        viewHolder.binding.rlCommonInfo.setTag(day);
        VehicleSummaryBinding binding = viewHolder.binding;
        binding.tvVehicleNumber.setText(day.getDate());
        // Concatenating with an empty string turns the distance into its text form.
        binding.groupSummaryTotalKm.setText("" + day.getTotalDistance());
        binding.groupSummaryTotalDuration.setText(day.getHhmmss());
    }

    @Override
    public DayWiseKmViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_km_summary_row, parent, false);
        return new DayWiseKmViewHolder(view);
    }

    public static class DayWiseKmViewHolder extends RecyclerView.ViewHolder {

        VehicleSummaryBinding binding;

        public DayWiseKmViewHolder(View itemView) {
            super(itemView);
            // Binds once per holder; the binding is reused on every rebind.
            binding = VehicleSummaryBinding.bind(itemView);
        }
    }
}
