/*
 * Spinner adapter that shows each list element in the geofence_item layout, using the element's
 * toString text. The closed spinner uses 11 sp text and the open drop-down list uses 18 sp text.
 * Both view methods inflate a new row on every call instead of reusing convertView. They read from
 * the list given to the constructor, so the count and the text both follow that one list.
 */
package com.renlavel.gps.tracker.feofence;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.trackntalk.gps.R;

import java.util.List;

public class GeoTypeAdapter extends ArrayAdapter {
    Context context;
    List items;

    public GeoTypeAdapter(Context context, List objects) {
        super(context, 0, objects);
        this.context = context;
        this.items = objects;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(context).inflate(R.layout.geofence_item,parent,false);
        TextView item = convertView.findViewById(R.id.geofence_item_view);
        // setTextSize with a single argument is in scaled pixels (sp), so the drop-down rows grow
        // with the user's font setting.
        item.setTextSize(18);
        item.setText(items.get(position).toString());
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(context).inflate(R.layout.geofence_item,parent,false);
        TextView item = convertView.findViewById(R.id.geofence_item_view);
        item.setTextSize(11);
        item.setText(items.get(position).toString());
        return convertView;
    }

}
