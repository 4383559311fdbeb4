/*
 * Binds a LinearLayout-rooted view showing total distance and total duration. It looks up both
 * text views by id and, if either is absent, throws with the name of whichever id is missing
 * first; the root itself is not kept.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.trackntalk.gps.R;

public final class TotalsBinding {
    public final TextView totalDistanceTextview;
    public final TextView totalDurationTextview;

    private TotalsBinding(LinearLayout rootView, TextView totalDistanceTextview,
            TextView totalDurationTextview) {
        this.totalDistanceTextview = totalDistanceTextview;
        this.totalDurationTextview = totalDurationTextview;
    }

    public static TotalsBinding bind(View view) {
        int id = R.id.total_distance_textview;
        TextView totalDistanceTextview = view.findViewById(R.id.total_distance_textview);
        if (totalDistanceTextview != null) {
            id = R.id.total_duration_textview;
            TextView totalDurationTextview = view.findViewById(R.id.total_duration_textview);
            if (totalDurationTextview != null) {
                // If the view is not a LinearLayout, the cast throws ClassCastException even when
                // both children exist.
                return new TotalsBinding((LinearLayout) view, totalDistanceTextview, totalDurationTextview);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
