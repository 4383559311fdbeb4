/*
 * Base RecyclerView adapter that holds the stoppage rows and the tap listener used by subclasses.
 * setItems replaces the rows and refreshes the list, and formatLocation builds the location text
 * for a row.
 */
package com.renlavel.gps.tracker.stoppageSummary;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.gps.tracker.model.StoppageSummaryDTO;

import java.util.ArrayList;
import java.util.List;

public abstract class StoppageSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * setItems clears and refills this list rather than keeping the caller's list, so later
     * changes to that list show only after another setItems call.
     */
    public ArrayList<StoppageSummaryDTO> items = new ArrayList<>();

    public OnStoppageSelectedListener listener;

    public StoppageSummaryAdapter(Context context) {
    }

    public void setItems(List<StoppageSummaryDTO> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public String formatLocation(StoppageSummaryDTO summaryDTO) {
        StringBuilder builder = new StringBuilder();
        // Example: poi "Depot" with address "Main Rd" gives "Depot\nMain Rd"; address alone gives
        // "Main Rd"; poi alone gives "Depot\n" with a trailing newline; both null or empty gives
        // "Not found".
        if (TextUtils.isEmpty(summaryDTO.getAddress()) && TextUtils.isEmpty(summaryDTO.getPoi())) {
            return "Not found";
        } else {
            if (!TextUtils.isEmpty(summaryDTO.getPoi())) {
                builder.append(summaryDTO.getPoi());
                builder.append("\n");
            }
            if (!TextUtils.isEmpty(summaryDTO.getAddress())) {
                builder.append(summaryDTO.getAddress());
            }
            return builder.toString();
        }
    }

    public void setListener(OnStoppageSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Called with the tapped row's DTO; BaseStoppageSummaryActivity implements it.
     */
    public interface OnStoppageSelectedListener {
        void onStoppageSelected(StoppageSummaryDTO stoppageSummaryDTO);
    }
}
