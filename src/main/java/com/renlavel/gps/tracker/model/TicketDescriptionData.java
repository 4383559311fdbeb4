/*
 * Holds one message entry: the time it was added as text, the message body, a username and a
 * userMsg flag, each with a plain getter and setter.
 */
package com.renlavel.gps.tracker.model;

public class TicketDescriptionData {
    private String added;
    private String message;
    private String username;
    /**
     * False until set; the getter is isUserMsg, so bean tools name the property userMsg.
     */
    private boolean userMsg;

    public String getAdded() {
        return added;
    }

    public String getMessage() {
        return message;
    }

    public String getUsername() {
        return username;
    }

    public boolean isUserMsg() {
        return userMsg;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUserMsg(boolean userMsg) {
        this.userMsg = userMsg;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
