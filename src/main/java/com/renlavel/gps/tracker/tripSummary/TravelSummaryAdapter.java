/*
 * Shows one row per day of travel. Each row gives the report date, total duration, distance,
 * maximum and average speed, and the first start and last end address. setItems swaps in a new
 * list reference without refreshing, so the caller must call notifyDataSetChanged afterwards, as
 * TripSummaryBaseActivity does.
 */
package com.renlavel.gps.tracker.tripSummary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.TripDetailsBinding;
import com.renlavel.gps.tracker.model.TravelSummaryDayWiseResponseModel;
import com.renlavel.gps.tracker.model.TravelSummaryModel;
import com.renlavel.gps.tracker.util.DurationFormatter;

import java.util.ArrayList;
import java.util.List;

class TravelSummaryAdapter extends RecyclerView.Adapter<TravelSummaryAdapter.TravelSummaryViewHolder> {
    Context context;
    /**
     * Starts empty; setItems replaces it with the caller's list itself, and a null list would make
     * getItemCount throw.
     */
    List<TravelSummaryDayWiseResponseModel> items;

    public TravelSummaryAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();

    }

    @Override
    public void onBindViewHolder(TravelSummaryViewHolder holder, int position) {
        TravelSummaryDayWiseResponseModel data;
        data = items.get(position);
        holder.binding.dateValue.setText(data.getReportDate());
        // This is the same day's summary as data.getTravelSummaryModel, read from items again.
        TravelSummaryModel travelSummary = items.get(position).getTravelSummaryModel();

        holder.binding.totalDurationValue.setText(DurationFormatter.formatDuration(travelSummary.getTotalDuration()));
        // "%.2f" rounds to two decimals in the default locale, so 12.345 prints as "12.35", or
        // "12,35" in a comma locale. The km string is appended with no space, unlike the speed
        // lines.
        holder.binding.totalDistanceValue.setText(String.format("%.2f", travelSummary.getTotalDistance()) + context.getResources().getString(R.string.km));
        // Speeds are added by string concatenation, with no rounding or formatting.
        holder.binding.maxSpeedValue.setText(travelSummary.getMaxSpeed() + " " + context.getResources().getString(R.string.km_per_hour));
        holder.binding.avgSpeedValue.setText(travelSummary.getAverageSpeed() + " " + context.getResources().getString(R.string.km_per_hour));
        holder.binding.sourceAddress.setText(travelSummary.getStartAddressFirst());
        holder.binding.destinationAddress.setText(travelSummary.getEndAddressLast());


    }

    @Override
    public TravelSummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.trip_summary_item, parent, false);
        return new TravelSummaryViewHolder(view);
    }

    /**
     * Does not notify observers; the RecyclerView keeps the old rows until notifyDataSetChanged is
     * called.
     */
    public void setItems(List<TravelSummaryDayWiseResponseModel> items) {
        this.items = items;
    }

    public class TravelSummaryViewHolder extends RecyclerView.ViewHolder {
        TripDetailsBinding binding;

        public TravelSummaryViewHolder(View viewItem) {
            super(viewItem);
            binding = TripDetailsBinding.bind(viewItem);
        }
    }
}
