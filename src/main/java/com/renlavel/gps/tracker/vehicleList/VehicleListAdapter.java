/*
 * Backs the vehicle list: setVehicles takes each server refresh, stores it as both the full and
 * the visible list, fills in each vehicle's elapsed-time text and sorts the visible copy when
 * sorting is on, then reapplies whichever narrowing is active. A text search goes through
 * getFilter, where performFiltering does the matching and publishResults swaps in the new visible
 * list and remembers the query; a status filter goes through applyStatusFilter. onBindViewHolder
 * draws one vehicle, highlights searchQuery in its number and address, zeroes a stale speed, and
 * stores the vehicle in the row's tag so the click listener can find it.
 */
package com.renlavel.gps.tracker.vehicleList;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.VehicleItemBinding;
import com.renlavel.gps.tracker.enums.VehicleStatus;
import com.renlavel.gps.tracker.listener.VehicleActionListener;
import com.renlavel.gps.tracker.model.VehicleData;
import com.renlavel.gps.tracker.util.BatteryViewHelper;
import com.renlavel.gps.tracker.util.DateUtils;
import com.renlavel.gps.tracker.util.SessionPrefs;
import com.renlavel.gps.tracker.util.TextHighlighter;
import com.renlavel.gps.tracker.view.CenteredDrawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * List adapter that keeps the full list from the server and the subset currently shown,
 * narrowed either by a text search or by a vehicle status, and binds each visible vehicle to a
 * vehicle_list_item row. Every visibility toggle in onBindViewHolder sets both branches because
 * RecyclerView reuses holders, and a branch left unset would keep the previous vehicle's state.
 */
