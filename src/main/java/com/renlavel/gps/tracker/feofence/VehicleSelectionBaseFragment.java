/*
 * Serves as the base for a vehicle multi-select dialog whose buttons report the result to the
 * host. Select-all toggles between selecting and clearing every row in VehicleSelectAdapter. Save
 * passes the adapter's selected ids to a VehicleSelectionListener. The "see" button requires
 * exactly one selected id and passes it, with its name from vehicleMap, to a VehicleCallback. This
 * class never assigns the adapter, binding, map, context or either listener, so each must be set
 * before the button that uses it is clicked.
 */
package com.renlavel.gps.tracker.feofence;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.MultiSelectBinding;

import java.util.Map;
import java.util.Set;

public class VehicleSelectionBaseFragment extends androidx.fragment.app.DialogFragment implements View.OnClickListener {
    VehicleSelectAdapter vehicleAdapter;
    VehicleSelectionListener selectionListener;
    MultiSelectBinding binding;
    Map<String, String> vehicleMap;
    VehicleCallback vehicleCallback;
    Context context;
    Set<String> selectedVehicles;
    String vehicleName;

    public interface VehicleCallback {
        void onVehicleSelected(String id, String name);
    }

    public void setSelectionListener(VehicleSelectionListener listener) {
        this.selectionListener = listener;
    }

    public void setVehicleCallback(VehicleCallback vehicleCallback) {
        this.vehicleCallback = vehicleCallback;

    }

    public interface VehicleSelectionListener {
        void onVehiclesSelected(Set<String> vehicles);
    }

    /**
     * True means the next select-all click selects everything. The flag flips after each click,
     * together with the button label.
     */
    boolean allSelected = true;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_to_select_all:
                // The flag is passed before it flips, so the first click calls selectAll(true) and
                // relabels the button "Deselect All". The second click calls selectAll(false) and
                // restores "Select All".
                vehicleAdapter.selectAll(allSelected);
                if (allSelected) {
                    binding.btnToSelectAll.setText("Deselect All");
                    allSelected = false;
                } else {
                    binding.btnToSelectAll.setText("Select All");
                    allSelected = true;
                }
                return;
            case R.id.btn_save_selected:
                selectionListener.onVehiclesSelected(vehicleAdapter.getSelectedIds());
                return;
            case R.id.btn_cancel_selected_and_dialog:
                break;
            case R.id.btn_see:
                selectedVehicles = vehicleAdapter.getSelectedIds();
                // A null set, or zero or several ids, is rejected with a toast. The fetched set is
                // still kept in selectedVehicles either way. vehicleMap maps names to ids, so the
                // name is the key of the selected id; an id missing from it is passed on with a
                // null name.
                if (selectedVehicles != null && selectedVehicles.size() == 1) {
                    String id = selectedVehicles.iterator().next();
                    String name = null;
                    for (Map.Entry<String, String> vehicle : vehicleMap.entrySet()) {
                        if (vehicle.getValue().equals(id)) name = vehicle.getKey();
                    }
                    vehicleCallback.onVehicleSelected(id, name);

                } else {
                    Toast.makeText(context, "you can select only one vehicle", Toast.LENGTH_SHORT).show();
                    return;
                }


                break;
            default:
                return;

        }
        // Reached only from cancel and an accepted see. Save, select-all, a rejected see and
        // unknown view ids all return before this call.
        dismiss();

    }
}
