/*
 * Groups a list of announcement details with three counters, enquiryCount, ticketAnswerCount and
 * ticketRaiseCount, that are returned together.
 */
package com.renlavel.gps.tracker.model;

import java.util.List;

public class AnnouncementData {
    List<AnnouncementAllocationDetailData> announcementDetailList;
    /**
     * The counts are primitive ints, so any count that is never set reads as 0 rather than null,
     * while announcementDetailList stays null until set.
     */
    int enquiryCount;
    int ticketAnswerCount;
    int ticketRaiseCount;

    public List<AnnouncementAllocationDetailData> getAnnouncementDetailList() {
        return announcementDetailList;
    }

    public int getEnquiryCount() {
        return enquiryCount;
    }

    public int getTicketAnswerCount() {
        return ticketAnswerCount;
    }

    public int getTicketRaiseCount() {
        return ticketRaiseCount;
    }

    public void setAnnouncementDetailList(List<AnnouncementAllocationDetailData> announcementDetailList) {
        this.announcementDetailList = announcementDetailList;
    }

    public void setEnquiryCount(int enquiryCount) {
        this.enquiryCount = enquiryCount;
    }

    public void setTicketAnswerCount(int ticketAnswerCount) {
        this.ticketAnswerCount = ticketAnswerCount;
    }

    public void setTicketRaiseCount(int ticketRaiseCount) {
        this.ticketRaiseCount = ticketRaiseCount;
    }
}