public class VehicleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Its case mode is set once in the constructor; highlightText pairs it with the current
     * searchQuery.
     */
    public final TextHighlighter textHighlighter;
    public VehicleActionListener actionListener;
    /**
     * Replaced, not only changed, by publishResults and by applyStatusFilter when a status is
     * chosen, so a reference kept from outside can go stale.
     */
    public ArrayList<VehicleData> visibleVehicles;
    ArrayList<VehicleData> allVehicles;
    public Context context;
    /**
     * Set from the search view; when true, setVehicles reruns the text filter instead of the
     * status filter.
     */
    public boolean searching;
    /**
     * Updated only when filter results are published, always in lower case; bound rows highlight
     * it.
     */
    public String searchQuery = "";
    public boolean filterByStatus;
    /**
     * Read only when filterByStatus is true; null then means every vehicle is shown.
     */
    public VehicleStatus statusFilter;
    /**
     * When true, showAddress hands a vehicle with no POI and no address to getAddressFromAPI
     * instead of printing "Not found".
     */
    public boolean fetchAddressFromApi;
    public VehicleListAdapter(FragmentActivity context, boolean fetchAddress) {
        this.fetchAddressFromApi = fetchAddress;
        allVehicles = new ArrayList<VehicleData>();
        visibleVehicles = new ArrayList<VehicleData>();
        this.context = context;
        TextHighlighter textHighlighter = new TextHighlighter();
        textHighlighter.setCaseMode(TextHighlighter.CaseMode.CHARACTERS);
        this.textHighlighter = textHighlighter;

    }


    @Override
    public int getItemCount() {
        return visibleVehicles.size();
    }

    @Override
    public Filter getFilter() {
        // Filter.filter runs performFiltering on a worker thread and publishResults on the UI
        // thread, so the new list appears after the filter call has returned.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The query is lower-cased here, and the text it is compared with is lower-cased
                // too, so matching ignores case. searchQuery, read when binding, is set with the
                // results.
                String query = constraint.toString().toLowerCase();
                // Results are built from allVehicles, which is never sorted, so search results
                // keep server order even when sorting is on.
                ArrayList<VehicleData> filteredList = new ArrayList<>();
                if (query.isEmpty()) {
                    filteredList.addAll(allVehicles);
                } else {
                    for (VehicleData item : allVehicles) {
                        // Example: number "KA01AB1234", no alias, address "Main Road" and POI
                        // "Depot" give "KA01AB1234  Main Road At Depot", so the query "depot" or
                        // "at dep" matches.
                        String searchBy = item.getVehicleNo() + " " + (TextUtils.isEmpty(item.getAlias()) ? "" : item.getAlias()) + " " + (TextUtils.isEmpty(item.getAddress()) ? "" : item.getAddress()) + " " + (TextUtils.isEmpty(item.getPoi()) ? "" : "At " + item.getPoi());
                        if (searchBy.toLowerCase().contains(query)) {
                            filteredList.add(item);
                        }
                    }

                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The query is stored only here, so highlighting and the next setVehicles use the
                // same text whose results are showing.
                searchQuery = constraint.toString().toLowerCase();
                visibleVehicles = (ArrayList<VehicleData>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    private void calculateElapsedTimes(List<VehicleData> vehicles) {
        String timeAgo = "";
        for (VehicleData item : vehicles) {
            // An empty since value gives an empty elapsed time; the objects are shared with
            // visibleVehicles, so both lists see the new text.
            if (!item.getSince().isEmpty()) {
                timeAgo = DateUtils.timeAgo(item.getSince(), context);
            } else {
                timeAgo = "";
            }
            item.setElapsedTime(timeAgo);
        }
    }

    // A moving vehicle that has not reported for more than 15 minutes is shown with zero speed.
    public void updateSpeedIfStale(VehicleData vehicleDto, VehicleStatus vehicleStatus) {
        // A missing date or a null status lands in the catch and leaves the speed unchanged.
        // Example: a RUNNING vehicle whose elapsed time is 16 minutes gets speed 0, while one at
        // exactly 15 minutes keeps its speed; the zero is stored on the vehicle object itself.
        try {

            Date lastUpdated = DateUtils.parseDateTime(vehicleDto.getLastUpdated());
            Date now = new Date();
            long elapsedTime = DateUtils.elapsedTime(lastUpdated, now, TimeUnit.MINUTES);
            if (vehicleStatus.equals(VehicleStatus.RUNNING) || vehicleStatus.equals(VehicleStatus.OVERSPEED)) {
                if (elapsedTime > 15) {
                    vehicleDto.setSpeed(0);
                }
            }
        } catch (NullPointerException ne) {

        }
    }

    public void adjustTextSize(TextView textView, String text) {
        int length = text.length();
        float sizeInSp;
        // Example: a 10-character number gets 15sp and a 12-character one 12sp; below 8 characters
        // the vehicle_list_von_txt_size dimension is used, its pixel value divided by the screen
        // density.
        if (length >= 12) { // 12 characters or more
            sizeInSp = 12f;
        } else if (length >= 8 && length <= 11) {
            sizeInSp = 15f;
        } else {
            sizeInSp = context.getResources().getDimension(R.dimen.vehicle_list_von_txt_size) / context.getResources().getDisplayMetrics().density;
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeInSp);
    }

    public void setVehicles(List<VehicleData> vehicles) {
        // Both lists are cleared and refilled, so the visible list starts as the whole new set
        // before any narrowing.
        allVehicles.clear();
        visibleVehicles.clear();
        allVehicles.addAll(vehicles);
        visibleVehicles.addAll(vehicles);
        calculateElapsedTimes(allVehicles);


        // Only the visible copy is sorted; allVehicles keeps server order.
        if (SessionPrefs.isSortEnabled()) {
            Collections.sort(visibleVehicles, VehicleData.StateComparator);
        }
        if (searching) {
            // No notify here: publishResults replaces visibleVehicles and notifies once filtering
            // finishes.
            getFilter().filter(searchQuery);
        } else {
            if (filterByStatus) {

                applyStatusFilter();
            } else {
                notifyDataSetChanged();
            }
        }

    }

    public void applyStatusFilter() {
        ArrayList<VehicleData> newList = new ArrayList<VehicleData>();
        if (statusFilter != null) {
            for (VehicleData vehicleData : allVehicles) {
                // A vehicle is kept when its state string maps through VehicleStatus.getByUiValue
                // to the chosen status; the kept vehicles follow allVehicles' unsorted order.
                if (VehicleStatus.getByUiValue(vehicleData.getState()) == statusFilter) {
                    newList.add(vehicleData);
                }
            }
            visibleVehicles = newList;
        } else {
            // With no status chosen the full list comes back, sorted as in setVehicles.
            visibleVehicles.clear();
            visibleVehicles.addAll(allVehicles);
            if (SessionPrefs.isSortEnabled()) {
                Collections.sort(visibleVehicles, VehicleData.StateComparator);
            }

        }

        notifyDataSetChanged();
    }

    public void showAddress(VehicleData vehicleData, TextView tvAddress) {

        StringBuilder addressBuilder = new StringBuilder();

        addressBuilder.append("");
        // Example: POI "Depot" with address "Main Road" gives "At Depot" then a line break and
        // "Main Road"; a POI containing "from" gets no "At " prefix; with neither POI nor address
        // the text is "Not found", or empty with the view passed to getAddressFromAPI.
        if (TextUtils.isEmpty(vehicleData.getPoi())) {
            if (TextUtils.isEmpty(vehicleData.getAddress())) {
                if (fetchAddressFromApi) {
                    vehicleData.getAddressFromAPI(tvAddress, null);
                } else {
                    addressBuilder.append("Not found");
                }
            } else {
                addressBuilder.append(vehicleData.getAddress());
            }

        } else {
            if (!vehicleData.getPoi().contains("from")) {
                addressBuilder.append("At ");
            }
            addressBuilder.append(vehicleData.getPoi());
            addressBuilder.append("\n");
            if (!TextUtils.isEmpty(vehicleData.getAddress())) {
                addressBuilder.append(vehicleData.getAddress());

            }


        }
        highlightText(tvAddress, addressBuilder.toString());
    }


    public void setActionListener(VehicleActionListener listener) {
        actionListener = listener;
    }

    public void attachClickListener(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The vehicle comes from the tag set in onBindViewHolder; taps on inactive
                // vehicles do nothing, and a vehicle in the NEW state only shows a toast.
                VehicleData vehicleData = (VehicleData) v.getTag();
                VehicleStatus vehicleStatus = VehicleStatus.getByUiValue(vehicleData.getState());
                if (vehicleData.isActive()) {

                    if (vehicleStatus == VehicleStatus.NEW) {
                        Toast.makeText(context, context.getResources().getString(R.string.Location_is_not_available), Toast.LENGTH_LONG).show();
                    } else {
                        // actionListener must be set through setActionListener before any row is
                        // tapped.
                        actionListener.setVehicle(vehicleData);
                    }
                }
            }
        });
    }


    public void highlightText(TextView textView, String text) {
        textHighlighter.setHighlightedText(textView, text, searchQuery);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflatedView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vehicle_list_item, viewGroup, false);
        return new VehicleViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VehicleViewHolder viewHolder = (VehicleViewHolder) holder;
        VehicleData vehicle = visibleVehicles.get(position);
        // The tag links this row to the vehicle for the click listener attached near the end of
        // binding.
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
        if (acResourceId == 0) {
            viewHolder.binding.ivVehicle.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.binding.ivVehicle.setVisibility(View.VISIBLE);
            viewHolder.binding.ivVehicle.setImageResource(acResourceId);
        }


        showAddress(vehicle, viewHolder.binding.tvVehicleAddress);


        Drawable iconDrawable = context.getResources().getDrawable(R.drawable.list_location_dot);
        Drawable originalDrawable = iconDrawable;
        iconDrawable = new CenteredDrawable(iconDrawable);
        originalDrawable.setBounds(0, 0, originalDrawable.getIntrinsicWidth(), originalDrawable.getIntrinsicHeight());
        // The wrapper's top bound of 15 pixels moves the dot down; setCompoundDrawables draws with
        // these bounds exactly as set.
        iconDrawable.setBounds(0, 15, originalDrawable.getIntrinsicWidth(), originalDrawable.getIntrinsicHeight());
        viewHolder.binding.tvVehicleAddress.setCompoundDrawables(iconDrawable, null, null, null);

        // String.format uses the default locale, so the decimal separator follows the device
        // settings.
        viewHolder.binding.tvUsedFuel.setText(String.format("%.2f", vehicle.getTodayFuelConsumed()));

        viewHolder.binding.tvVehicleUpdatedTime.setText(vehicle.getLastUpdated());
        viewHolder.binding.tvVehicleParked.setText(vehicle.getSinceText());
        VehicleStatus vehicleStatus = VehicleStatus.getByUiValue(vehicle.getState());
        // Runs before the speed text is built, so a stale running vehicle shows 0.
        updateSpeedIfStale(vehicle, vehicleStatus);
        viewHolder.binding.tvVehicleSpeed.setText(vehicle.getSpeed() + " " + context.getResources().getText(R.string.km_per_hour));
        BatteryViewHelper.updateBatteryView(viewHolder.binding.ivBattery, viewHolder.binding.tvBtry, vehicle);
        viewHolder.binding.ivBtry.setImageResource(vehicle.getGSMSignalIcon());
        viewHolder.binding.tvSatellite.setText(vehicle.getSateliteText());
        viewHolder.binding.tvVehicleKm.setText("" + vehicle.getTodayKm());

        // Selection lets the number scroll when its layout uses marquee ellipsizing.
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
            // INVISIBLE rather than GONE keeps the overlay's space in the row layout for active
            // vehicles.
            viewHolder.binding.flInactiveVehicle.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.flInactiveVehicle.setVisibility(View.INVISIBLE);
        }

        if (vehicle.isAnalog()) {
            // Remaining fuel is shown only for analog vehicles, with two decimals.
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
