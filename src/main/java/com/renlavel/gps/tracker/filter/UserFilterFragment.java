/*
 * Concrete list pane. onCreate makes the SelectableUserAdapter and registers this fragment as its
 * selection callback. The view setup wires the "all" checkbox and label. Vehicles are shown
 * through the adapter's name map, while client and transporter names are loaded with updateData
 * and the saved selection.
 */
package com.renlavel.gps.tracker.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.UserInfoBinding;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class UserFilterFragment extends BaseFilterFragment {


    public static UserFilterFragment newInstance(String activity) {

        UserFilterFragment fragment = new UserFilterFragment();
        Bundle args = new Bundle();
        args.putString("activity", activity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    void populateVehicles(Map<String, String> usernameMap) {
        // Switches the adapter into map mode with the vehicle labels and saved ids, then attaches
        // it and redraws.
        filterAdapter.setUsernameMap(usernameMap);
        binding.userInfoRecyclerView.setAdapter(filterAdapter);
        filterAdapter.notifyDataSetChanged();
    }


    @Override
    void updateFilterView(Set<String> allClients, Set<String> selectedClients, boolean allSelected) {

        // The passed flag is replaced by a containment check. Example: all {A,B} with selected
        // {A,B,C} counts as all selected, but selected {A} does not.
        if (selectedClients != null && selectedClients.containsAll(allClients)) {
            binding.cbAllSelected.setChecked(true);
            allSelected = true;
        } else {
            binding.cbAllSelected.setChecked(false);
            allSelected = false;
        }
        filterAdapter.updateData(allClients, selectedClients, allSelected);
        binding.userInfoRecyclerView.setAdapter(filterAdapter);
        filterAdapter.notifyDataSetChanged();

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.userInfoRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // One listener serves both the checkbox and its text label.
        CheckAllListener listener = new CheckAllListener(binding.cbAllSelected, binding.tvAllSelected);
        binding.tvAllSelected.setOnClickListener(listener);
        binding.cbAllSelected.setOnCheckedChangeListener(listener);
    }

    @Override
    public void setAllSelected(boolean selected) {
        // allChecked is cleared first, so this programmatic change updates the box without running
        // selectAll.
        allChecked = false;
        binding.cbAllSelected.setChecked(selected ? true : false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getArguments().getString("activity");

        // Created before any view exists, with a growable list that setUsernameMap appends to.
        filterAdapter = new SelectableUserAdapter(getContext(), new ArrayList<>());
        filterAdapter.setSelectionCallback(this);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_info, container, false);
        binding = UserInfoBinding.bind(view);
        return view;
    }
}
