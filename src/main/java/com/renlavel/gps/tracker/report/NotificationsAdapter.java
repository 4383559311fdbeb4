/*
 * Lists sensor reports as rows showing the vehicle number given to the adapter, the time added,
 * the address, the client username and a badge chosen from the report's type. onCreateViewHolder
 * inflates a row and caches its views in NotificationViewHolder; onBindViewHolder hands each
 * position to bindItem, which fills the texts and then maps the type string through findSensorType
 * to a drawable. The report list is held by reference and the adapter itself never changes it.
 */
package com.renlavel.gps.tracker.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.enums.SensorType;
import com.renlavel.gps.tracker.model.SensorReportData;

import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.NotificationViewHolder> {

    List<SensorReportData> reports;
    /**
     * One vehicle number for every row; each report in the list is shown under it.
     */
    String vehicleNumber;
    Context context;

    public NotificationsAdapter(Context context, List<SensorReportData> reports, String vehicleNumber) {
        this.context = context;
        this.reports = reports;
        this.vehicleNumber = vehicleNumber;
    }

    private void bindItem(NotificationViewHolder holder, int position) {

        SensorReportData report = reports.get(position);

        holder.vehicleNoText.setText(vehicleNumber);
        holder.dateText.setText(report.getAdded());
        holder.addressText.setText(report.getAddress());
        // The condition view is filled with the client username of the report.
        holder.conditionText.setText(report.getClientUsername());

        // The type string must match a SensorType constant exactly, case included; an unknown or
        // null type shows no badge.
        SensorType type = findSensorType(report.getType());
        // Returning before the switch is needed because a switch on a null enum throws; the badge
        // is cleared so a recycled row shows none.
        if (type == null) {
            holder.stateIcon.setBackground(null);
            return;
        }
        switch (type) {
            case Panic:
                holder.stateIcon.setBackground(context.getResources().getDrawable(R.drawable.panic_notiication));
                break;
            case Parked:
                holder.stateIcon.setBackground(context.getResources().getDrawable(R.drawable.parking_badge));
                break;
            case Battery_Disconnected:
                holder.stateIcon.setBackground(context.getResources().getDrawable(R.drawable.battery_disconnected_badge));
                break;
            case Lock:
                holder.stateIcon.setBackground(context.getResources().getDrawable(R.drawable.lock_badge));
                break;
            case Unlock:
                holder.stateIcon.setBackground(context.getResources().getDrawable(R.drawable.status_unr));
                break;
            // Other sensor types clear the icon, so a recycled row keeps no badge from an earlier
            // item.
            default:
                holder.stateIcon.setBackground(null);
        }

    }

    /**
     * Scans every constant and compares name() with equals, so "Parked" matches but "parked" does
     * not, and a null argument matches nothing and yields null instead of the exception valueOf
     * would throw.
     */
    private static SensorType findSensorType(String type) {
        for (SensorType candidate : SensorType.values()) {
            if (candidate.name().equals(type)) {
                return candidate;
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.notifications_item, parent, false);
        return new NotificationViewHolder(view);
    }

    /**
     * Finds each child view once per inflated row, so binding does not search the view tree again.
     */
    class NotificationViewHolder extends RecyclerView.ViewHolder {

        ImageView stateIcon;
        TextView vehicleNoText;
        TextView dateText;
        TextView conditionText;
        TextView addressText;

        public NotificationViewHolder(View view) {
            super(view);
            stateIcon = view.findViewById(R.id.notification_state_icon);
            vehicleNoText = view.findViewById(R.id.notification_vehicle_no);
            dateText = view.findViewById(R.id.notification_date);
            conditionText = view.findViewById(R.id.notification_state_condition);
            addressText = view.findViewById(R.id.notification_address);
        }
    }

}
