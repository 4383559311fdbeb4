package com.renlavel.gps.tracker.vehicleList;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.VehicleItemBinding;
import com.renlavel.gps.tracker.enums.VehicleStatus;
import com.renlavel.gps.tracker.model.VehicleData;
import com.renlavel.gps.tracker.util.BatteryViewHelper;
import com.renlavel.gps.tracker.view.CenteredDrawable;

/**
 * List adapter that binds each visible vehicle to a vehicle_list_item row. Every visibility toggle
 * below sets both branches because RecyclerView reuses holders, and a branch left unset would keep
 * the previous vehicle's state.
 */
public class VehicleListAdapter2 extends VehicleListAdapter implements Filterable {
    public VehicleListAdapter2(androidx.fragment.app.FragmentActivity context, boolean isFetchLocationFromApi) {
        super(context, isFetchLocationFromApi);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflatedView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vehicle_list_item, viewGroup, false);
        return new VehicleViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VehicleViewHolder viewHolder = (VehicleViewHolder) holder;
        // visibleVehicles is the filtered list that is shown, so position indexes that list, not
        // the full vehicle list.
        VehicleData vehicle = visibleVehicles.get(position);
        // The vehicle is stored as the container's tag so the shared click listener can recover
        // which vehicle was tapped.
        viewHolder.binding.itemViewsContainer.setTag(vehicle);

        int resourceId = VehicleIcons.getVehicleIcon(vehicle.getVehicleStatusEnum(), vehicle.getVehicleTypeEnum());
        viewHolder.binding.ivPark.setImageResource(resourceId);
        adjustTextSize(viewHolder.binding.tvVehicleNumber, vehicle.getVehicleNo());
        highlightText(viewHolder.binding.tvVehicleNumber, vehicle.getVehicleNo());
        if (vehicle.getAlias() != null && !vehicle.getAlias().isEmpty()) {
            viewHolder.binding.tvVehicleAlias.setText(" (" + vehicle.getAlias() + ")");
        } else {
            viewHolder.binding.tvVehicleAlias.setText("");
        }

        int acResourceId = vehicle.getACDrawable();
        // 0 means the vehicle has no AC icon. INVISIBLE, not GONE, keeps the row layout from
        // shifting.
        if (acResourceId == 0) {
            viewHolder.binding.ivVehicle.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.binding.ivVehicle.setVisibility(View.VISIBLE);
            viewHolder.binding.ivVehicle.setImageResource(acResourceId);
        }


        showAddress(vehicle, viewHolder.binding.tvVehicleAddress);


        // A fresh drawable is wrapped on every bind. The wrapper is given a top offset of 15 px,
        // so the location dot sits lower than the top of the address text.
        Drawable iconDrawable = context.getResources().getDrawable(R.drawable.list_location_dot);
        Drawable originalDrawable = iconDrawable;
        iconDrawable = new CenteredDrawable((iconDrawable));
        // The inner drawable needs its own bounds, since setCompoundDrawables does not size
        // drawables; without bounds it would draw nothing.
        originalDrawable.setBounds(0, 0, originalDrawable.getIntrinsicWidth(), originalDrawable.getIntrinsicHeight());
        iconDrawable.setBounds(0, 15, originalDrawable.getIntrinsicWidth(), originalDrawable.getIntrinsicHeight());
        viewHolder.binding.tvVehicleAddress.setCompoundDrawables(iconDrawable, null, null, null);

        // Uses the default locale, so the decimal separator follows the device, for example 3.5
        // shows as "3.50" or "3,50".
        viewHolder.binding.tvUsedFuel.setText(String.format("%.2f", vehicle.getTodayFuelConsumed()));

        viewHolder.binding.tvVehicleUpdatedTime.setText(vehicle.getLastUpdated());
        viewHolder.binding.tvVehicleParked.setText(vehicle.getSinceText());
        // The status is derived again from the state string, separately from getVehicleStatusEnum
        // used for the icon, and it is used only to decide whether the speed is stale before the
        // speed is shown.
        VehicleStatus vehicleStatus = VehicleStatus.getByUiValue(vehicle.getState());
        // This must run before the speed text is set, so that a stale speed is adjusted before it
        // is displayed.
        updateSpeedIfStale(vehicle, vehicleStatus);
        viewHolder.binding.tvVehicleSpeed.setText(vehicle.getSpeed() + " " + context.getResources().getText(R.string.km_per_hour));
        BatteryViewHelper.updateBatteryView(viewHolder.binding.ivBattery, viewHolder.binding.tvBtry, vehicle);
        viewHolder.binding.ivBtry.setImageResource(vehicle.getGSMSignalIcon());
        viewHolder.binding.tvSatellite.setText(vehicle.getSateliteText());
        viewHolder.binding.tvVehicleKm.setText("" + vehicle.getTodayKm());

        viewHolder.binding.tvVehicleNumber.setSelected(true);
        attachClickListener(viewHolder.binding.itemViewsContainer);

        VehicleData.TerminalPacketMeta terminalPacketMeta = vehicle.getTerminalPacketMeta();

        if (vehicle.isLock()) {
            viewHolder.binding.ivVehicleAc.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.ivVehicleAc.setVisibility(View.GONE);
        }

        // With no packet meta, the parked indicator is hidden.
        if (terminalPacketMeta != null) {
            if (terminalPacketMeta.isParked()) {
                viewHolder.binding.ivGsmSignal.setVisibility(View.VISIBLE);
            } else {
                viewHolder.binding.ivGsmSignal.setVisibility(View.GONE);
            }
        } else {
            viewHolder.binding.ivGsmSignal.setVisibility(View.GONE);
        }

        if (!vehicle.isActive()) {
            viewHolder.binding.flInactiveVehicle.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.flInactiveVehicle.setVisibility(View.INVISIBLE);
        }

        if (vehicle.isAnalog()) {
            viewHolder.binding.fuelViewsLnl.setVisibility(View.VISIBLE);
            viewHolder.binding.tvVehicleFuel.setText(String.format("%.2f", vehicle.getFuelRemain()));
        } else {
            viewHolder.binding.fuelViewsLnl.setVisibility(View.GONE);
        }
    }

    public static class VehicleViewHolder extends RecyclerView.ViewHolder {
        VehicleItemBinding binding;

        public VehicleViewHolder(View inflatedView) {
            super(inflatedView);

            binding = VehicleItemBinding.bind(inflatedView);
        }
    }
}
