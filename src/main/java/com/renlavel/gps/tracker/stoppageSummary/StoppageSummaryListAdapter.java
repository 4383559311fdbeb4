/*
 * Concrete stoppage list adapter. It inflates stoppage_summary_row for each row and binds the
 * DTO's arrival and departure times, halt time, and duration and distance from the previous stop,
 * along with a 1-based row number and the text from formatLocation. A tap on a row goes to the
 * listener set on the base adapter.
 */
package com.renlavel.gps.tracker.stoppageSummary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.StoppageDetailBinding;
import com.renlavel.gps.tracker.model.StoppageSummaryDTO;

public class StoppageSummaryListAdapter extends StoppageSummaryAdapter {

    public StoppageSummaryListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StoppageSummaryViewHolder viewHolder = (StoppageSummaryViewHolder) holder;
        StoppageSummaryDTO item = items.get(position);
        // Each space becomes a line break, so a value like "date time" shows as "date" over
        // "time"; both times must be non-null or replace throws.
        viewHolder.binding.arrivalText.setText(item.getArrivalTime().replace(" ","\n"));
        viewHolder.binding.departureText.setText(item.getDepartureTime().replace(" ","\n"));
        viewHolder.binding.stoppageParking.setText(item.getStoppageHaltTime());
        viewHolder.binding.stoppageDuration.setText(item.getDurationFromPrevious());
        viewHolder.binding.stoppageDistance.setText(item.getDistanceFromPrevious());
        // The addition runs left to right as integers before joining the empty string, so position
        // 0 shows "1" and position 9 shows "10".
        viewHolder.binding.stoppageCount.setText(position + 1 + "");
        viewHolder.binding.stoppageAddress.setText(formatLocation(item));
        // A fresh click listener is set on every bind and captures this row's item, so a recycled
        // view always reports its current row; listener must be set before any tap.
        viewHolder.binding.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onStoppageSelected(item);
            }
        });
    }

    @Override
    public StoppageSummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stoppage_summary_row, parent, false);
        return new StoppageSummaryViewHolder(view);
    }

    /**
     * Keeps the view binding made once when the row is inflated, so each bind reaches the row's
     * views directly.
     */
    public static class StoppageSummaryViewHolder extends RecyclerView.ViewHolder {

        StoppageDetailBinding binding;

        public StoppageSummaryViewHolder(View itemView) {
            super(itemView);
            binding=StoppageDetailBinding.bind(itemView);
        }
    }
}
