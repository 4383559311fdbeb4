/*
 * Displays the rows in visibleTickets, each showing the ticket id, its type and a status badge
 * chosen by TicketStatus. Only CLOSED rows show the context icon, and they add a reopen entry to
 * that row's popup menu. Tapping a row passes the ticket to the inherited listener. Long-pressing
 * copies the displayed id through the inherited copyToClipboard. The context, both lists and the
 * listener are fields of BaseTicketAdapter.
 */
package com.renlavel.gps.tracker.support;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.TicketItemBinding;
import com.renlavel.gps.tracker.enums.TicketStatus;
import com.renlavel.gps.tracker.model.TicketDetailData;

import java.util.ArrayList;

/**
 * Ticket list; allTickets keeps every ticket and visibleTickets holds the rows actually shown.
 */
class TicketListAdapter extends BaseTicketAdapter {

    /**
     * Both lists start empty, so getItemCount returns 0 until something fills visibleTickets.
     */
    public TicketListAdapter(Context context) {
        this.context = context;
        this.allTickets = new ArrayList<TicketDetailData>();
        visibleTickets = new ArrayList<TicketDetailData>();
    }

    private void openTicket(TicketDetailData ticketDetailData, View root) {
        listener.onOpenTicket(ticketDetailData);
    }

    /**
     * Returning true marks the long press as consumed.
     */
    private boolean copyTicketId(TicketViewHolder ticketViewHolder, View root) {
        // Copies the id text that onBindViewHolder set from getId, not a separately stored value.
        copyToClipboard(ticketViewHolder.binding.tvTicketId.getText().toString());
        return true;
    }

    @Override
    public TicketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.raise_ticket_detail_item, parent, false);
        return new TicketViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // The count follows visibleTickets, so tickets held only in allTickets are not shown.
        return visibleTickets.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TicketDetailData ticketData = visibleTickets.get(position);
        TicketViewHolder ticketViewHolder = (TicketViewHolder) holder;
        ticketViewHolder.binding.tvTicketId.setText(ticketData.getId());
        ticketViewHolder.binding.tvTicketType.setText(ticketData.getType());
        // The inherited showPopupMenu supplies a menu for this row's icon; only the CLOSED branch
        // below adds to it.
        PopupMenu popupMenu = showPopupMenu(ticketViewHolder.binding.ivContext, ticketData);
        // A status that matches none of the three cases goes to default and leaves the badge and
        // icon as a recycled holder last set them.
        TicketStatus ticketStatus = TicketStatus.getStatus(ticketData.getStatus());
        switch (ticketStatus) {

            case PENDING: {
                // Hiding the icon here matters because a recycled holder may have shown it for a
                // CLOSED row.
                ticketViewHolder.binding.ivContext.setVisibility(View.GONE);
                ticketViewHolder.binding.tvStatus.setBackgroundResource(R.drawable.ticket_status_pending);
                ticketViewHolder.binding.tvStatus.setText(context.getResources().getString(R.string.pending));
                break;
            }
            case ANSWERED: {
                ticketViewHolder.binding.ivContext.setVisibility(View.GONE);
                ticketViewHolder.binding.tvStatus.setBackgroundResource(R.drawable.ticket_status_response);
                ticketViewHolder.binding.tvStatus.setText(context.getResources().getString(R.string.answered));
                break;
            }

            case CLOSED: {
                // Closed tickets offer a reopen entry in the popup menu
                ticketViewHolder.binding.ivContext.setVisibility(View.VISIBLE);
                // PopupMenu's add takes group 0, item id 3 and order 0, in that order; whatever
                // handles menu clicks must match on that id.
                popupMenu.getMenu().add(
                        0,
                        3,
                        0,
                        context.getResources().getString(R.string.reopen));
                ticketViewHolder.binding.tvStatus.setBackgroundResource(R.drawable.ticket_status_closed);
                ticketViewHolder.binding.tvStatus.setText(context.getResources().getString(R.string.closed));

                break;
            }

            default:
                break;

        }
        // Both listeners are set again on each bind so they refer to this position's ticket and
        // holder.
        ticketViewHolder.binding.root.setOnClickListener(view -> openTicket(ticketData, view));
        ticketViewHolder.binding.root.setOnLongClickListener(view -> copyTicketId(ticketViewHolder, view));
    }

    public class TicketViewHolder extends RecyclerView.ViewHolder {
        TicketItemBinding binding;

        public TicketViewHolder(View itemView) {
            super(itemView);
            binding = TicketItemBinding.bind(itemView);
        }
    }
}
