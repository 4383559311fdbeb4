/*
 * Wraps a fuel-information layout whose root is a RelativeLayout, giving callers typed fields for
 * the date and the four petrol and diesel price and change value views. The static bind method is
 * the only way to build an instance. It looks up fifteen child views by id, in a fixed order, and
 * hands them all to the private constructor. If any lookup returns null, it stops there and
 * throws, so a returned object always has every field non-null. Instances share no state, and the
 * root view itself is not kept.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.trackntalk.gps.R;

public final class FuelInfoBinding {
    public final TextView dateLabel;
    public final TextView dieselChangeValue;
    public final TextView dieselPriceValue;
    public final TextView petrolChangeValue;
    public final TextView petrolPriceValue;

    /**
     * Receives every view that bind found, including the root, the four labels and the six row
     * layouts, but stores only the date and the four value views. The rest must exist for bind to
     * succeed and are dropped here.
     */
    private FuelInfoBinding(RelativeLayout rootView, TextView dieselChangeLabel,
            TextView dieselPriceLabel, TextView petrolChangeLabel,
            TextView petrolPriceLabel, LinearLayout avgSpeedLayout,
            LinearLayout maxSpeedLayout, LinearLayout stoppage2Layout,
            LinearLayout stoppage3Layout, LinearLayout stoppageArrivalLayout,
            LinearLayout stoppageDurationLayout, TextView dateLabel,
            TextView dieselChangeValue, TextView dieselPriceValue,
            TextView petrolChangeValue, TextView petrolPriceValue) {
        this.dateLabel = dateLabel;
        this.dieselChangeValue = dieselChangeValue;
        this.dieselPriceValue = dieselPriceValue;
        this.petrolChangeValue = petrolChangeValue;
        this.petrolPriceValue = petrolPriceValue;
    }

    /**
     * Takes the inflated layout root, which must be a RelativeLayout; findViewById searches the
     * view itself and all its descendants. A null view fails with NullPointerException at the
     * first lookup, before any message is built.
     */
    public static FuelInfoBinding bind(View view) {
        // id is set just before each lookup, so when a lookup returns null and the nesting falls
        // through, it still names the missing view. Only the first missing view in this order is
        // reported, even if several are absent.
        int id = R.id.lbl_diesel_change;
        // Each local's declared type is also a requirement: a view with this id but of an
        // unrelated widget class causes ClassCastException here, not the missing-view error.
        TextView dieselChangeLabel = view.findViewById(R.id.lbl_diesel_change);
        if (dieselChangeLabel != null) {
            id = R.id.lbl_diesel_price;
            TextView dieselPriceLabel = view.findViewById(R.id.lbl_diesel_price);
            if (dieselPriceLabel != null) {
                id = R.id.lbl_petrol_change;
                TextView petrolChangeLabel = view.findViewById(R.id.lbl_petrol_change);
                if (petrolChangeLabel != null) {
                    id = R.id.lbl_petrol_price;
                    TextView petrolPriceLabel = view.findViewById(R.id.lbl_petrol_price);
                    if (petrolPriceLabel != null) {
                        id = R.id.ll_avg_speed;
                        LinearLayout avgSpeedLayout = view.findViewById(R.id.ll_avg_speed);
                        if (avgSpeedLayout != null) {
                            id = R.id.ll_max_speed;
                            LinearLayout maxSpeedLayout = view.findViewById(R.id.ll_max_speed);
                            if (maxSpeedLayout != null) {
                                id = R.id.ll_stoppage_2;
                                LinearLayout stoppage2Layout = view.findViewById(R.id.ll_stoppage_2);
                                if (stoppage2Layout != null) {
                                    id = R.id.ll_stoppage_3;
                                    LinearLayout stoppage3Layout = view.findViewById(R.id.ll_stoppage_3);
                                    if (stoppage3Layout != null) {
                                        id = R.id.ll_stoppage_arrival;
                                        LinearLayout stoppageArrivalLayout = view.findViewById(R.id.ll_stoppage_arrival);
                                        if (stoppageArrivalLayout != null) {
                                            id = R.id.ll_stoppage_duration;
                                            LinearLayout stoppageDurationLayout = view.findViewById(R.id.ll_stoppage_duration);
                                            if (stoppageDurationLayout != null) {
                                                id = R.id.tv_date;
                                                TextView dateLabel = view.findViewById(R.id.tv_date);
                                                if (dateLabel != null) {
                                                    id = R.id.tv_diesel_change_value;
                                                    TextView dieselChangeValue = view.findViewById(R.id.tv_diesel_change_value);
                                                    if (dieselChangeValue != null) {
                                                        id = R.id.tv_diesel_price_value;
                                                        TextView dieselPriceValue = view.findViewById(R.id.tv_diesel_price_value);
                                                        if (dieselPriceValue != null) {
                                                            id = R.id.tv_petrol_change_value;
                                                            TextView petrolChangeValue = view.findViewById(R.id.tv_petrol_change_value);
                                                            if (petrolChangeValue != null) {
                                                                id = R.id.tv_petrol_price_value;
                                                                TextView petrolPriceValue = view.findViewById(R.id.tv_petrol_price_value);
                                                                if (petrolPriceValue != null) {
                                                                    // The cast throws ClassCastException if the root is
                                                                    // not a RelativeLayout, even when every child was
                                                                    // found.
                                                                    return new FuelInfoBinding((RelativeLayout) view,
                                                                            dieselChangeLabel, dieselPriceLabel,
                                                                            petrolChangeLabel, petrolPriceLabel, avgSpeedLayout,
                                                                            maxSpeedLayout, stoppage2Layout,
                                                                            stoppage3Layout, stoppageArrivalLayout,
                                                                            stoppageDurationLayout, dateLabel,
                                                                            dieselChangeValue, dieselPriceValue,
                                                                            petrolChangeValue, petrolPriceValue);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. For example, if tv_date is absent, id
        // still holds R.id.tv_date, and the message ends with that id's resource name in the
        // package:type/entry form that getResourceName returns.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
