/*
 * RecyclerView adapter for a checkable, searchable list of names, with two modes. Without a name
 * map, each label is itself the selection value. With nameToUsernameMap, a label is translated to
 * a mapped id, and the ids are what get selected. items is the list being shown, which may be
 * filtered, while allItems is the full list used for searching and the all-selected count.
 * Checking or unchecking reports back through SelectionCallback, so the host can keep its "all"
 * checkbox in step.
 */
package com.renlavel.gps.tracker.filter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.util.SessionPrefs;
import com.renlavel.gps.tracker.util.TextHighlighter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SelectableUserAdapter extends RecyclerView.Adapter<SelectableUserAdapter.ItemViewHolder> implements Filterable {

    interface SelectionCallback {

        void setAllSelected(boolean selected);

    }

    private Context context;
    /**
     * Rows currently displayed; after a search this is the filtered subset of allItems.
     */
    private List<String> items;
    private Map<String, String> nameToUsernameMap;
    /**
     * Null until a selection is supplied or first needed. In map mode it holds mapped ids, not
     * labels.
     */
    private Set<String> selectedUsernames = null;
    private boolean allSelected;
    private List<String> allItems;
    private final TextHighlighter highlighter;
    private ArrayList<String> filteredItems;
    private SelectionCallback selectionCallback;
    private String searchQuery;

    SelectableUserAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
        highlighter = new TextHighlighter();
        highlighter.setCaseMode(TextHighlighter.CaseMode.CHARACTERS);
    }

    private void highlightText(TextView textView, String originalText) {
        highlighter.setHighlightedText(textView, originalText, searchQuery);
    }


    /**
     * items is a sorted copy, and allItems points at that same list. The passed selection set is
     * stored as is, so later checks change the caller's set.
     */
    public void updateData(Set<String> items, Set<String> selectedObjects, boolean isTransporterSelectedAll) {
        selectedUsernames = null;
        this.items = null;
        this.items = new ArrayList<>(items);
        Collections.sort(this.items);
        this.allItems = this.items;
        this.selectedUsernames = selectedObjects;
        // When the caller says all are selected but the counts differ, the selection is replaced
        // by every item. Example: items {A,B,C} with selected {A} becomes {A,B,C}. The set must be
        // non-null in that case.
        if (isTransporterSelectedAll) {
            if (this.allItems.size() != selectedObjects.size()) {
                selectedObjects.clear();
                selectedObjects.addAll(this.items);
            }
        }
    }


    /**
     * Only the rows currently shown (items) are added, translated in map mode. No refresh happens
     * here; the caller notifies the adapter.
     */
    public void selectAll(boolean isAllSelected) {

        if (selectedUsernames == null) {
            selectedUsernames = new HashSet<>();
        }
        if (!isAllSelected) {
            selectedUsernames.clear();
            return;
        }
        if (isAllSelected && items != null) {
            if (nameToUsernameMap != null) {
                for (String item : items) {
                    selectedUsernames.add(nameToUsernameMap.get(item));
                }
            } else {
                selectedUsernames.addAll(items);
            }
        }

    }

    public boolean isAllSelected() {
        // Compares sizes only: the selection counts as complete when it has as many entries as the
        // full list.
        return items != null && selectedUsernames != null && allItems.size() == selectedUsernames.size();
    }

    public Set<String> getSelectedItems() {
        // An empty selection is reported as null, so callers treat "none chosen" the same way
        // either way.
        if (selectedUsernames != null && selectedUsernames.size() == 0) {
            return null;
        } else {
            return selectedUsernames;
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        TextView label;

        public ItemViewHolder(View itemView) {
            super(itemView);

            checkBox = itemView.findViewById(R.id.cbSelect);
            label = itemView.findViewById(R.id.tvContent);
            // One listener per holder serves both the label and the checkbox, and reads whatever
            // the label currently shows.
            ItemCheckListener listener = new ItemCheckListener(checkBox, label);
            label.setOnClickListener(listener);
            checkBox.setOnCheckedChangeListener(listener);

        }
    }

    class ItemCheckListener implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

        CheckBox checkBox;
        TextView label;

        ItemCheckListener(CheckBox checkBox, TextView label) {
            this.checkBox = checkBox;
            this.label = label;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (selectedUsernames == null) {
                selectedUsernames = new HashSet<>();
            }
            // The row is identified by its label text, which onBindViewHolder sets before the
            // checked state.
            String itemName = label.getText().toString();
            if (nameToUsernameMap == null) {
                // Adds only when checked and absent, and removes only when unchecked and present.
                // Rebinding a row to its existing state therefore changes nothing.
                if (!selectedUsernames.contains(itemName)) {
                    if (checkBox.isChecked())
                        selectedUsernames.add(itemName);
                } else {
                    if (!checkBox.isChecked()) {
                        selectedUsernames.remove(itemName);
                        allSelected = false;
                        selectionCallback.setAllSelected(false);
                    }
                }
            } else {
                if (!selectedUsernames.contains(nameToUsernameMap.get(itemName))) {
                    if (checkBox.isChecked()) {
                        selectedUsernames.add(nameToUsernameMap.get(itemName));
                    }
                } else {
                    if (!checkBox.isChecked()) {
                        selectedUsernames.remove(nameToUsernameMap.get(itemName));
                        selectionCallback.setAllSelected(false);
                        allSelected = false;
                    }
                }
            }

            // Compares shown rows with the selection size. Example: 3 rows shown, 2 checked;
            // checking the third makes it 3 == 3 and the "all" box is checked.
            if (items.size() == selectedUsernames.size()) {
                selectionCallback.setAllSelected(true);
                allSelected = true;
            }

        }

        @Override
        public void onClick(View v) {

            // Tapping the label toggles the box, which runs onCheckedChanged.
            if (checkBox.isChecked()) {
                checkBox.setChecked(false);
                Log.d("" + label.getText(), checkBox.isChecked() + "");
            } else {
                checkBox.setChecked(true);
                Log.d("" + label.getText(), checkBox.isChecked() + "");
            }

        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // The text is set first, so the check listener, fired by setChecked below, reads this
        // row's name and not a recycled one.
        holder.label.setText(items.get(position));
        highlightText(holder.label, items.get(position));
        if (nameToUsernameMap == null) {
            if (selectedUsernames != null && selectedUsernames.contains(items.get(position))) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }

        } else {
            if (selectedUsernames != null && selectedUsernames.contains(nameToUsernameMap.get(items.get(position)))) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.checkable_item_view, parent, false);
        return new ItemViewHolder(view);
    }

    public void setUsernameMap(Map<String, String> usernameMap) {
        nameToUsernameMap = usernameMap;
        if (usernameMap == null) return;
        // The keys are appended to the current items. The adapter is created with an empty list,
        // so on first use the rows are exactly the map's labels.
        items.addAll(nameToUsernameMap.keySet());
        Collections.sort(items);
        allItems = new ArrayList<>(nameToUsernameMap.keySet());
        // Starts from the saved vehicle ids, or selects every mapped id when none are saved.
        selectedUsernames = SessionPrefs.getSelectedOuidsForFilter() != null ? SessionPrefs.getSelectedOuidsForFilter() : new HashSet<>(nameToUsernameMap.values());
    }

    public void setSelectionCallback(SelectionCallback callback) {
        selectionCallback = callback;
    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                ArrayList<String> filteredList = new ArrayList<>();
                String query = constraint.toString().toLowerCase();
                if (query.isEmpty()) {
                    filteredList.addAll(allItems);
                } else {
                    for (String name : allItems) {
                        if (name.toLowerCase().contains(query)) {
                            filteredList.add(name);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Kept in lowercase for highlighting. Applying a search also clears the whole
                // selection and unchecks "all".
                searchQuery = constraint.toString().toLowerCase();
                if (selectedUsernames != null) selectedUsernames.clear();
                selectionCallback.setAllSelected(false);
                // The shown rows become the filtered list, with an empty list instead of null.
                filteredItems = (ArrayList<String>) results.values;
                items = filteredItems;
                if (items == null) {
                    items = new ArrayList<>();
                }
                notifyDataSetChanged();
            }
        };
    }

}
