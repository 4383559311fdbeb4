/*
 * RecyclerView adapter for a list of dated diesel and petrol prices, each row bound from one
 * FuelPriceDetailData.
 */
package com.renlavel.gps.tracker.fuel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.FuelInfoBinding;
import com.renlavel.gps.tracker.model.FuelPriceDetailData;

import java.util.ArrayList;
import java.util.List;

class FuelPriceAdapter extends RecyclerView.Adapter<FuelPriceAdapter.FuelPriceViewHolder> {
    Context context;
    List<FuelPriceDetailData> priceDetails;

    public FuelPriceAdapter(Context context) {
        this.context = context;
        // Starts empty, so getItemCount() returns 0 before any data arrives.
        priceDetails = new ArrayList<>();
    }


    @Override
    public FuelPriceAdapter.FuelPriceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor, not the parent's.
        View layout = LayoutInflater.from(context).inflate(R.layout.fuel_price_item_layout, parent, false);
        return new FuelPriceViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(FuelPriceViewHolder holder, int position) {
        FuelPriceDetailData data = priceDetails.get(position);
        holder.binding.dieselPriceValue.setText(data.getDieselPrice());
        // Change values pass through Double.valueOf and are rounded to two decimals in the default
        // locale, so 1.5 shows as 1.50 and -0.456 as -0.46.
        holder.binding.dieselChangeValue.setText(String.format("%.2f", Double.valueOf(data.getDieselChange())));
        holder.binding.petrolPriceValue.setText(data.getPetrolPrice());
        holder.binding.petrolChangeValue.setText(String.format("%.2f", Double.valueOf(data.getPetrolChange())));
        holder.binding.dateLabel.setText(data.getPriceDate());
    }

    @Override
    public int getItemCount() {
        return priceDetails.size();
    }

    public void setPriceDetails(List<FuelPriceDetailData> priceDetails) {
        // Keeps the given list reference instead of copying it. Nothing here refreshes the view,
        // so FuelPriceListFragment calls notifyDataSetChanged() right after.
        this.priceDetails = priceDetails;
    }

    public class FuelPriceViewHolder extends RecyclerView.ViewHolder {
        FuelInfoBinding binding;

        public FuelPriceViewHolder(View itemView) {
            super(itemView);
            binding = FuelInfoBinding.bind(itemView);
        }
    }
}
