/*
 * Dialog of place-category buttons that opens the map app around the stored coordinates. onCreate
 * reads latitude and longitude from the arguments, and onViewCreated routes all fourteen buttons
 * to onClick. onClick maps the button to a search term and to either directions or an area search,
 * then calls openMap. openMap builds the address, starts the map activity if one resolves or shows
 * a toast otherwise, and closes the dialog either way.
 */
package com.renlavel.gps.tracker.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.PlacesFilterBinding;
import com.renlavel.gps.tracker.util.DebugLog;

public class NearbyPlacesFragment extends DialogFragment implements View.OnClickListener {
    double latitude;
    PlacesFilterBinding binding;
    double longitude;

    public NearbyPlacesFragment() {

    }

    /**
     * In nearest mode the address is a directions path from the location to the place, centred on
     * the location at zoom 15. Otherwise it is a geo URI at the location with zoom 16 and the
     * place as the query.
     */
    private void openMap(String place, boolean isNearest) {

        String filter;
        String urlStr;
        if (isNearest) {
            filter = latitude + "," + longitude;
            urlStr = "https://www.google.com/maps/dir/" + filter + "/" + place + "/@" + filter + ",15z";
        } else {
            filter = "geo:" + latitude + "," + longitude;
            urlStr = filter + "?z=16&q=" + place;
        }
        Uri uri = Uri.parse(urlStr);
        DebugLog.logInfo("uri--" + filter);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Restricting the intent to the maps package means no other app can handle it. If that app
        // is absent, resolveActivity returns null and the toast shows.
        intent.setPackage("com.google.android.apps.maps");
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.Google_Map_application_not_found), Toast.LENGTH_LONG).show();
        }
        // The dialog closes whether or not the map opened.
        dismiss();
    }

    /**
     * Both values must be non-null, because putDouble unboxes them.
     */
    public static NearbyPlacesFragment newInstance(Double lat, Double lng) {
        NearbyPlacesFragment fragment = new NearbyPlacesFragment();
        Bundle args = new Bundle();
        args.putDouble("lat", lat);
        args.putDouble("lng", lng);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btnAllAtms.setOnClickListener(this);
        binding.btnNearestAtm.setOnClickListener(this);
        binding.btnAllPetrolPumps.setOnClickListener(this);
        binding.btnNearestPetrolPump.setOnClickListener(this);
        binding.btnAllHospitals.setOnClickListener(this);
        binding.btnNearestHospital.setOnClickListener(this);
        binding.btnAllPoliceStations.setOnClickListener(this);
        binding.btnNearestPoliceStation.setOnClickListener(this);
        binding.btnAllServicePoints.setOnClickListener(this);
        binding.btnNearestServicePoint.setOnClickListener(this);
        binding.btnAllShoppingMalls.setOnClickListener(this);
        binding.btnNearestShoppingMall.setOnClickListener(this);
        binding.btnAllRestaurants.setOnClickListener(this);
        binding.btnNearestRestaurant.setOnClickListener(this);
    }

    public void onClick(View v) {
        String placeQuery;
        // nearest stays true unless the second switch clears it.
        boolean nearest = true;
        switch (v.getId()) {
            case R.id.btn_all_atms:
            case R.id.btn_nearest_atm:
                placeQuery = "atm";
                break;
            case R.id.btn_all_hospitals:
            case R.id.btn_nearest_hospital:
                placeQuery = "hospital";
                break;
            case R.id.btn_all_police_stations:
            case R.id.btn_nearest_police_station:
                placeQuery = "police";
                break;
            case R.id.btn_all_service_points:
            case R.id.btn_nearest_service_point:
                placeQuery = "car+repair";
                break;
            case R.id.btn_all_shopping_malls:
            case R.id.btn_nearest_shapping_mall:
                placeQuery = "shopping+mall";
                break;
            // The two petrol pump buttons use different search terms, unlike the other pairs.
            case R.id.btn_all_petrol_pumps:
                placeQuery = "petrol pump";
                break;
            case R.id.btn_nearest_petrol_pump:
                placeQuery = "gas+station";
                break;
            case R.id.btn_all_restaurants:
            case R.id.btn_nearest_restaurant:
                placeQuery = "restaurant";
                break;
            // Unknown ids return here, so placeQuery is always set when openMap runs.
            default:
                return;
        }
        // "all" buttons search around the location, "nearest" buttons ask for directions
        switch (v.getId()) {
            case R.id.btn_all_atms:
            case R.id.btn_all_hospitals:
            case R.id.btn_all_petrol_pumps:
            case R.id.btn_all_police_stations:
            case R.id.btn_all_restaurants:
            case R.id.btn_all_service_points:
            case R.id.btn_all_shopping_malls:
                // "All" buttons clear nearest; every other button keeps the directions mode.
                nearest = false;
                break;
        }
        openMap(placeQuery, nearest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getDouble returns 0.0 when the key is absent.
        latitude = getArguments().getDouble("lat");
        longitude = getArguments().getDouble("lng");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.nearby_dialog_fragment, container, false);
        binding = PlacesFilterBinding.bind(view);
        return binding.getRoot();
    }
}
