/*
 * Defines callbacks for ticket actions chosen in a ticket list: open, delete, complete and reopen.
 */
package com.renlavel.gps.tracker.listener;

import com.renlavel.gps.tracker.model.TicketDetailData;

public interface TicketActionListener {
    void onOpenTicket(TicketDetailData ticket);
    void onDeleteTicket(TicketDetailData ticket);
    void onCompleteTicket(TicketDetailData ticket);
    void onReopenTicket(String id);
}
