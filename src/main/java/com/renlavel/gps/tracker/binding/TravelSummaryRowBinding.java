/*
 * Binds one row of a travel summary list whose root is a FrameLayout. bind looks up sixteen ids in
 * a fixed order and stops with a NullPointerException that names the first missing one. The
 * private constructor keeps the container, the icon, the distance text, five state value texts and
 * the vehicle number text. It drops the five lbl_ labels and two layouts, and it stores the root
 * in a private field.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.trackntalk.gps.R;

/**
 * View binding for a travel summary item.
 */
public final class TravelSummaryRowBinding {
    /**
     * Root passed to bind, cast to FrameLayout there.
     */
    private final FrameLayout rootView;

    /**
     * The constructor fills the public fields from its value arguments, not its label arguments,
     * so the fields hold the views found under the tv_ ids.
     */
    public final RelativeLayout itemViewsContainer;

    /**
     * ImageView found under iv_travel_summary.
     */
    public final ImageView travelSummaryIcon;

    /**
     * TextView found under km_value, the one value id without the tv_ prefix.
     */
    public final TextView kmValue;

    /**
     * TextView found under tv_idle.
     */
    public final TextView idleValue;

    /**
     * TextView found under tv_inactive.
     */
    public final TextView inactiveValue;

    /**
     * TextView found under tv_running.
     */
    public final TextView runningValue;

    /**
     * TextView found under tv_stop.
     */
    public final TextView stopValue;

    /**
     * TextView found under tv_stoppage.
     */
    public final TextView stoppageValue;

    /**
     * TextView found under tv_vehicle_number.
     */
    public final TextView vehicleNumberValue;

    /**
     * Parameters follow bind's lookup order: five labels, then two layouts, then the values. Many
     * share the TextView type, so swapping two arguments still compiles but binds the wrong views.
     */
    private TravelSummaryRowBinding(
            FrameLayout rootView,
            RelativeLayout itemViewsContainer,
            ImageView travelSummaryIcon,
            TextView kmValue,
            TextView idleTimeLabel,
            TextView inactiveTimeLabel,
            TextView runningTimeLabel,
            TextView stopTimeLabel,
            TextView stoppageTimeLabel,
            LinearLayout timeDetailsContainer,
            RelativeLayout timeHeaderContainer,
            TextView idleValue,
            TextView inactiveValue,
            TextView runningValue,
            TextView stopValue,
            TextView stoppageValue,
            TextView vehicleNumberValue
    ) {
        this.rootView = rootView;
        this.itemViewsContainer = itemViewsContainer;
        this.travelSummaryIcon = travelSummaryIcon;
        this.kmValue = kmValue;
        // idleValue gets the idleValue argument (tv_idle), not idleTimeLabel (lbl_idle); the same
        // holds for the next four fields.
        this.idleValue = idleValue;
        this.inactiveValue = inactiveValue;
        this.runningValue = runningValue;
        this.stopValue = stopValue;
        this.stoppageValue = stoppageValue;
        this.vehicleNumberValue = vehicleNumberValue;
    }


    /**
     * Returns a fully bound row or throws; it never returns null. Every one of the sixteen views
     * must exist even though seven are discarded.
     */
    public static TravelSummaryRowBinding bind(@NonNull View rootView) {
        int id;

        // Any failed check jumps past the return to the throw, with id still holding the failed
        // lookup. Example: if rl_top is absent, the nine earlier lookups succeed, id is left at
        // R.id.rl_top, and the message names it. tv_idle and later ids are not searched.
        missingId:
        {
            id = R.id.item_views_container;
            RelativeLayout itemViewsContainer = rootView.findViewById(id);
            if (itemViewsContainer == null) break missingId;

            id = R.id.iv_travel_summary;
            ImageView travelSummaryIcon = rootView.findViewById(id);
            if (travelSummaryIcon == null) break missingId;

            id = R.id.km_value;
            TextView kmValue = rootView.findViewById(id);
            if (kmValue == null) break missingId;

            id = R.id.lbl_idle;
            TextView idleTimeLabel = rootView.findViewById(id);
            if (idleTimeLabel == null) break missingId;

            id = R.id.lbl_inactive;
            TextView inactiveTimeLabel = rootView.findViewById(id);
            if (inactiveTimeLabel == null) break missingId;

            id = R.id.lbl_running;
            TextView runningTimeLabel = rootView.findViewById(id);
            if (runningTimeLabel == null) break missingId;

            id = R.id.lbl_stop;
            TextView stopTimeLabel = rootView.findViewById(id);
            if (stopTimeLabel == null) break missingId;

            id = R.id.lbl_stoppage;
            TextView stoppageTimeLabel = rootView.findViewById(id);
            if (stoppageTimeLabel == null) break missingId;

            id = R.id.ll_km_bottom;
            LinearLayout timeDetailsContainer = rootView.findViewById(id);
            if (timeDetailsContainer == null) break missingId;

            // findViewById searches only rootView and its descendants, so this lookup is not
            // affected by other layouts that use the same rl_top id.
            id = R.id.rl_top;
            RelativeLayout timeHeaderContainer = rootView.findViewById(id);
            if (timeHeaderContainer == null) break missingId;

            id = R.id.tv_idle;
            TextView idleValue = rootView.findViewById(id);
            if (idleValue == null) break missingId;

            id = R.id.tv_inactive;
            TextView inactiveValue = rootView.findViewById(id);
            if (inactiveValue == null) break missingId;

            id = R.id.tv_running;
            TextView runningValue = rootView.findViewById(id);
            if (runningValue == null) break missingId;

            id = R.id.tv_stop;
            TextView stopValue = rootView.findViewById(id);
            if (stopValue == null) break missingId;

            id = R.id.tv_stoppage;
            TextView stoppageValue = rootView.findViewById(id);
            if (stoppageValue == null) break missingId;

            id = R.id.tv_vehicle_number;
            TextView vehicleNumberValue = rootView.findViewById(id);
            if (vehicleNumberValue == null) break missingId;

            // The FrameLayout cast throws ClassCastException for any other root type, after all
            // sixteen views were found. The lbl_ views go into the label parameters only, as the
            // constructor's own comment notes.
            return new TravelSummaryRowBinding((FrameLayout) rootView, itemViewsContainer,
                    travelSummaryIcon, kmValue, idleTimeLabel, inactiveTimeLabel,
                    runningTimeLabel, stopTimeLabel,  stoppageTimeLabel, timeDetailsContainer, timeHeaderContainer, idleValue,
                    inactiveValue, runningValue, stopValue, stoppageValue, vehicleNumberValue);
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
