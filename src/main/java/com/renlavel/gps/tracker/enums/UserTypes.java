/*
 * Pairs account kinds with capitalised labels. getAnnouncementForByValue returns the constant
 * whose label equals the argument exactly, with case mattering. "Group" gives GROUP, while "group"
 * or null gives null.
 */
package com.renlavel.gps.tracker.enums;

public enum UserTypes {
    CLIENT("Client"),
    TRANSPORTER("Transporter"),
    USER("User"),
    GROUP("Group");

    private String value;

    UserTypes(String value){
        this.value=value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public static UserTypes getAnnouncementForByValue(String value){
        for (UserTypes userTypes:values()){
            if(userTypes.getValue().equals(value))
                return userTypes;
        }
        return null;
    }
}
