/*
 * Shows a filterable list of drivers, each with the vehicle it is assigned to, and reports taps to
 * a DriverSelectionListener. A stored JSON map from vehicle number to vehicle ouid is read once
 * and inverted. Each bound driver's ouid is looked up in the inverse to fill its vehicle number.
 * setDrivers sets the full list, and getFilter narrows it by name into displayedDrivers and
 * records the query so bound names are highlighted. In select mode both the call button and the
 * row pick a driver; otherwise the call button dials.
 */
package com.renlavel.gps.tracker.driver;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.DriverInfoBinding;
import com.renlavel.gps.tracker.model.DriverData;
import com.renlavel.gps.tracker.util.SessionPrefs;
import com.renlavel.gps.tracker.util.TextHighlighter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DriverListAdapter extends RecyclerView.Adapter<DriverListAdapter.DriverViewHolder>  implements Filterable {
    Context context;
    List<DriverData> allDrivers;
    /**
     * When true, a tap on the call button selects the driver instead of calling.
     */
    boolean selectMode;
    /**
     * Vehicle ouid passed in; a driver whose ouid equals it gets the selected border.
     */
    String selectedOuid;
    DriverSelectionListener selectionListener;
    /**
     * Rows actually shown. It starts empty, so getItemCount is 0 until setDrivers, and after
     * setDrivers it is the same list object as allDrivers.
     */
    List<DriverData> displayedDrivers;
    /**
     * Lower-cased query from the last published filter, null until a filter runs; it is used only
     * for highlighting.
     */
    String filterText;
    TextHighlighter highlighter;
    Map<String, String> ouidByVehicleNo, vehicleNoByOuid;
    public DriverListAdapter(Context context, boolean selectMode, String selectedVehicleOuid) {
      this.selectMode = selectMode;
      this.selectedOuid = selectedVehicleOuid;
      this.context = context;
      displayedDrivers = new ArrayList<>();
      vehicleNoByOuid = new HashMap<>();
      highlighter = new TextHighlighter();
      highlighter.setCaseMode(TextHighlighter.CaseMode.CHARACTERS);
      String vehicleOuidJson = SessionPrefs.getKeyAndOuid();
      // Parses the stored JSON map keyed by vehicle number. The loops below fail if that value is
      // empty or null.
      ouidByVehicleNo = new Gson().fromJson(vehicleOuidJson, new TypeToken<Map<String, String>>() {
      }.getType());
      // reverse lookup of the stored map
      for (String vehicleNo : ouidByVehicleNo.keySet()) {
        // If two vehicle numbers share one ouid, the last one seen wins.
        vehicleNoByOuid.put(ouidByVehicleNo.get(vehicleNo), vehicleNo);
      }
    }

    private void highlightText(TextView textView, String text) {
      highlighter.setHighlightedText(textView, text, filterText);
    }

    private void callDriver(DriverData driverData) {
      // Only a non-empty number reaches the listener; otherwise a toast is shown and nothing is
      // called.
      if (driverData.getPhoneNo() != null && !TextUtils.isEmpty(driverData.getPhoneNo())) {
        selectionListener.onCallDriver(driverData.getPhoneNo());
      } else {
        Toast.makeText(context, "Phone Number not added", Toast.LENGTH_SHORT).show();
      }
    }


    private void onCallClick(DriverData driver, View view) {
      if (!selectMode) {
        callDriver(driver);
      } else {
        selectionListener.onSelectDriver(driver);
      }
    }

    private void onSelectClick(DriverData driver, View view) {
      selectionListener.onSelectDriver(driver);
    }

    @Override
    public DriverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View v = LayoutInflater.from(context).inflate(R.layout.driver_list_item, parent, false);
      DriverViewHolder driverViewHolder = new DriverViewHolder(v);
      return driverViewHolder;
    }

    public void setDrivers(List<DriverData> drivers) {
      // Both references point at the new list, which drops any earlier filter result until the
      // filter runs again.
      allDrivers = drivers;
      displayedDrivers = allDrivers;
      notifyDataSetChanged();
    }

    public void setSelectionListener(DriverSelectionListener listener) {
      selectionListener = listener;
    }

    @Override
    public int getItemCount() {
      return displayedDrivers.size();
    }

    @Override
    public Filter getFilter() {
      return new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
          List<DriverData> filteredDrivers = new ArrayList<>();
          // Lower-cased once so matching ignores case; the highlighter reads filterText, which is
          // set with the results.
          String query = constraint.toString().toLowerCase();
          if (query.isEmpty()) {
            filteredDrivers.addAll(allDrivers);
          } else {
            // Matches anywhere in the lower-cased "first last" text. For example, first name "Al"
            // and last name "Bo" give "al bo", which contains "l b", so the query "L B" matches.
            for (int i = 0; i < allDrivers.size(); i++) {
              DriverData driver = allDrivers.get(i);
              String driverName = driver.getFirstName().toLowerCase() + " " + driver.getLastName().toLowerCase();
              if (driverName.contains(query))
                filteredDrivers.add(driver);
            }
          }
          FilterResults results = new FilterResults();
          results.values = filteredDrivers;
          return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
          filterText = constraint.toString().toLowerCase();
          // Replaces the shown rows while the full list stays in allDrivers, so an empty query
          // brings back every driver.
          displayedDrivers = (List) results.values;
          notifyDataSetChanged();
        }
      };
    }


    @Override
    public void onBindViewHolder(DriverViewHolder holder, int position) {
      DriverData driverData = displayedDrivers.get(position);
      // Overwrites the driver's vehicle number from the inverse map on every bind; an ouid absent
      // from the stored map gives null.
      driverData.setVehicleNo(vehicleNoByOuid.get(driverData.getOuid()));
      holder.binding.driverNameValue.setText(driverData.getFirstName() + " " + driverData.getLastName());
      holder.binding.assignedVehicleValue.setText(driverData.getVehicleNo());
      if (driverData.getOuid() != null && driverData.getOuid().equals(selectedOuid))
        holder.binding.container.setBackground(context.getResources().getDrawable(R.drawable.selected_driver_border));
      else
        holder.binding.container.setBackground(context.getResources().getDrawable(R.drawable.driver_list_item_bg));
      // The call button's colour shows whether a phone number exists, using the same non-empty
      // test as callDriver.
      if (driverData.getPhoneNo() != null && !TextUtils.isEmpty(driverData.getPhoneNo()))
        holder.binding.callButton.setBackground(context.getResources().getDrawable(R.drawable.driver_list_call_btn));
      else
        holder.binding.callButton.setBackground(context.getResources().getDrawable(R.drawable.driver_list_call_btn_red));
      // Listeners are set on each bind so they capture the driver that this recycled holder now
      // shows.
      holder.binding.callButton.setOnClickListener(v -> onCallClick(driverData, v));
      holder.binding.container.setOnClickListener(v -> onSelectClick(driverData, v));
      highlightText(holder.binding.driverNameValue, driverData.getFirstName() + " " + driverData.getLastName());
    }

    interface DriverSelectionListener {
      void onCallDriver(String mobileNo);

      void onSelectDriver(DriverData driver);
    }

    public class DriverViewHolder extends RecyclerView.ViewHolder {
    DriverInfoBinding binding;

    public DriverViewHolder(View itemView) {
      super(itemView);
      binding = DriverInfoBinding.bind(itemView);
    }
  }
}
