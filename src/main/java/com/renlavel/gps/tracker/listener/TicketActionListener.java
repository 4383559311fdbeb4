/*
 * Defines callbacks for ticket actions. Reply sent, status changed and detail loaded each deliver
 * TicketDetailData, while failures arrive as a plain message string.
 */
package com.renlavel.gps.tracker.listener;

import com.renlavel.gps.tracker.model.TicketDetailData;

public interface TicketActionListener {
    void onReplySent(TicketDetailData detailData);
    void onTicketError(String s);
    void onStatusChanged(TicketDetailData ticketData);
    void onDetailLoaded(TicketDetailData data);
}
