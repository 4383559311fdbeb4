package com.renlavel.gps.tracker.feofence;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.MultiSelectBinding;
import com.renlavel.gps.tracker.util.SessionPrefs;

import java.util.HashSet;
import java.util.Map;

/**
 * Dialog for picking vehicles. Tag "report" hides save and select-all and shows btnSee instead.
 */
public class VehicleSelectionFragment extends VehicleSelectionBaseFragment{

    public static VehicleSelectionFragment newInstance() {
        return new VehicleSelectionFragment();
    }

    @Override
    public void N1(FragmentManager manager, String tag) {
        super.N1(manager, tag);
        // The tag is stored after showing, and P0 reads it to pick the button set.
        this.tag=tag;
        Log.d("string of report", tag);
    }

    @Override
    public void P0(View view, Bundle savedInstanceState) {
        super.P0(view, savedInstanceState);
        binding.multiSelectedRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        // vehicleIds must already be loaded from the session JSON in q0, which runs before the
        // view is created.
        adapter = new VehicleSelectAdapter(E(), vehicleIds);
        binding.multiSelectedRecyclerView.setAdapter(adapter);
        binding.vehicleSelectionToolbar.setTitle("vehicle Selection");
        binding.vehicleSelectionToolbar.x(R.menu.geofencelist_menu);
        binding.btnToSelectAll.setOnClickListener(this);
        binding.btnSaveSelected.setOnClickListener(this);
        binding.btnCancelSelectedAndDialog.setOnClickListener(this);
        binding.btnSee.setOnClickListener(this);
        if(tag!=null && tag.equals("report")){
            binding.btnSaveSelected.setVisibility(View.GONE);
            binding.btnToSelectAll.setVisibility(View.GONE);
            binding.btnSee.setVisibility(View.VISIBLE);
        }
        binding.vehicleSelectionToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.action_search) {
                    SearchManager searchManager = (SearchManager) w().getSystemService(Context.SEARCH_SERVICE);
                    SearchView searchView = (SearchView) menuItem.getActionView();

                    searchView.setSearchableInfo(searchManager.getSearchableInfo(w().getComponentName()));
                    searchView.setQueryHint("search vehicle");

                    // The search box is set up on each menu click, but both query callbacks return
                    // false and do no filtering.
                    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                        @Override
                        public boolean a(String query) {
                            return false;
                        }

                        @Override
                        public boolean b(String newText) {
                            return false;
                        }
                    });
                }

                return false;
            }
        });

    }

    @Override
    public void q0(Bundle savedInstanceState) {
        super.q0(savedInstanceState);
        // Starts each creation with an empty selection set. The adapter keeps its own set loaded
        // from the session.
        selectedIds = new HashSet<>();
        context = E();
        String mapJson = SessionPrefs.getVehicleNameMapJson();
        Gson gson = new Gson();
        // Parses the stored name-to-id JSON. Names are keys, and they are the labels the adapter
        // matches on.
        vehicleIds = gson.j(mapJson, new TypeToken<Map<String, String>>() {
        }.e());
    }

    @Override
    public View u0(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = MultiSelectBinding.bind(inflater.inflate(R.layout.vehicle_selection_layout, container, false));

        return binding.getRoot();
    }

}
