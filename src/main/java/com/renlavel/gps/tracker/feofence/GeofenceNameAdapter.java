/*
 * Adapter for a list of geofence names, with a sticky header and a search filter that highlights
 * the matched text. items is the list shown, and allItems is the full list from the constructor.
 * NameFilter always searches allItems, ignoring case. publishResults replaces items with the
 * matches and records the query for highlighting. Every row has header id 0, so the sticky list
 * shows a single header, and its label is hidden.
 */
package com.renlavel.gps.tracker.feofence;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.util.TextHighlighter;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class GeofenceNameAdapter extends BaseAdapter implements StickyListHeadersAdapter, Filterable {

    Context context;
    List<String> items;
    List<String> allItems;
    NameFilter nameFilter;
    TextHighlighter highlighter ;
    String filterText;

    public GeofenceNameAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
        // Both fields start as the same list object. Only publishResults later points items at a
        // new list.
        allItems = items;
        nameFilter = new NameFilter();
        TextHighlighter textHighlighter = new TextHighlighter();
        textHighlighter.setCaseMode(TextHighlighter.CaseMode.CHARACTERS);
        highlighter = textHighlighter;

    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // Only a newly inflated header gets its label hidden; a reused header is returned
        // unchanged.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.geofence_name_item,parent,false);
            NameHolder holder = new NameHolder(convertView);
            holder.label.setVisibility(View.GONE);
            Log.d("getHeaderView", "called");

            convertView.setTag(holder);
        }

        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        return 0;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        return nameFilter;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the index of the first equal name in the shown list, so two equal names share
        // one id.
        return items.indexOf(getItem(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated on every call. filterText is null until the first filter has run.
        convertView = LayoutInflater.from(context).inflate(R.layout.geofence_name_item,parent,false);
        TextView item = convertView.findViewById(R.id.geofence_name_view);
        item.setText(items.get(position));
        highlighter.setHighlightedText(item,items.get(position),filterText);
        Log.d("getView", "called");
        return convertView;
    }

    private class NameHolder {
        public TextView label;

        public NameHolder(View itemView) {
            label = itemView.findViewById(R.id.geofence_name_view);
        }
    }

    class NameFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence s) {
            // performFiltering runs on the Filter's worker thread, so it reads allItems and builds
            // a new list instead of changing items. For example, the query "Ga" matches both
            // "Garage" and "mega".
            String query = s.toString().toLowerCase();
            FilterResults filterResults = new FilterResults();
            List<String> fullNames = allItems;
            List<String> filteredNames = new ArrayList<>(fullNames.size());
            for (int i = 0; i < fullNames.size(); ++i) {
                String name = fullNames.get(i);
                if (name.toLowerCase().contains(query)) {
                    filteredNames.add(name);
                }
            }
            filterResults.values = filteredNames;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread. The constraint is lowercased to match the case-insensitive
            // search before it is used for highlighting.
            filterText = constraint.toString().toLowerCase();
            items = (List<String>) results.values;
            notifyDataSetChanged();
        }
    }
}
