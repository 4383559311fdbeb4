/*
 * Shows a list of status items, each a row with an icon, a label and a check box, and keeps the
 * keys of the checked items in one list shared by all rows. Each bind creates a SelectionListener
 * that serves both the check box and the label, so a label click flips the box and the box's
 * change handler updates the key list. joinSelectedKeys turns that list into one comma-separated
 * string for the caller.
 */
package com.renlavel.gps.tracker.report;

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
import com.renlavel.gps.tracker.binding.StatusReportItemBinding;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectionAdapter extends RecyclerView.Adapter<MultiSelectionAdapter.MultiSelectionViewHolder> {

    List<StatusItem> items;
    Context context;
    /**
     * Keys of checked items in the order they were checked; the handler adds a key only when it is
     * absent, so the list holds no duplicates.
     */
    List<String> selectedKeys;

    public MultiSelectionAdapter(Context context, List<StatusItem> items) {
        this.items = items;
        this.context = context;
        selectedKeys = new ArrayList<>();
        // One key is selected from the start, so the row whose item has this key binds as checked
        // until the user unchecks it.
        selectedKeys.add("srt");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Appends every key followed by a comma, so the result always ends with one: keys a and b give
     * "a,b,", and an empty list gives an empty string.
     */
    public String joinSelectedKeys() {

        StringBuilder builder = new StringBuilder();

        for (String item : selectedKeys
                ) {
            builder.append(item);
            builder.append(",");
        }
        return builder.toString();
    }

    @Override
    public void onBindViewHolder(MultiSelectionViewHolder holder, int position) {

        StatusItem item = items.get(position);

        holder.binding.ivStatusReportItem.setImageResource(item.getIconResId());
        holder.binding.tvStatusReportitem.setText(item.getLabel());


        // The old listener is removed first, so setting the state of a recycled row does not
        // change the selection of the item it showed before.
        holder.binding.cbStatusReportItem.setOnCheckedChangeListener(null);
        holder.binding.cbStatusReportItem.setChecked(selectedKeys.contains(item.getKey()));
        // The listener keeps the position of this bind, and each bind makes a new one, so a
        // recycled row always acts on the item it now shows.
        SelectionListener selectionListener = new SelectionListener(holder.binding.cbStatusReportItem, holder.binding.tvStatusReportitem, position);

        holder.binding.cbStatusReportItem.setOnCheckedChangeListener(selectionListener);
        holder.binding.tvStatusReportitem.setOnClickListener(selectionListener);
    }

    @Override
    public MultiSelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.status_report_multiple_selection_item, parent, false);
        return new MultiSelectionViewHolder(view);
    }

    class SelectionListener implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

        CheckBox checkBox;
        TextView labelView;
        int position;

        SelectionListener(CheckBox checkBox, TextView labelView, int position) {
            this.checkBox = checkBox;
            this.labelView = labelView;
            this.position = position;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

            // Reads the check box itself rather than the passed flag, and changes the list only
            // when check state and membership differ, so a repeated event leaves the list as it
            // is.
            StatusItem item = items.get(position);
            String key = item.getKey();

            if (checkBox.isChecked() && !selectedKeys.contains(key))
                selectedKeys.add(key);
            else {
                if (selectedKeys.contains(key) && !checkBox.isChecked())
                    selectedKeys.remove(key);
            }

        }

        @Override
        public void onClick(View view) {
            // Clicking the label toggles the check box
            if (checkBox.isChecked()) {
                // setChecked fires onCheckedChanged on this same listener, and that call is what
                // adds or removes the key; the log tag is the label text.
                checkBox.setChecked(false);
                Log.d(labelView.getText() + "", checkBox.isChecked() + "");
            } else {
                checkBox.setChecked(true);
                Log.d(labelView.getText() + "", checkBox.isChecked() + "");
            }
        }
    }

    public class MultiSelectionViewHolder extends RecyclerView.ViewHolder {

        /**
         * Row binding created once per holder in the constructor and reused on every bind.
         */
        StatusReportItemBinding binding;

        public MultiSelectionViewHolder(View itemView) {
            super(itemView);
            binding = StatusReportItemBinding.bind(itemView);
        }
    }
}
