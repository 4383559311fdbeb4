/*
 * Binds a trip detail layout whose root is a RelativeLayout. bind looks up twenty-one ids in a
 * fixed order: two icons, four labels, eight layouts, then seven value texts. It throws a
 * NullPointerException naming the first missing one. The constructor keeps only the seven value
 * texts: average and maximum speed, date, source and destination address, total distance and total
 * duration. The root and the other fourteen views must exist but are not stored.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.trackntalk.gps.R;

public final class TripDetailsBinding {
    /**
     * TextView found under tv_avg_spd_value.
     */
    public final TextView avgSpeedValue;

    /**
     * TextView found under tv_date.
     */
    public final TextView dateValue;

    /**
     * TextView found under tv_destination_address.
     */
    public final TextView destinationAddress;

    /**
     * TextView found under tv_mx_speed_value.
     */
    public final TextView maxSpeedValue;

    /**
     * TextView found under tv_source_address.
     */
    public final TextView sourceAddress;

    /**
     * TextView found under tv_total_distance_value.
     */
    public final TextView totalDistanceValue;

    /**
     * TextView found under tv_total_duration_value.
     */
    public final TextView totalDurationValue;

    /**
     * The twenty-two parameters follow bind's lookup order. Many share a type, with eleven
     * TextViews and seven LinearLayouts, so swapping two arguments still compiles and binds the
     * wrong view without any error.
     */
    private TripDetailsBinding(
            RelativeLayout rootView,
            ImageView destinationIcon,
            ImageView sourceIcon,
            TextView avgSpeedLabel,
            TextView maxSpeedLabel,
            TextView stoppageCountLabel,
            TextView totalDurationLabel,
            LinearLayout speedDetailsContainer,
            LinearLayout maxSpeedContainer,
            LinearLayout stoppageArrivalContainer,
            LinearLayout stoppageDepartureContainer,
            LinearLayout stoppageContainer,
            LinearLayout stoppageCountContainer,
            LinearLayout topContainer,
            RelativeLayout rootContainer,
            TextView avgSpeedValue,
            TextView dateValue,
            TextView destinationAddress,
            TextView maxSpeedValue,
            TextView sourceAddress,
            TextView totalDistanceValue,
            TextView totalDurationValue
    ) {
        // Only the last seven parameters are stored. Every other argument is dropped after bind
        // has shown it is non-null.
        this.avgSpeedValue = avgSpeedValue;
        this.dateValue = dateValue;
        this.destinationAddress = destinationAddress;
        this.maxSpeedValue = maxSpeedValue;
        this.sourceAddress = sourceAddress;
        this.totalDistanceValue = totalDistanceValue;
        this.totalDurationValue = totalDurationValue;
    }


    /**
     * Returns a fully bound object or throws; it never returns null. The cast of the root happens
     * only after every lookup has passed.
     */
    public static TripDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first sets id, and a null result breaks straight to the throw, so id names
        // the view that was not found. Example: with tv_date missing, the first fifteen lookups
        // succeed, id ends at R.id.tv_date, and the message names it. The five later ids are not
        // searched.
        missingId:
        {
            id = R.id.iv_destination_address;
            ImageView destinationIcon = rootView.findViewById(id);
            if (destinationIcon == null) {
                break missingId;
            }

            id = R.id.iv_source_address;
            ImageView sourceIcon = rootView.findViewById(id);
            if (sourceIcon == null) {
                break missingId;
            }

            id = R.id.lbl_avg_speed;
            TextView avgSpeedLabel = rootView.findViewById(id);
            if (avgSpeedLabel == null) {
                break missingId;
            }

            id = R.id.lbl_max_speed;
            TextView maxSpeedLabel = rootView.findViewById(id);
            if (maxSpeedLabel == null) {
                break missingId;
            }

            id = R.id.lbl_stoppage_duration;
            TextView stoppageCountLabel = rootView.findViewById(id);
            if (stoppageCountLabel == null) {
                break missingId;
            }

            id = R.id.lbl_total_duration;
            TextView totalDurationLabel = rootView.findViewById(id);
            if (totalDurationLabel == null) {
                break missingId;
            }

            // The eight layout lookups must all succeed before any value text is searched, so a
            // missing container is reported even if a value text is also absent.
            id = R.id.ll_avg_speed;
            LinearLayout speedDetailsContainer = rootView.findViewById(id);
            if (speedDetailsContainer == null) {
                break missingId;
            }

            id = R.id.ll_max_speed;
            LinearLayout maxSpeedContainer = rootView.findViewById(id);
            if (maxSpeedContainer == null) {
                break missingId;
            }

            id = R.id.ll_stoppage_2;
            LinearLayout stoppageArrivalContainer = rootView.findViewById(id);
            if (stoppageArrivalContainer == null) {
                break missingId;
            }

            id = R.id.ll_stoppage_3;
            LinearLayout stoppageDepartureContainer = rootView.findViewById(id);
            if (stoppageDepartureContainer == null) {
                break missingId;
            }

            id = R.id.ll_stoppage_arrival;
            LinearLayout stoppageContainer = rootView.findViewById(id);
            if (stoppageContainer == null) {
                break missingId;
            }

            id = R.id.ll_stoppage_duration;
            LinearLayout stoppageCountContainer = rootView.findViewById(id);
            if (stoppageCountContainer == null) {
                break missingId;
            }

            id = R.id.lnl_for_source_address;
            LinearLayout topContainer = rootView.findViewById(id);
            if (topContainer == null) {
                break missingId;
            }

            // findViewById also checks rootView itself, so this lookup succeeds if the root
            // carries the rl_top id.
            id = R.id.rl_top;
            RelativeLayout rootContainer = rootView.findViewById(id);
            if (rootContainer == null) {
                break missingId;
            }

            // The seven value texts are looked up last, and they are the only views the
            // constructor keeps.
            id = R.id.tv_avg_spd_value;
            TextView avgSpeedValue = rootView.findViewById(id);
            if (avgSpeedValue == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView dateValue = rootView.findViewById(id);
            if (dateValue == null) {
                break missingId;
            }

            id = R.id.tv_destination_address;
            TextView destinationAddress = rootView.findViewById(id);
            if (destinationAddress == null) {
                break missingId;
            }

            id = R.id.tv_mx_speed_value;
            TextView maxSpeedValue = rootView.findViewById(id);
            if (maxSpeedValue == null) {
                break missingId;
            }

            id = R.id.tv_source_address;
            TextView sourceAddress = rootView.findViewById(id);
            if (sourceAddress == null) {
                break missingId;
            }

            id = R.id.tv_total_distance_value;
            TextView totalDistanceValue = rootView.findViewById(id);
            if (totalDistanceValue == null) {
                break missingId;
            }

            id = R.id.tv_total_duration_value;
            TextView totalDurationValue = rootView.findViewById(id);
            if (totalDurationValue == null) {
                break missingId;
            }

            // The RelativeLayout cast throws ClassCastException for any other root type, even
            // though the constructor does not store the root.
            return new TripDetailsBinding((RelativeLayout) rootView, destinationIcon, sourceIcon,
                    avgSpeedLabel, maxSpeedLabel, stoppageCountLabel, totalDurationLabel,
                    speedDetailsContainer, maxSpeedContainer, stoppageArrivalContainer, stoppageDepartureContainer,
                    stoppageContainer, stoppageCountContainer, topContainer, rootContainer, avgSpeedValue, dateValue,
                    destinationAddress, maxSpeedValue, sourceAddress, totalDistanceValue, totalDurationValue);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message,
        // so a missing tv_date gives a message ending in id/tv_date.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
