/*
 * Concrete filter-type picker. It maps the tapped view to a type string: the label text for
 * transporter and client, or the literal "vehicles". That string goes to the host activity, which
 * onAttach requires to implement FilterTypeListener. On each start a default type is chosen,
 * client on the dashboard for the CLIENT role and vehicles otherwise, so the list pane gets data
 * without a tap.
 */
package com.renlavel.gps.tracker.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.VehicleInfoBinding;
import com.renlavel.gps.tracker.enums.RenlavelUser;
import com.renlavel.gps.tracker.util.SessionPrefs;

public class TypeFilterFragment extends FilterTypeFragment {


    /**
     * The caller name travels in the arguments, so it is restored when the fragment is recreated.
     */
    public static TypeFilterFragment newInstance(String activity) {
        TypeFilterFragment fragment = new TypeFilterFragment();
        Bundle args = new Bundle();
        args.putString("activity", activity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    void onFilterViewSelected(int viewId) {


        switch (viewId) {
            case R.id.transpoter_view:
                // BaseFilterActivity compares this text with its R.string labels, so the view text
                // must match those strings.
                listener.onFilterTypeSelected(binding.transporterView.getText().toString());
                break;
            case R.id.client_view:
                listener.onFilterTypeSelected(binding.clientView.getText().toString());
                break;
            case R.id.vehicle_view:
                listener.onFilterTypeSelected("vehicles");
                break;
        }
    }


    @Override
    public void onStart() {
        super.onStart();

        //select default item so that relevant data is populated
        if (activityName.equals("dashboard")) {
            // valueOf throws if the saved role is not a RenlavelUser constant. Only CLIENT is
            // handled; for any other role no view is shown or selected.
            switch (RenlavelUser.valueOf(SessionPrefs.getRole())) {
                case CLIENT:
                    binding.transporterView.setVisibility(View.VISIBLE);
                    binding.clientView.setVisibility(View.VISIBLE);
                    binding.clientView.setBackgroundColor(getResources().getColor(R.color.white));
                    // Recording the client view as selected means a later tap on it is ignored as
                    // a repeat.
                    selectedView = binding.clientView;
                    onFilterViewSelected(selectedView.getId());
                    break;
            }
        } else {
            // The vehicle view gets no click listener in onViewCreated, so this start-up call is
            // the only way vehicles mode is chosen.
            binding.vehicleView.setVisibility(View.VISIBLE);
            binding.vehicleView.setBackgroundColor(getResources().getColor(R.color.white));
            onFilterViewSelected(R.id.vehicle_view);
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        binding.transporterView.setOnClickListener(this);
        binding.clientView.setOnClickListener(this);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement FilterTypeListener.
        listener = (FilterTypeListener) context;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // activityName is read before super.onCreate so it is available to any later lifecycle step.
        activityName = getArguments().getString("activity");
        super.onCreate(savedInstanceState);


    }


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_user, container, false);
        binding = VehicleInfoBinding.bind(view);
        return binding.getRoot();
    }
}
