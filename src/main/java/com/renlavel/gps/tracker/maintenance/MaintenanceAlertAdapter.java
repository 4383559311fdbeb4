/*
 * Binds each MaintenanceAlertData to a maintenance_alert_row, showing its type and a date line
 * whose label depends on the maintenance type and on whether the due date has passed. The adapter
 * edits the list passed to its constructor in place, so the owner's list and the shown rows are
 * one list. removeAt and insertAt send matching item notifications for swipe and undo animations,
 * while setAlerts replaces everything. Clicks on a row's foreground report the bound alert to
 * OnAlertClickListener.
 */
package com.renlavel.gps.tracker.maintenance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.HistoryItemBinding;
import com.renlavel.gps.tracker.enums.MaintenanceType;
import com.renlavel.gps.tracker.model.MaintenanceAlertData;
import com.renlavel.gps.tracker.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MaintenanceAlertAdapter extends RecyclerView.Adapter<MaintenanceAlertAdapter.AlertViewHolder> {

    private ArrayList<MaintenanceAlertData> alerts;
    private OnAlertClickListener listener;

    @Override
    public int getItemCount() {
        return alerts.size();
    }

    /**
     * Clearing and refilling the shared list, rather than replacing it, keeps the owner's
     * reference pointing at the shown data.
     */
    public void setAlerts(List<MaintenanceAlertData> maintenanceAlertDataArrayList) {
        alerts.clear();
        alerts.addAll(maintenanceAlertDataArrayList);
        notifyDataSetChanged();
    }

    public interface OnAlertClickListener {
        void onAlertClicked(MaintenanceAlertData alertData);
    }

    public MaintenanceAlertAdapter(Context context, ArrayList<MaintenanceAlertData> alerts, OnAlertClickListener listener) {
        this.alerts = alerts;
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(AlertViewHolder holder, int position) {
        MaintenanceAlertData alertData = alerts.get(position);
        // The tag holds the item bound now, so a reused holder's click reports its current alert.
        holder.binding.viewForeground.setTag(alertData);

        holder.binding.type.setText(alertData.getUiValue());

        MaintenanceType maintenanceType = MaintenanceType.getByCode(alertData.getCode());
        final String prefix;
        // Each branch sets ivStatus visibility, because reused holders would otherwise keep the
        // previous row's icon state.
        if (maintenanceType == MaintenanceType.SERVICE) {
            holder.binding.ivStatus.setVisibility(View.GONE);
            prefix = "Last service on : ";
        } else {
            Date dueDate = DateUtils.parseDate(alertData.getDueDate());
            Date now = new Date();
            // A due date before now counts as expired. A due date of yesterday gives compareTo
            // below 0, shows the status icon and uses "Expired on : ", while tomorrow gives
            // "Renewal on : ".
            if (dueDate.compareTo(now) < 0) {
                holder.binding.ivStatus.setVisibility(View.VISIBLE);
                prefix = "Expired on : ";
            } else {
                holder.binding.ivStatus.setVisibility(View.GONE);
                prefix = "Renewal on : ";
            }
        }

        String dateString = prefix;
        // Types not listed here leave dateString as the bare prefix.
        switch (maintenanceType) {
            case SERVICE:
                dateString = prefix + alertData.getLastServiceDate();
                break;
            case INSURANCE:
            case POLLUTION:
            case ROAD_TAX:
            case FITNESS_PERMIT:
            case All_INDIA_PERMIT:
                dateString = prefix + alertData.getDueDate();
                break;
        }

        holder.binding.date.setText(dateString);

        holder.binding.viewForeground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAlertClicked((MaintenanceAlertData) v.getTag());
            }
        });
    }

    @Override
    public AlertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.maintenance_alert_row, parent, false);
        return new AlertViewHolder(viewItem);
    }

    public void removeAt(int position) {
        alerts.remove(position);
        notifyItemRemoved(position);
    }

    public void insertAt(MaintenanceAlertData item, int position) {
        alerts.add(position, item);
        notifyItemInserted(position);
    }

    public static class AlertViewHolder extends RecyclerView.ViewHolder {
        HistoryItemBinding binding;

        public AlertViewHolder(final View itemView) {
            super(itemView);
            binding = HistoryItemBinding.bind(itemView);
        }
    }
}
