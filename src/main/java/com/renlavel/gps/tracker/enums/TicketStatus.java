/*
 * Lists support ticket states with display strings. getStatus maps a string back to its constant
 * by exact, case-sensitive comparison. "Pending" gives PENDING, while "pending" or null gives
 * null.
 */
package com.renlavel.gps.tracker.enums;

public enum TicketStatus {
    ALL("All"),
    PENDING("Pending"),
    ANSWERED("Answered"),
    CLOSED("Closed");

    String value;
    TicketStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static TicketStatus getStatus(String value){
        for(TicketStatus status:TicketStatus.values()){
            if(status.getValue().equals(value))
                return status;
        }
        return null;
    }
}
