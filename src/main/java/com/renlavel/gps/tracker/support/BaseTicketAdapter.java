/*
 * Shared base for ticket list adapters. It keeps every loaded ticket in allTickets and the
 * filtered subset in visibleTickets, and it turns popup menu choices into TicketActionListener
 * calls. setTickets points both lists at the same data, and filterByStatus rebuilds visibleTickets
 * from allTickets, so a filter never drops tickets from the full list. Subclasses supply the row
 * layout and bind rows from visibleTickets.
 */
package com.renlavel.gps.tracker.support;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.gps.tracker.enums.TicketStatus;
import com.renlavel.gps.tracker.listener.TicketActionListener;
import com.renlavel.gps.tracker.model.TicketDetailData;

import java.util.ArrayList;
import java.util.List;

abstract class BaseTicketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<TicketDetailData> visibleTickets;  // List that displays data with respect to status
    List<TicketDetailData> allTickets; // List that has all records
    TicketActionListener listener;
    Context context;

    public void copyToClipboard(String text) {
        // Uses the stored context, so the context must be set before a long press reaches this
        // method.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
    }


    /**
     * Rebuilds visibleTickets by comparing each ticket's status string with the enum's value. ALL,
     * and any status without its own case, falls to default and shows allTickets itself. Example:
     * with tickets pending, closed, closed and CLOSED chosen, the new list holds the two closed
     * tickets.
     */
    public void filterByStatus(TicketStatus status) {
        List<TicketDetailData> filteredList = new ArrayList<>();
        switch (status) {
            default:
                filteredList = allTickets;
                break;
            case PENDING:
                for (TicketDetailData t : allTickets) {
                    if (t.getStatus().equals(TicketStatus.PENDING.getValue())) {
                        filteredList.add(t);
                    }
                }
                break;
            case ANSWERED:
                for (TicketDetailData t : allTickets) {
                    if (t.getStatus().equals(TicketStatus.ANSWERED.getValue())) {
                        filteredList.add(t);
                    }
                }
                break;
            case CLOSED:
                for (TicketDetailData t : allTickets) {
                    if (t.getStatus().equals(TicketStatus.CLOSED.getValue())) {
                        filteredList.add(t);
                    }
                }
                break;
        }
        visibleTickets = filteredList;
        notifyDataSetChanged();
    }

    /**
     * Builds the menu with no items; the caller adds items with IDs 1, 2 or 3 to match the switch
     * below, and a click on ivContext shows the menu.
     */
    public PopupMenu showPopupMenu(ImageView ivContext, final TicketDetailData ticket) {
        PopupMenu menu = new PopupMenu(context, ivContext);
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case 1:
                        listener.onDeleteTicket(ticket);
                        break;
                    case 2:
                        listener.onCompleteTicket(ticket);
                        break;
                    case 3:
                        listener.onReopenTicket(ticket.getId());
                        break;
                }
                // Every item click is reported as handled, including IDs the switch does not
                // match.
                return true;
            }
        });

        ivContext.setOnClickListener(view -> menu.show());

        return menu;
    }

    public void setListener(TicketActionListener listener) {
        this.listener = listener;
    }

    /**
     * Both fields point to the same list, so each load resets the view to show all tickets.
     */
    public void setTickets(List<TicketDetailData> tickets) {
        this.allTickets = tickets;
        this.visibleTickets = tickets;
        notifyDataSetChanged();
    }
}
