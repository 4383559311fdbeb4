/*
 * Lets the user pick a city from a spinner and lists that city's fuel prices. onCreateView inflates the
 * layout into binding, and onViewCreated then fills the spinner from R.array.cities and attaches the
 * inherited priceAdapter to the recycler view. Choosing a city sends the matching entry of
 * R.array.city_value to the inherited presenter. The reply comes back through the inherited
 * onPriceResponse, which fills priceAdapter.
 */
package com.renlavel.gps.tracker.fuel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.CityPriceBinding;

import java.util.Arrays;
import java.util.List;

public class CityFuelPriceFragment extends FuelPriceListFragment implements AdapterView.OnItemSelectedListener {
    CityPriceBinding binding;
    List<String> cities;
    List<String> cityValues;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cities = Arrays.asList(getResources().getStringArray(R.array.cities));
        // cityValues is read by spinner position, so both arrays need the same length and order;
        // picking position 3 requests cityValues.get(3).
        cityValues = Arrays.asList(getResources().getStringArray(R.array.city_value));
        ArrayAdapter<String> cityAdapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_list_item_1,
                cities);
        binding.citiesSpinner.setAdapter(cityAdapter);
        binding.citiesSpinner.setOnItemSelectedListener(this);
        binding.cityPriceRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.cityPriceRecyclerView.setAdapter(priceAdapter);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is set here, and onViewCreated reads it, so this has to run first.
        binding = CityPriceBinding.bind(inflater.inflate(R.layout.city_fuel_price_fragment_layout, container, false));
        return binding.getRoot();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 never sends a request. This also covers the initial selection that Android
        // reports when the spinner first gets its adapter.
        if (position == 0)
            return;
        progressLoader.showInView();
        presenter.requestFuelPrice(cityValues.get(position), null);

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
