package com.renlavel.gps.tracker.model;

import java.util.List;

/**
 * A support ticket as the ticket list and chat calls return it. The same class carries the values
 * of a new ticket (phoneNo, email, description, type), which go out as query parameters. status is
 * one of the TicketStatus values ("Pending", "Answered", "Closed"); added and updated are
 * "dd/MM/yyyy HH:mm:ss" texts; ticketDescriptionData is the chat, oldest message first.
 */
public class TicketDetailData {
    private String id;
    private String phoneNo;
    private String email;
    private String description;
    private String type;
    private String status;
    private String added;
    private String updated;
    private String createdBy;
    private List<TicketDescriptionData> ticketDescriptionData;

    public TicketDetailData() {
    }

    public String getId() {
        return id;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public String getAdded() {
        return added;
    }

    public String getUpdated() {
        return updated;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public List<TicketDescriptionData> getTicketDescriptionData() {
        return ticketDescriptionData;
    }
}
