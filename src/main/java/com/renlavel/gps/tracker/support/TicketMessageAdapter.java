package com.renlavel.gps.tracker.support;

import android.content.Context;

/**
 * Picks each message's layout: user messages use LEFT_VIEW_TYPE and all others use
 * RIGHT_VIEW_TYPE, with the messages coming from BaseMessageAdapter.
 */
class TicketMessageAdapter extends BaseMessageAdapter {
    public TicketMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        return messages.get(position).isUserMsg() ? LEFT_VIEW_TYPE : RIGHT_VIEW_TYPE;
    }
}
