/*
 * Lists a vehicle's drivers by full name, with a call and a remove button per row. Each tap is
 * forwarded with its driver to the listener set by setListener. setDrivers replaces the whole list
 * and redraws; until then the list is empty.
 */
package com.renlavel.gps.tracker.driver;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.DriverItemBinding;
import com.renlavel.gps.tracker.model.DriverData;

import java.util.ArrayList;
import java.util.List;

public class VehicleDriverAdapter extends RecyclerView.Adapter<VehicleDriverAdapter.VehicleDriverViewHolder> {
    VehicleDriverAdapterListener listener;
    Context context;
    List<DriverData> drivers;

    public VehicleDriverAdapter(Context ctx) {
        context = ctx;
        drivers = new ArrayList<>();
    }

    private void onCallClick(DriverData driver, View view) {
        // Passes the stored number unchecked to the listener, which in BaseDriverFragment hands it
        // to the activity and closes the dialog.
        listener.onCallDriver(driver.getPhoneNo());
    }

    private void onRemoveClick(DriverData driver, View view) {
        listener.onRemoveDriver(driver);
    }

    public void setListener(VehicleDriverAdapterListener l) {
        listener = l;
    }

    public void setDrivers(List<DriverData> list) {
        // Keeps the caller's list object rather than a copy and redraws all rows.
        drivers = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return drivers.size();
    }

    @Override
    public void onBindViewHolder(VehicleDriverAdapter.VehicleDriverViewHolder holder, int position) {
        DriverData driver = drivers.get(position);
        holder.binding.tvDriverName.setText(driver.getFirstName() + " " + driver.getLastName());
        // Click handlers are set on every bind so a recycled holder acts on the driver it now
        // shows. The listener must be set before any tap.
        holder.binding.btnCall.setOnClickListener(v -> onCallClick(driver, v));
        holder.binding.btnRemove.setOnClickListener(v -> onRemoveClick(driver, v));

    }

    @Override
    public VehicleDriverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.vehicle_driver_item, parent, false);
        return new VehicleDriverViewHolder(v);
    }

    public interface VehicleDriverAdapterListener {
        void onCallDriver(String phoneNo);

        void onRemoveDriver(DriverData driver);
    }


    public class VehicleDriverViewHolder extends RecyclerView.ViewHolder {
        DriverItemBinding binding;

        public VehicleDriverViewHolder(View itemView) {
            super(itemView);
            binding = DriverItemBinding.bind(itemView);
        }
    }
}
