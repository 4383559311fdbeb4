/*
 * Checkbox list for choosing vehicles, built from a map of vehicle name to id. Rows show names,
 * while the selection holds ids, starting from the ids stored in SessionPrefs. Ticking a box or
 * tapping its row adds or removes that vehicle's id, and selectAll fills or empties the set.
 * vehicleNames is the shown subset of the map's keys, which a filter may narrow, while selectedIds
 * can hold the ids of any vehicle. getSelectedIds returns the set and reports an empty one as
 * null.
 */
package com.renlavel.gps.tracker.feofence;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.util.SessionPrefs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class VehicleSelectAdapter extends RecyclerView.Adapter<VehicleSelectAdapter.VehicleViewHolder> {

    private Context context;
    private Map<String, String> vehicleIds;
    private List<String> vehicleNames;
    private Set<String> selectedIds;

    VehicleSelectAdapter(Context context, Map<String, String> vehicleIds) {
        this.context = context;
        this.vehicleIds = vehicleIds;
        // Row order follows the map's iteration order.
        vehicleNames = new ArrayList<>(vehicleIds.keySet());
        // This may be null. Every method that reads it checks for null, and selectAll and
        // onCheckedChanged create the set on first use.
        selectedIds = SessionPrefs.getSelectedOuids();
    }

    @Override
    public VehicleViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.checkable_item_view, parent, false);
        return new VehicleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(VehicleViewHolder vehicleViewHolder, int i) {
        vehicleViewHolder.label.setText(vehicleNames.get(i));
        // The label is set first because setChecked fires onCheckedChanged, which reads the label
        // to find the id. Since the box is set to match selectedIds, that call changes nothing.
        if (selectedIds != null && selectedIds.contains(vehicleIds.get(vehicleNames.get(i)))) {
            vehicleViewHolder.checkBox.setChecked(true);
        } else {
            vehicleViewHolder.checkBox.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return vehicleNames.size();
    }

    public void selectAll(boolean isSelected) {
        // The stored selection is null until something was saved.
        if (selectedIds == null) selectedIds = new HashSet<>();
        // selectAll walks only the names shown now, after clearing the set. With a filter active,
        // true keeps just the shown vehicles' ids; for example, 5 vehicles with 2 shown end with 2
        // ids. false clears every id.
        if (isSelected) {
            selectedIds.clear();
            for (String vehicleName : vehicleNames) {
                selectedIds.add(vehicleIds.get(vehicleName));
            }
        } else {
            selectedIds.clear();
        }
        notifyDataSetChanged();
    }

    /** Shows only the vehicles whose name holds the text, in any case; the selection is kept. */
    public void filter(String text) {
        vehicleNames = new ArrayList<>();
        for (String name : vehicleIds.keySet()) {
            // An empty text keeps every name.
            if (name.toLowerCase().contains(text.toLowerCase())) vehicleNames.add(name);
        }
        notifyDataSetChanged();
    }

    public Set<String> getSelectedIds() {
        // Callers get null for both an empty and a missing selection. Otherwise they get the
        // adapter's own set, so later ticks show up in it.
        if (selectedIds != null && selectedIds.size() == 0) {
            return null;
        } else return selectedIds;
    }

    class VehicleViewHolder extends RecyclerView.ViewHolder {

        TextView label;
        CheckBox checkBox;

        public VehicleViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cbSelect);
            label = itemView.findViewById(R.id.tvContent);

            VehicleCheckListener listener = new VehicleCheckListener(checkBox, label);
            label.setOnClickListener(listener);
            checkBox.setOnCheckedChangeListener(listener);
        }

    }

    /**
     * One listener serves both the label and the checkbox of a row, so tapping the name toggles
     * the box, and the box change updates the set.
     */
    class VehicleCheckListener implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

        CheckBox checkBox;
        TextView label;

        VehicleCheckListener(CheckBox checkBox, TextView label) {
            this.checkBox = checkBox;
            this.label = label;
        }

        @Override
        public void onClick(View v) {
            // Toggling the box fires onCheckedChanged, which updates selectedIds.
            if (checkBox.isChecked()) {
                checkBox.setChecked(false);
                Log.d(label.getText() + "", checkBox.isChecked() + "");
            } else {
                checkBox.setChecked(true);
                Log.d(label.getText() + "", checkBox.isChecked() + "");
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (selectedIds == null) selectedIds = new HashSet<>();
            String text = label.getText().toString();
            // Both checks make adding and removing idempotent. A name missing from the map gives a
            // null id, which a HashSet stores like any other element.
            if (!selectedIds.contains(vehicleIds.get(text)) && checkBox.isChecked()) {
                selectedIds.add(vehicleIds.get(text));
            } else if (selectedIds.contains(vehicleIds.get(text)) && !checkBox.isChecked()) {
                selectedIds.remove(vehicleIds.get(text));
            }
            Log.d("selected items", selectedIds.size() + "");
        }
    }
}
