/*
 * Shows speed versus distance reports, one row per report, with the kilometres driven in four
 * speed bands and their total, each to two decimals. The list starts empty and is replaced by
 * setItems; onBindViewHolder reads the band values of the item at the position and writes them
 * through the row's binding.
 */
package com.renlavel.gps.tracker.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.KmSummaryBinding;
import com.renlavel.gps.tracker.model.SpeedVsDistanceReport;

import java.util.ArrayList;
import java.util.List;

class SpeedVsDistanceAdapter extends RecyclerView.Adapter<SpeedVsDistanceAdapter.SpeedViewHolder> {

    List<SpeedVsDistanceReport> items ;
    Context context ;

    public SpeedVsDistanceAdapter(Context context) {
        this.items = items;
        this.context = context ;
        // Starts empty, so getItemCount returns zero until setItems is called.
        items = new ArrayList<>() ;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(SpeedViewHolder holder, int position) {
        SpeedVsDistanceReport item = items.get(position) ;

        // The total is the plain sum of the four bands: 1.5 + 2.25 + 0.75 + 0.5 gives 5.0, shown
        // as "5.00" in a locale with a decimal point.
        double totalKm = item.getZeroToForty() + item.getFortyToSixty() + item.getSixtyToEighty() + item.getEightyPlus();

        holder.binding.valueTotalKm.setText(String.format("%.2f", totalKm));
        holder.binding.value040.setText(String.format("%.2f", item.getZeroToForty()));
        holder.binding.value4060.setText(String.format("%.2f", item.getFortyToSixty()));
        holder.binding.value6080.setText(String.format("%.2f", item.getSixtyToEighty()));
        holder.binding.value80plus.setText(String.format("%.2f", item.getEightyPlus()));
    }

    @Override
    public SpeedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.speed_vs_distance_report_item, parent, false);
        return new SpeedViewHolder(view);
    }

    /**
     * Keeps the given list itself, not a copy, and does not notify the adapter, so the caller must
     * refresh the view after calling it.
     */
    public void setItems(List<SpeedVsDistanceReport> items){
        this.items = items;
    }

    public class SpeedViewHolder extends RecyclerView.ViewHolder{

        KmSummaryBinding binding ;
        public SpeedViewHolder(View itemView) {
            super(itemView);
            binding = KmSummaryBinding.bind(itemView);
        }
    }
}
