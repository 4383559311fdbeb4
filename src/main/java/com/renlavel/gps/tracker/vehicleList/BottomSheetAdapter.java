/*
 * Shows a vehicle's action menu as RecyclerView rows, each an icon and a title taken from a
 * BottomSheetItem, and reports a tapped row's item to the ItemSelectionListener. The lock row is
 * handled apart from the others: it is hidden when the vehicle has locking disabled, and otherwise
 * switches to an unlock icon and label when the vehicle is locked. That lock state is read either
 * from the vehicle or from per-vehicle session preferences.
 */
package com.renlavel.gps.tracker.vehicleList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.BottomSheetBinding;
import com.renlavel.gps.tracker.map.BottomSheetItem;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.VehicleData;
import com.renlavel.gps.tracker.util.SessionPrefs;

import java.util.List;

public class BottomSheetAdapter extends RecyclerView.Adapter<BottomSheetAdapter.BottomSheetViewHolder> {
    private List<BottomSheetItem> items;
    Context context;
    private ItemSelectionListener itemSelectionListener;
    /**
     * Only the lock row reads this vehicle.
     */
    private VehicleData vehicle;

    public BottomSheetAdapter(VehicleData vehicle, List<BottomSheetItem> items, Context context, ItemSelectionListener listener) {
        this.items = items;
        this.itemSelectionListener = listener;
        this.context = context;
        this.vehicle = vehicle;
        com.google.gson.Gson gson = new com.google.gson.Gson();
        String renlavelUserDTOJSON = SessionPrefs.getClientDetail();
        ApiResponseModel.RenlavelUserDTO user = gson.fromJson(renlavelUserDTOJSON, ApiResponseModel.RenlavelUserDTO.class);
    }

    @NonNull
    @Override
    public BottomSheetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_sheet_adapter, parent, false);
        return new BottomSheetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BottomSheetViewHolder holder, int position) {
        BottomSheetItem item = items.get(position);
        holder.bind(item, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class BottomSheetViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        BottomSheetBinding binding;
        public BottomSheetItem item;

        public BottomSheetViewHolder(@NonNull View itemView) {
            super(itemView);
            // below line of code is to create
            // on click listener for item of recycler view.
            itemView.setOnClickListener(this);
            binding = BottomSheetBinding.bind(itemView);
        }

        public void bind(BottomSheetItem item, int position) {
            this.item = item;
            // Holders are reused, so a row hidden on an earlier bind must be made visible again
            // before the checks below.
            binding.rootView.setVisibility(View.VISIBLE);
            // The lock row is recognized by its title matching the localized lock_device string,
            // ignoring case, so a translated title still matches.
            if (item.getTitle().equalsIgnoreCase(context.getResources().getString(R.string.lock_device))) {

                if (!vehicle.isLockEnable()) {
                    binding.rootView.setVisibility(View.GONE);
                    return;
                }

                // Lock state comes from the vehicle when isLockFromApi() is true, otherwise from
                // session preferences keyed by the vehicle id.
                boolean isLock = vehicle.isLockFromApi() ? vehicle.isLock() : SessionPrefs.isLockEnabled(vehicle.getVehicleId());
                if (isLock) {

                    // A locked vehicle offers the opposite action, so the row shows the unlock
                    // icon and unlock_device text instead of the item's own.
                    binding.bottomsheetImageView.setImageResource(R.drawable.unlock_btn);
                    binding.bottomsheetTextView.setText(context.getResources().getString(R.string.unlock_device));
                } else {
                    binding.bottomsheetImageView.setImageResource(item.getIcon());
                    binding.bottomsheetTextView.setText(item.getTitle());
                }
            } else {
                binding.bottomsheetImageView.setImageResource(item.getIcon());
                binding.bottomsheetTextView.setText(item.getTitle());
            }
        }

        @Override
        public void onClick(View v) {
            if (itemSelectionListener != null) {
                // Passes the item last bound to this holder; with no listener the tap is ignored.
                itemSelectionListener.onItemSelected(item);
            }

        }
    }

    public interface ItemSelectionListener {
        void onItemSelected(BottomSheetItem item);
    }
}
