/*
 * Lists the categories a support ticket can be raised under, each with a readable label.
 * getListOfUivalues returns those labels in declaration order, starting with "Vehicle Offline".
 * setType changes the shared constant, so the new label shows up in every later list.
 */
package com.renlavel.gps.tracker.enums;

import java.util.ArrayList;
import java.util.List;

public enum TicketType {
    VEHICLE_OFFLINE("Vehicle Offline"),
    ACCOUNT_RELATED("Account Related"),
    SOFTWARE_DEMO("Software Demo"),
    VIDEO_DEMO_REQUEST("Video Demo Request"),
    EXPLAIN_SOFTWARE_FEATURE("Explain Software Feature"),
    SOFTWARE_ERROR("Software Error");

    private String type;
    TicketType(String type){
        this.type=type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
    public static List<String> getListOfUivalues(){
        List<String > values=new ArrayList<>();
        for (TicketType ticket:TicketType.values()){
            values.add(ticket.getType());
        }
        return values;
    }
}
