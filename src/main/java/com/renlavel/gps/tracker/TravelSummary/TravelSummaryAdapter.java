/*
 * Binds one row per travel-summary record into a RecyclerView list, using the data list, context
 * and click listener held in this class. onCreateViewHolder
 * inflates the row layout and wraps it in a ViewHolder that keeps the view binding.
 * onBindViewHolder fills that binding from the record at the given position in filteredItems. Each
 * row stores its record as the tag of its container, so the click handler can pass that record to
 * the listener.
 */
package com.renlavel.gps.tracker.TravelSummary;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.TravelSummaryRowBinding;
import com.renlavel.gps.tracker.enums.VehicleType;
import com.renlavel.gps.tracker.model.TravelSummaryDTO;
import com.renlavel.gps.tracker.util.DateUtils;
import com.renlavel.gps.tracker.vehicleList.VehicleIcons;

import java.util.ArrayList;
import java.util.List;

public class TravelSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    public ArrayList<TravelSummaryDTO> allItems, filteredItems;
    public Context context;
    public OnItemClickListener listener;
    public boolean filterActive;
    private String searchQuery;

    public TravelSummaryAdapter(Context context, ArrayList<TravelSummaryDTO> items) {
        this.context = context;
        this.allItems = items;
        filteredItems = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        if(filteredItems == null) filteredItems = new ArrayList<>();
        return filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String query = charSequence == null ? "" : charSequence.toString();
                ArrayList<TravelSummaryDTO> snapshot;
                synchronized (allItems) {
                    snapshot = new ArrayList<>(allItems);
                }
                ArrayList<TravelSummaryDTO> filteredList;
                if(query.isEmpty()){
                    filteredList = snapshot;
                }else {
                    filteredList = new ArrayList<>();
                    for (TravelSummaryDTO vehicleModel : snapshot) {
                        if (vehicleModel.getVehicleNo().toLowerCase().contains(query.toLowerCase())) {
                            filteredList.add(vehicleModel);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;

            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                searchQuery = charSequence == null ? "" : charSequence.toString();
                filteredItems = (ArrayList<TravelSummaryDTO>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public void updateItems(List<TravelSummaryDTO> items){
        synchronized (allItems) {
            allItems.clear();
            allItems.addAll(items);
        }
        filteredItems.clear();
        filteredItems.addAll(items);
        if(filterActive) getFilter().filter(searchQuery);
        else notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(TravelSummaryDTO item);
    }

    /**
     * Keeps the row binding, so views are looked up once per inflated row and not again on every
     * bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TravelSummaryRowBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding= TravelSummaryRowBinding.bind(itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // attachToRoot is false because RecyclerView attaches the row itself, but the parent is
        // still passed so the row's layout params are applied.
        View rootView = inflater.inflate(R.layout.travel_summary_row, parent, false);

        return new ViewHolder(rootView);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;

        // Positions index filteredItems, so position must fall within the size of that list.
        final TravelSummaryDTO data = filteredItems.get(position);
        // The tag is set again on every bind, so a recycled row always reports the record it
        // currently shows.
        viewHolder.binding.itemViewsContainer.setTag(data);
        viewHolder.binding.vehicleNumberValue.setText(data.getVehicleNo());
        VehicleType vehicleType = VehicleType.getBytype(data.getVehicleType());
        Drawable icon = context.getResources().getDrawable(VehicleIcons.getTravelReportIcon(vehicleType));
        viewHolder.binding.travelSummaryIcon.setImageDrawable(icon);
        Log.d("Total distance", "" + vehicleType);
        viewHolder.binding.kmValue.setText(data.getTotalDistanceKm() + " Km");
        // DateUtils.formatShortTime turns each duration into display text, and the running value
        // shows the start duration.
        viewHolder.binding.runningValue.setText(DateUtils.formatShortTime(data.getStartDuration()));
        viewHolder.binding.idleValue.setText(DateUtils.formatShortTime(data.getIdleDuration()));
        viewHolder.binding.stopValue.setText(DateUtils.formatShortTime(data.getStopDuration()));
        viewHolder.binding.inactiveValue.setText(DateUtils.formatShortTime(data.getInactiveDuration()));
        viewHolder.binding.stoppageValue.setText("" + data.getStopCount());
        viewHolder.binding.itemViewsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record is read from the tag at click time and not captured in the closure,
                // which keeps the callback tied to the view's current contents.
                listener.onItemClick((TravelSummaryDTO) v.getTag());
            }
        });


    }


}
