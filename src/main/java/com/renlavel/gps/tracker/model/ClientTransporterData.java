/*
 * Pairs one client username with the list of transporter usernames linked to it; the list stays
 * null until set, and setTransporterUsernames stores the given list itself, so later changes to
 * that list show here.
 */
package com.renlavel.gps.tracker.model;

import java.util.List;

public class ClientTransporterData {
    private String clientUsername;
    private List<String> transporterUsernames;

    public String getClientUsername() {
        return clientUsername;
    }

    public List<String> getTransporterUsernames() {
        return transporterUsernames;
    }

    public void setClientUsername(String clientUsername) {
        this.clientUsername = clientUsername;
    }

    public void setTransporterUsernames(List<String> transporterUsernames) {
        this.transporterUsernames = transporterUsernames;
    }
}
