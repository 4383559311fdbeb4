/*
 * Shows fuel prices for a chosen state. A spinner lists state names from resources, and picking
 * any entry after the first asks the inherited presenter for prices under the matching state
 * value. The inherited price adapter fills the recycler view. State names and values are parallel
 * resource arrays read by the same index.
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
import com.renlavel.gps.tracker.binding.StatePriceBinding;

import java.util.Arrays;
import java.util.List;

public class FuelPriceFragment extends FuelPriceListFragment implements AdapterView.OnItemSelectedListener {
    StatePriceBinding binding;
    List<String> states;
    List<String> stateValues;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container; the fragment host adds the returned root
        // view itself.
        binding = StatePriceBinding.bind(inflater.inflate(R.layout.state_fuel_price_fragment_layout,container,false));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        states = Arrays.asList(getResources().getStringArray(R.array.states));
        // Must line up index by index with states, because the selected position picks the value
        // sent in the request.
        stateValues = Arrays.asList(getResources().getStringArray(R.array.state_values));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_list_item_1,states);

        binding.spnrStates.setAdapter(adapter);
        binding.spnrStates.setOnItemSelectedListener(this);
        binding.statePriceRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.statePriceRecyclerView.setAdapter(priceAdapter);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      // Position 0 is treated as a placeholder and sends no request, which also covers the
      // selection the spinner reports when its adapter is first set.
      if(position==0){
          return;
      }
      progressLoader.showInView();
      // City is passed as null, so the request names only the state value at the same index as the
      // chosen name.
      presenter.requestFuelPrice(null,stateValues.get(position));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
