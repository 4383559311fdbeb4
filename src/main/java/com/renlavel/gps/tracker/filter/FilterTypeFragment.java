/*
 * Base for the filter-type picker. A click highlights the tapped view white, clears the previous
 * view's background, and passes the view id to the subclass, which reports the type to the host's
 * FilterTypeListener.
 */
package com.renlavel.gps.tracker.filter;

import android.view.View;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.VehicleInfoBinding;
import com.renlavel.gps.tracker.home.BaseFragment;

public  abstract  class FilterTypeFragment extends BaseFragment implements View.OnClickListener {

    interface FilterTypeListener {

        void onFilterTypeSelected(String filterType);
    }


    FilterTypeListener listener;
    View selectedView;
    String activityName;
    VehicleInfoBinding binding;

    abstract void onFilterViewSelected(int viewId);


    @Override
    public void onClick(View v) {

        // A repeat tap on the current view is ignored. Background 0 makes the previous view
        // transparent.
        if (v == selectedView) return;

        v.setBackgroundColor(getResources().getColor(R.color.white));
        if (selectedView != null) {
            selectedView.setBackgroundColor(0);
        }

        selectedView = v;
        onFilterViewSelected(selectedView.getId());
    }


}
