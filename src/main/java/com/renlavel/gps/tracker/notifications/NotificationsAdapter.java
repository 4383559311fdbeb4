/*
 * List adapter for a sticky-header list of notifications. It holds one mutable list, which
 * setNotifications refills in place. getView recycles row views through ItemViewHolder tags and
 * fills in the vehicle number, time, address, and a state label and icon that bindState picks from
 * the notification type. Every position reports header id 1, so one header, titled with the
 * notifications title, sits over the whole list.
 */
package com.renlavel.gps.tracker.notifications;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.enums.NotificationType;
import com.renlavel.gps.tracker.model.NotificationResponse;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class NotificationsAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    /**
     * This is the list passed to the constructor, not a copy, and setNotifications clears and
     * refills it directly.
     */
    private List<NotificationResponse> notifications;
    private Activity activity;
    /**
     * When this is non-empty, it replaces each notification's own vehicle number on every row.
     */
    private String vehicleNoFilter;

    /**
     * Delegates to the two-argument constructor and then sets the filter. The two-argument
     * constructor leaves the filter null, so rows show each notification's own number.
     */
    public NotificationsAdapter(Activity activity, ArrayList<NotificationResponse> notifications, String filter) {
        this(activity, notifications);
        this.vehicleNoFilter = filter;
    }

    public NotificationsAdapter(Activity activity, List<NotificationResponse> notifications) {
        this.notifications = notifications;
        this.activity = activity;
    }

    /**
     * Old items are dropped before the new ones are added. notifyDataSetChanged then makes the
     * list redraw.
     */
    public void setNotifications(List<NotificationResponse> notifications) {
        this.notifications.clear();
        this.notifications.addAll(notifications);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return notifications.size();
    }

    @Override
    public Object getItem(int i) {
        return notifications.get(i);
    }

    @Override
    public long getItemId(int i) {
        // indexOf returns the first position equal to the item, so equal items share one id. For
        // example, if the items at positions 0 and 3 are equal, position 3 gets id 0.
        return notifications.indexOf(getItem(i));
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ItemViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(activity);

        // A fresh row is inflated and its holder stored as the view's tag. A recycled row reuses
        // that holder, which avoids repeating the findViewById calls.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.notifications_item, parent, false);
            viewHolder = new ItemViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ItemViewHolder) convertView.getTag();
        }

        final NotificationResponse notification = notifications.get(position);
        if (!TextUtils.isEmpty(vehicleNoFilter)) {
            viewHolder.vehicleNoView.setText(vehicleNoFilter);
        } else {
            viewHolder.vehicleNoView.setText(notification.getVehicleNo());
        }
        viewHolder.dateView.setText(notification.getNotiTime());

        // A null or empty address shows "Not found".
        viewHolder.addressView.setText(TextUtils.isEmpty(notification.getAddress()) ? "Not found" : notification.getAddress());
        bindState(viewHolder, notification);
        return convertView;
    }

    void bindState(ItemViewHolder viewHolder, NotificationResponse notification) {
        // Every type is matched exactly once. AC changes also read the message text.
        switch (NotificationType.findByType(notification.getType())) {
            case IGNITION_ON_NOTIFICATION:
                viewHolder.stateView.setText(activity.getResources().getString(R.string.ntf_vehicle_started));
                viewHolder.stateIconView.setBackgroundResource(R.drawable.started_vehicle);
                break;
            case ACCHANGE_NOTIFICATION:
                // The match is case-sensitive and looks for the substring: a message containing
                // "ON" gets the on icon and text, and any other message gets the off pair.
                if (notification.getNotiMessage().contains("ON")) {
                    viewHolder.stateIconView.setBackgroundResource(R.drawable.report_ac);
                    viewHolder.stateView.setText(activity.getResources().getString(R.string.ntf_vehicle_ac_on));
                } else {
                    viewHolder.stateIconView.setBackgroundResource(R.drawable.report_ac_off);
                    viewHolder.stateView.setText(activity.getResources().getString(R.string.ntf_vehicle_ac_off));
                }
                break;
            case IGNITION_OFF_NOTIFICATION:
                viewHolder.stateView.setText(activity.getResources().getString(R.string.ntf_vehicle_stop));
                viewHolder.stateIconView.setBackgroundResource(R.drawable.stopped_vehicle);
                break;
            case OVERSPEED_NOTIFICAION:
                viewHolder.stateView.setText(activity.getResources().getString(R.string.ntf_vehicle_overSpeed));
                viewHolder.stateIconView.setBackgroundResource(R.drawable.report_overspeed);
                break;
            case IDLE_NOTIFICATION:
                viewHolder.stateView.setText(activity.getResources().getString(R.string.ntf_vehicle_idle));
                viewHolder.stateIconView.setBackgroundResource(R.drawable.report_idle);
                break;

            case PANIC:
                viewHolder.stateView.setText(activity.getResources().getString(R.string.Panic_button_is_pressed));
                viewHolder.stateIconView.setBackgroundResource(R.drawable.panic_notiication);
                break;

            case BATTERY_DISCONNECTION:
                viewHolder.stateView.setText(activity.getResources().getString(R.string.Battery_disconnected));
                viewHolder.stateIconView.setBackgroundResource(R.drawable.battery_disconnected_noti);
                break;

            case GEO_FENCE_IN:
                viewHolder.stateView.setText(activity.getResources().getString(R.string.Geo_fence_In));
                viewHolder.stateIconView.setBackgroundResource(R.drawable.geofence_in);
                break;
            case GEO_FENCE_OUT:
                viewHolder.stateView.setText(activity.getResources().getString(R.string.Geo_Fence_out));
                viewHolder.stateIconView.setBackgroundResource(R.drawable.geofence_out);
                break;

            // PARKED and UNPARKED reuse the geofence icons.
            case PARKED:
                viewHolder.stateView.setText(activity.getResources().getString(R.string.vehicle_parked));
                viewHolder.stateIconView.setBackgroundResource(R.drawable.geofence_in);
                break;

            case UNPARKED:
                viewHolder.stateView.setText(activity.getResources().getString(R.string.vehicle_unparked));
                viewHolder.stateIconView.setBackgroundResource(R.drawable.geofence_out);
                break;

            // Any type without its own case shows the unknown text and the app icon.
            default:
                viewHolder.stateView.setText(activity.getResources().getString(R.string.unknown));
                viewHolder.stateIconView.setBackgroundResource(R.mipmap.appicon);
        }
    }

    @Override
    public long getHeaderId(int position) {
        // A constant id puts every row under a single header section.
        return 1;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        HeaderViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.notifications_list_header, parent, false);
            viewHolder = new HeaderViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (HeaderViewHolder) convertView.getTag();
        }
        // The title is set on every bind, including for recycled header views.
        viewHolder.headerText.setText(activity.getResources().getString(R.string.notifications_title));
        return convertView;
    }

    /**
     * Caches the header TextView so recycled header views skip the lookup.
     */
    private class HeaderViewHolder {
        private TextView headerText;

        public HeaderViewHolder(View convertView) {
            headerText = convertView.findViewById(R.id.header_text);
        }
    }

    /**
     * Caches the five row views that getView and bindState write to.
     */
    private class ItemViewHolder {
        private TextView vehicleNoView;
        private TextView stateView;
        private ImageView stateIconView;
        private TextView addressView;
        private TextView dateView;

        public ItemViewHolder(View convertView) {
            vehicleNoView = convertView.findViewById(R.id.notification_vehicle_no);
            stateView = convertView.findViewById(R.id.notification_state_condition);
            stateIconView = convertView.findViewById(R.id.notification_state_icon);
            addressView = convertView.findViewById(R.id.notification_address);
            dateView = convertView.findViewById(R.id.notification_date);
        }
    }
}
