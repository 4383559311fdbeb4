/*
 * Shows the answered-ticket list. Each row in visibleTickets is bound to a TicketDetailsBinding
 * and given a status badge and a popup menu whose items depend on the ticket's status. Menu
 * choices, taps and long presses go back through BaseTicketAdapter, which holds the lists, the
 * context and the TicketActionListener that receives open, delete, complete and reopen requests.
 * The listener has to be set with setListener before a row is tapped;
 * RaisedAnsweredTicketsActivity does this right after creating the adapter.
 */
package com.renlavel.gps.tracker.support;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.TicketDetailsBinding;
import com.renlavel.gps.tracker.enums.TicketStatus;
import com.renlavel.gps.tracker.model.TicketDetailData;

import java.util.ArrayList;

public class AnsweredTicketListAdapter  extends BaseTicketAdapter {

    /**
     * Both lists start empty, so getItemCount returns 0 until setTickets supplies data.
     */
    public AnsweredTicketListAdapter(Context context) {
        this.context = context;
        this.allTickets = new ArrayList<>();
        this.visibleTickets = new ArrayList<>();
    }

    /**
     * Forwards a row tap to the listener, which in RaisedAnsweredTicketsActivity opens the chat
     * screen for this ticket.
     */
    private void openTicket(TicketDetailData ticketDetailData, View view) {
        listener.onOpenTicket(ticketDetailData);
    }

    @Override
    public int getItemCount() {
        // Counts only the filtered list. With 5 tickets of which 2 are closed,
        // filterByStatus(CLOSED) leaves 2 rows.
        return visibleTickets.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TicketDetailData ticketDetails = visibleTickets.get(position);
        final TicketViewHolder ticketViewHolder = (TicketViewHolder) holder;

        ticketViewHolder.binding.tvTicketId.setText(ticketDetails.getId());
        ticketViewHolder.binding.tvRaisedBy.setText(ticketDetails.getCreatedBy());
        ticketViewHolder.binding.tvPhoneNo.setText(ticketDetails.getPhoneNo());
        ticketViewHolder.binding.tvEmailId.setText(ticketDetails.getEmail());
        ticketViewHolder.binding.tvTicketType.setText(ticketDetails.getType());
        ticketViewHolder.binding.tvAdded.setText(ticketDetails.getAdded().toString());
        ticketViewHolder.binding.tvUpdated.setText(ticketDetails.getUpdated());

        // A fresh PopupMenu is built on every bind and attached to ivContext, so a recycled row
        // never keeps menu items added for the ticket it showed before. Items are added below
        // according to status.
        PopupMenu menu = showPopupMenu(ticketViewHolder.binding.ivContext, ticketDetails);

        TicketStatus status = TicketStatus.getStatus(ticketDetails.getStatus());
        // Item IDs added here must match the switch in BaseTicketAdapter.showPopupMenu: 1 deletes,
        // 2 completes, 3 reopens. Pending tickets get no items, and their menu icon is hidden.
        switch (status) {
            case PENDING:
                ticketViewHolder.binding.ivContext.setVisibility(View.GONE);
                ticketViewHolder.binding.tvStatus.setBackgroundResource(R.drawable.ticket_status_pending);
                ticketViewHolder.binding.tvStatus.setText(context.getResources().getString(R.string.pending));
                break;
            case ANSWERED:
                menu.getMenu().add(Menu.NONE, 2, Menu.NONE, context.getResources().getString(R.string.close));
                ticketViewHolder.binding.ivContext.setVisibility(View.VISIBLE);
                ticketViewHolder.binding.tvStatus.setBackgroundResource(R.drawable.ticket_status_response);
                ticketViewHolder.binding.tvStatus.setText(context.getResources().getString(R.string.answered));
                break;
            case CLOSED:
                menu.getMenu().add(Menu.NONE, 1, Menu.NONE, context.getResources().getString(R.string.delete));
                menu.getMenu().add(Menu.NONE, 3, Menu.NONE, context.getResources().getString(R.string.reopen));
                ticketViewHolder.binding.ivContext.setVisibility(View.VISIBLE);
                ticketViewHolder.binding.tvStatus.setBackgroundResource(R.drawable.ticket_status_closed);
                ticketViewHolder.binding.tvStatus.setText(context.getResources().getString(R.string.closed));
                break;
        }

        // Setting the click on each bind, with the final ticketDetails captured, keeps the
        // listener tied to the row's current ticket after recycling.
        ticketViewHolder.binding.rootView.setOnClickListener(
                view -> openTicket(ticketDetails, view)
        );

        ticketViewHolder.binding.rootView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Copies the ticket ID text shown in the row, which was set from getId above.
                copyToClipboard(ticketViewHolder.binding.tvTicketId.getText().toString());
                return true;
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View viewRow = LayoutInflater.from(context).inflate(R.layout.ticket_ans_item_layout, parent, false);
        return new TicketViewHolder(viewRow);
    }

    /**
     * Keeps the view binding so onBindViewHolder reaches row widgets without repeated lookups.
     */
    public class TicketViewHolder extends RecyclerView.ViewHolder {
        TicketDetailsBinding binding;

        public TicketViewHolder(View itemView) {
            super(itemView);
            binding = TicketDetailsBinding.bind(itemView);
        }
    }
}
