/*
 * Collects the call button, the assigned vehicle text and the driver name text from an inflated
 * driver info view into final fields. bind looks the ids up in a fixed order and stops at the
 * first one missing, throwing a NullPointerException that names its resource. Otherwise the
 * private constructor stores the views.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.trackntalk.gps.R;

public final class DriverInfoBinding {
    public final TextView callButton;

    public final LinearLayout container;

    public final TextView assignedVehicleValue;

    public final TextView driverNameValue;

    /**
     * rootView is not kept; bind passes the same root as containerLayout, so container refers to
     * the root itself.
     */
    private DriverInfoBinding(
            LinearLayout rootView,
            TextView phoneButton,
            LinearLayout containerLayout,
            TextView vehicleLabel,
            TextView nameLabel
    ) {
        this.callButton = phoneButton;
        this.container = containerLayout;
        this.assignedVehicleValue = vehicleLabel;
        this.driverNameValue = nameLabel;
    }

    @NonNull
    public static DriverInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btn_call;
            TextView phoneButton = rootView.findViewById(id);
            if (phoneButton == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the root is not a LinearLayout. It comes
            // after the btn_call check, so a missing button is reported before a wrong root type.
            LinearLayout containerLayout = (LinearLayout) rootView;

            id = R.id.tv_asigned_vehicle;
            TextView vehicleLabel = rootView.findViewById(id);
            if (vehicleLabel == null) {
                break missingId;
            }

            id = R.id.tv_driver_name;
            TextView nameLabel = rootView.findViewById(id);
            if (nameLabel == null) {
                break missingId;
            }

            return new DriverInfoBinding(containerLayout, phoneButton, containerLayout,
                    vehicleLabel, nameLabel);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
