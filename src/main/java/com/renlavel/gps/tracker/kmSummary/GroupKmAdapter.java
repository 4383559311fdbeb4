/*
 * Shows one row per vehicle of a group distance summary, with vehicle number, total distance and
 * formatted total time. Row taps go to the listener held by GroupSummaryAdapter. Rows are read
 * from filteredItems, so they follow whatever filtering the base adapter applies.
 */
package com.renlavel.gps.tracker.kmSummary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.VehicleSummaryBinding;
import com.renlavel.gps.tracker.model.GroupSummaryKM;
import com.renlavel.gps.tracker.util.DateUtils;

import java.util.ArrayList;

public class GroupKmAdapter extends GroupSummaryAdapter {


    public GroupKmAdapter(ArrayList<GroupSummaryKM> items) {
        super(items);
    }

    @Override
    public int getItemCount() {
        // Counts filteredItems rather than the full item list, matching what onBindViewHolder
        // indexes.
        return filteredItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupKmViewHolder viewHolder = (GroupKmViewHolder) holder;
        GroupSummaryKM summary = filteredItems.get(position);
        // The summary is stored as the row's tag so the click handler reads the bound item from
        // the view itself.
        viewHolder.binding.rlCommonInfo.setTag(summary);
        VehicleSummaryBinding binding = viewHolder.binding;
        binding.tvVehicleNumber.setText(summary.getVehicleNo());
        // String concatenation turns the distance into text, so setText shows it as characters.
        binding.groupSummaryTotalKm.setText("" + summary.getTotalDistance());
        binding.groupSummaryTotalDuration.setText(DateUtils.formatTimeWithSeconds(summary.getTotalTime()));
        binding.rlCommonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSummaryClicked((GroupSummaryKM) v.getTag());
            }
        });
    }

    @Override
    public GroupKmViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_km_summary_row, parent, false);
        return new GroupKmViewHolder(view);
    }

    public static class GroupKmViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set once in the constructor from the inflated row and reused on every rebind.
         */
        VehicleSummaryBinding binding;

        public GroupKmViewHolder(View itemView) {
            super(itemView);
            binding = VehicleSummaryBinding.bind(itemView);
        }
    }
}
