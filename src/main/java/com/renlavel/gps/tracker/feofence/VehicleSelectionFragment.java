/*
 * Dialog for choosing vehicles. The binding, adapter, map, context and selection fields, and the
 * handling of button clicks, come from VehicleSelectionBaseFragment. onCreate parses the vehicle
 * name-to-id map from SessionPrefs, onCreateView binds the layout, and onViewCreated builds a
 * VehicleSelectAdapter over that map and wires the buttons and the search box. The tag passed to
 * show picks the mode: "report" hides the save and select-all buttons and shows btnSee.
 */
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

public class VehicleSelectionFragment extends VehicleSelectionBaseFragment{

    String tag;

    /**
     * Takes no arguments; the caller sets the mode through the tag passed to show.
     */
    public static VehicleSelectionFragment newInstance() {
        return new VehicleSelectionFragment();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        // The tag is stored after showing, and onViewCreated reads it to pick the button set.
        this.tag=tag;
        Log.d("string of report", tag);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // context was taken in onCreate.
        binding.multiSelectedRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        // vehicleMap must already be loaded from the session JSON in onCreate, which runs before the
        // view is created.
        vehicleAdapter = new VehicleSelectAdapter(getContext(), vehicleMap);
        binding.multiSelectedRecyclerView.setAdapter(vehicleAdapter);
        binding.vehicleSelectionToolbar.setTitle("vehicle Selection");
        // The toolbar reuses the geofence list menu for its search item.
        binding.vehicleSelectionToolbar.inflateMenu(R.menu.geofencelist_menu);
        binding.btnToSelectAll.setOnClickListener(this);
        binding.btnSaveSelected.setOnClickListener(this);
        binding.btnCancelSelectedAndDialog.setOnClickListener(this);
        binding.btnSee.setOnClickListener(this);
        // Any other tag, or none, keeps save and select-all visible, and btnSee keeps the
        // visibility set in the layout.
        if(tag!=null && tag.equals("report")){
            binding.btnSaveSelected.setVisibility(View.GONE);
            binding.btnToSelectAll.setVisibility(View.GONE);
            binding.btnSee.setVisibility(View.VISIBLE);
        }
        binding.vehicleSelectionToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.action_search) {
                    // The searchable info comes from the host activity's component, so getActivity
                    // must be non-null when the item is clicked.
                    SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
                    SearchView searchView = (SearchView) menuItem.getActionView();

                    searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
                    searchView.setQueryHint("search vehicle");

                    // The search box is set up on each menu click; typing or submitting shows only
                    // the vehicles whose number holds the text, and ticks stay as they were.
                    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                        @Override
                        public boolean onQueryTextSubmit(String query) {
                            vehicleAdapter.filter(query);
                            return true;
                        }

                        @Override
                        public boolean onQueryTextChange(String newText) {
                            vehicleAdapter.filter(newText);
                            return true;
                        }
                    });
                }

                // Returning false reports the click as not consumed.
                return false;
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This set is new on each creation. The ticks shown in the list come from SessionPrefs
        // through the adapter instead.
        selectedVehicles = new HashSet<>();
        context = getContext();
        // The stored string must be a JSON object mapping names to ids. Gson returns null for a
        // null string, and the adapter reads the map's keys as soon as it is built.
        String mapJson = SessionPrefs.getKeyAndOuid();
        Gson gson = new Gson();
        // The TypeToken subclass keeps the generic type, so Gson builds a Map<String, String> and
        // not a raw map.
        vehicleMap = gson.fromJson(mapJson, new TypeToken<Map<String, String>>() {
        }.getType());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment system attaches the returned view itself.
        binding = MultiSelectBinding.bind(inflater.inflate(R.layout.vehicle_selection_layout, container, false));

        return binding.getRoot();
    }

}
