/*
 * Shows a vehicle's battery either as a percentage text or as an icon, choosing by the device type
 * parsed from the VehicleData.
 */
package com.renlavel.gps.tracker.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavel.gps.tracker.enums.DeviceTypes;
import com.renlavel.gps.tracker.model.VehicleData;

/**
 * Utility class for updating battery status display views.
 */
public class BatteryViewHelper {

    public static void updateBatteryView(
            ImageView batteryIcon,
            TextView batteryPercentage,
            VehicleData info) {

        DeviceTypes deviceType = DeviceTypes.getByUiValue(info.getDeviceType());
        VehicleData.TerminalPacketMeta meta = info.getTerminalPacketMeta();

        switch (deviceType) {
            case GT_300:
            case BW602:
            case SHE_01:
            case EV18:
            // These five device types take the text path, and any other type falls to the icon
            // branch; with a packet meta battery of 76 the text reads 76%.
            case MAPOUT_CARD:
                // Show battery percentage text
                batteryIcon.setVisibility(View.GONE);
                batteryPercentage.setVisibility(View.VISIBLE);

                // When no packet meta is present the text is left blank.
                String percentage = meta != null ? meta.getBattery() + "%" : "";
                batteryPercentage.setText(percentage);
                break;

            default:
                // Show battery icon
                batteryIcon.setVisibility(View.VISIBLE);
                // Both views get an explicit visibility on every call, so a view reused after
                // showing the other mode is switched over correctly.
                batteryPercentage.setVisibility(View.GONE);
                batteryIcon.setImageResource(info.getBatteryIcon());
                break;
        }
    }
}
