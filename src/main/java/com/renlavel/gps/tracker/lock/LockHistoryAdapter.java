/*
 * Binds each lock history entry to a lock_history_item row that shows the vehicle number, date and
 * result text, with an icon chosen from the request type. onCreateViewHolder makes the rows as
 * LockHistoryViewHolder, and onBindViewHolder fills them from the items list kept by
 * LockHistoryAdapterBase.
 */
package com.renlavel.gps.tracker.lock;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.LockHistoryItemBinding;
import com.renlavel.gps.tracker.model.LockHistoryDTO;

import java.util.ArrayList;

public class LockHistoryAdapter extends LockHistoryAdapterBase {


    public LockHistoryAdapter(ArrayList<LockHistoryDTO> dataSet) {
        super(dataSet);
    }

    public static class LockHistoryViewHolder extends RecyclerView.ViewHolder {
        LockHistoryItemBinding binding;

        public LockHistoryViewHolder(View view) {
            super(view);
            // Binding once per holder lets onBindViewHolder reuse the same views when rows are
            // recycled.
            this.binding = LockHistoryItemBinding.bind(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only LockHistoryViewHolder.
        LockHistoryViewHolder holderObject = (LockHistoryViewHolder) holder;
        LockHistoryDTO item = this.items.get(position);
        holderObject.binding.lockVehicleNo.setText(item.getVehicleNo());
        holderObject.binding.lockDate.setText(item.getAdded());
        holderObject.binding.lockStateCondition.setText(item.getResult());
        // Only a request type equal to LOCK, ignoring case, gets the stopped icon; null or any
        // other value, for example UNLOCK, gets the started icon.
        if (item.getRequestType() != null && item.getRequestType().equalsIgnoreCase("LOCK")) {
            holderObject.binding.lockStateIcon.setBackgroundResource(R.drawable.stopped_vehicle);
        } else {
            holderObject.binding.lockStateIcon.setBackgroundResource(R.drawable.started_vehicle);
        }
    }

    @Override
    public LockHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lock_history_item, parent, false);
        return new LockHistoryViewHolder(view);
    }
}
