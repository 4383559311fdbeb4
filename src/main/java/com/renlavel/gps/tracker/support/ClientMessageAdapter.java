/*
 * Chat adapter for chats opened from the raised-tickets list; it picks each bubble's side from
 * whether the message is the user's own.
 */
package com.renlavel.gps.tracker.support;

import android.content.Context;

import com.renlavel.gps.tracker.model.TicketDescriptionData;

class ClientMessageAdapter extends BaseMessageAdapter {

    public ClientMessageAdapter(Context context) {
        super(context);
    }

    // The user's own messages are shown on the right
    @Override
    public int getItemViewType(int position) {
        // Other messages return LEFT_VIEW_TYPE, which BaseMessageAdapter inflates as the left
        // bubble.
        TicketDescriptionData model = messages.get(position);
        if (model.isUserMsg()) {
            return RIGHT_VIEW_TYPE;
        } else {
            return LEFT_VIEW_TYPE;
        }
    }

}
