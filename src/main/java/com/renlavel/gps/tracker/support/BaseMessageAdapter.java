/*
 * Base adapter for a ticket's chat messages: it binds each TicketDescriptionData's trimmed text
 * and added time into a left or right bubble layout. Subclasses decide the side through
 * getItemViewType, and setMessages replaces the whole list.
 */
package com.renlavel.gps.tracker.support;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.model.TicketDescriptionData;
import com.renlavel.gps.tracker.util.DebugLog;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMessageAdapter extends RecyclerView.Adapter<BaseMessageAdapter.MessageViewHolder> {

    static int RIGHT_VIEW_TYPE = 1;
    /**
     * Left unassigned, so it is 0, which is also RecyclerView's default view type; a subclass that
     * does not override getItemViewType shows only left bubbles.
     */
    static int LEFT_VIEW_TYPE;

    List<TicketDescriptionData> messages = new ArrayList<>();

    /**
     * The context is not stored; layouts are inflated from the parent's context instead.
     */
    public BaseMessageAdapter(Context context) {
    }
    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public void onBindViewHolder(final MessageViewHolder holder, int position) {
        TicketDescriptionData model = messages.get(position);
        // Trimming drops surrounding whitespace and line breaks before display.
        holder.message.setText(model.getMessage().trim());
        holder.time.setText(model.getAdded());
        DebugLog.logError("ModelPosition" + position);
    }


    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Any view type other than LEFT_VIEW_TYPE, including RIGHT_VIEW_TYPE, gets the right-hand
        // layout.
        if (viewType == LEFT_VIEW_TYPE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_left, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_right, parent, false);
        }
        return new MessageViewHolder(view);
    }

    /**
     * Swaps in the caller's list and redraws every row.
     */
    public void setMessages(List<TicketDescriptionData> messages) {
        this.messages = messages;
        this.notifyDataSetChanged();
    }

    static class MessageViewHolder extends RecyclerView.ViewHolder {
        TextView message;
        TextView time;

        public MessageViewHolder(View itemView) {
            super(itemView);
            message = itemView.findViewById(R.id.tv_msg);
            time = itemView.findViewById(R.id.tv_time);
        }
    }
}
