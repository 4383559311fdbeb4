/*
 * Lists vehicle trip reports, one row per report, with a status icon, start address, time and date
 * range and, for moving states, distance and end address. The adapter keeps its own copy of the
 * reports, which setReports and clearReports replace or empty before telling the view to redraw.
 * Binding looks up the status from the report's UI value, builds location texts through the two
 * location-text methods and tags the row with its report; a click on the row passes that report to
 * the listener set by setListener.
 */
package com.renlavel.gps.tracker.report;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.enums.VehicleStatus;
import com.renlavel.gps.tracker.model.ReportData;
import com.renlavel.gps.tracker.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class VehicleReportAdapter extends RecyclerView.Adapter<VehicleReportAdapter.VehicleReportViewHolder> {
    private Context context;
    private ArrayList<ReportData> reports;
    /**
     * The listener belongs to this instance, so each adapter keeps the one set on it.
     */
    private ReportClickListener listener;

    public VehicleReportAdapter(Context context, ArrayList<ReportData> reports) {
        this.context = context;
        // The reports are copied into a list owned by the adapter, so later changes to the
        // caller's list do not reach the rows until setReports is called.
        this.reports = new ArrayList<>();
        this.reports.addAll(reports);
        this.context.getResources();
    }

    @Override
    public VehicleReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vehicle_report_row_new, parent, false);
        return new VehicleReportViewHolder(view);
    }

    public void setListener(ReportClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    /**
     * Clears then refills the owned list, keeping the same list object, and redraws every row.
     */
    public void setReports(List<ReportData> reports) {
        this.reports.clear();
        this.reports.addAll(reports);
        notifyDataSetChanged();
    }

    public void clearReports() {
        // The view is notified so it drops its old rows.
        reports.clear();
        notifyDataSetChanged();
    }

    /**
     * Puts the point of interest on its own first line and the end address under it, each only if
     * non-empty: "Depot" and "Main St" give "Depot\nMain St", the point alone gives "Depot\n", and
     * both empty or null give "Not found".
     */
    public String getEndLocationText(ReportData currentItem) {
        StringBuilder builder = new StringBuilder();


        if (TextUtils.isEmpty(currentItem.getEndAddress()) && TextUtils.isEmpty(currentItem.getsPoi()))
            return "Not found";


        if (!TextUtils.isEmpty(currentItem.getsPoi())) {
            builder.append(currentItem.getsPoi());
            builder.append("\n");
        }

        if (!TextUtils.isEmpty(currentItem.getEndAddress())) {
            builder.append(currentItem.getEndAddress());
        }

        return builder.toString();
    }

    /**
     * Same rules as getEndLocationText but with the start address; both read the same point of
     * interest, so a report with one shows it above both addresses.
     */
    public String getStartLocationText(ReportData currentItem) {
        StringBuilder builder = new StringBuilder();

        if (TextUtils.isEmpty(currentItem.getStartAddress()) && TextUtils.isEmpty(currentItem.getsPoi()))
            return "Not found";


        if (!TextUtils.isEmpty(currentItem.getsPoi())) {
            builder.append(currentItem.getsPoi());
            builder.append("\n");
        }

        if (!TextUtils.isEmpty(currentItem.getStartAddress())) {
            builder.append(currentItem.getStartAddress());
        }

        return builder.toString();
    }

    @Override
    public void onBindViewHolder(VehicleReportViewHolder holder, int position) {
        ReportData item = reports.get(position);
        // The status comes from the report's UI text and decides, in the switch below, the icon
        // and whether distance and end address show.
        VehicleStatus vehicleStatus = VehicleStatus.getByUiValue(item.getVehicleStatus());

        String endLocationText = getEndLocationText(item);
        String startLocationText = getStartLocationText(item);


        holder.startAddressText.setText(startLocationText);

        // Every case sets the visibility of both distance and end address, because a recycled row
        // may still carry the state of a report with another status.
        switch (vehicleStatus) {
            case RUNNING:
                holder.totalDistanceText.setVisibility(View.VISIBLE);
                // Distance is read as a number and formatted by DateUtils.formatDecimal before
                // display.
                holder.totalDistanceText.setText(DateUtils.formatDecimal(item.getDistance().doubleValue()));
                holder.statusIcon.setBackground(context.getResources().getDrawable(R.drawable.status_green));
                holder.endAddressText.setVisibility(View.VISIBLE);
                holder.endAddressText.setText(endLocationText);
                break;
            case STOPPED:

                holder.totalDistanceText.setVisibility(View.GONE);
                holder.statusIcon.setBackground(context.getResources().getDrawable(R.drawable.status_red));
                holder.endAddressText.setVisibility(View.GONE);
                break;
            case OVERSPEED:
                holder.totalDistanceText.setVisibility(View.VISIBLE);
                holder.totalDistanceText.setVisibility(View.VISIBLE);
                holder.statusIcon.setBackground(context.getResources().getDrawable(R.drawable.status_overspeed));
                holder.totalDistanceText.setText(DateUtils.formatDecimal(item.getDistance().doubleValue()));
                holder.endAddressText.setVisibility(View.VISIBLE);
                holder.endAddressText.setText(endLocationText);
                break;
            case IDLE:
                holder.statusIcon.setBackground(context.getResources().getDrawable(R.drawable.status_yello));
                holder.totalDistanceText.setVisibility(View.GONE);
                holder.endAddressText.setVisibility(View.GONE);
                break;
            case AC_ON:
                holder.statusIcon.setBackground(context.getResources().getDrawable(R.drawable.ac_report));
                holder.totalDistanceText.setVisibility(View.VISIBLE);
                holder.totalDistanceText.setText(DateUtils.formatDecimal(item.getDistance().doubleValue()));
                holder.endAddressText.setVisibility(View.VISIBLE);
                holder.endAddressText.setText(endLocationText);
                break;
            // Unreachable hides distance and end address, like the other non-moving states.
            case UNREACHABLE:
                holder.statusIcon.setBackground(context.getResources().getDrawable(R.drawable.status_report_inactive));
                holder.totalDistanceText.setVisibility(View.GONE);
                holder.endAddressText.setVisibility(View.GONE);
                break;

        }

        // These fields are set for every status, after the switch.
        holder.totalTimeText.setText(item.getTime());
        // Start and end are joined by " to ", so "10:00" and "11:30" show as "10:00 to 11:30".
        holder.dateRangeText.setText(item.getStartDateTime() + " to " + item.getEndDateTime());
        // The tag carries the report to the click handler, which reads it at click time, so a
        // recycled row hands over the report it currently shows.
        holder.rowView.setTag(item);
    }

    public class VehicleReportViewHolder extends RecyclerView.ViewHolder {
        TextView totalDistanceText;
        TextView totalTimeText;
        TextView startAddressText;
        TextView endAddressText;
        TextView dateRangeText;
        ImageView statusIcon;
        View rowView;

        public VehicleReportViewHolder(View itemView) {
            super(itemView);
            rowView = itemView;
            dateRangeText = itemView.findViewById(R.id.report_time);
            totalDistanceText = itemView.findViewById(R.id.report_total_distance);
            totalTimeText = itemView.findViewById(R.id.report_total_time);
            startAddressText = itemView.findViewById(R.id.report_start_address);
            endAddressText = itemView.findViewById(R.id.report_end_address);
            statusIcon = itemView.findViewById(R.id.iv_status);
            // One click listener per holder; it reads the listener field when clicked, so
            // setListener may be called after rows exist, but must be called before any row is
            // clicked.
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onReportClicked((ReportData) v.getTag());
                }
            });
        }
    }

    /**
     * Receives the report of the row the user tapped.
     */
    public interface ReportClickListener {
        void onReportClicked(ReportData data);
    }
}
