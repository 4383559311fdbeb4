/*
 * Lists the kinds of vehicle maintenance or paperwork tracked, each with a numeric code from 1 to
 * 6 and a display label, and converts between code, label and constant. Failed lookups return
 * null, or 0 for getCodeByText; no constant uses 0, so 0 marks an unmatched label.
 */
package com.renlavel.gps.tracker.enums;

import android.util.Log;

import java.util.ArrayList;

public enum MaintenanceType {
    INSURANCE(1, "Insurance"),
    POLLUTION(2, "Pollution"),
    SERVICE(3, "Service"),
    ROAD_TAX(4, "Road Tax"),
    FITNESS_PERMIT(5, "Fitness Permit"),
    All_INDIA_PERMIT(6, "All India Permit");

    private int code;
    private String text;

    MaintenanceType(int code, String text) {
        setCode(code);
        setText(text);
    }

    /**
     * Returns null for any code outside 1 to 6.
     */
    public static MaintenanceType getByCode(int code) {
        MaintenanceType[] values = values();

        for (MaintenanceType maintenanceType : values) {
            if (maintenanceType.getCode() == code) {
                return maintenanceType;
            }
        }

        return null;
    }

    /**
     * Case-sensitive, unlike getCodeByText: "road tax" gives null here but 4 there. A null text
     * also gives null, since equals(null) is false.
     */
    public static MaintenanceType getByText(String text) {
        MaintenanceType[] values = values();
        for (MaintenanceType maintenanceType : values) {
            if (maintenanceType.getText().equals(text)) {
                return maintenanceType;
            }
        }
        return null;

    }

    /**
     * Example: "ROAD TAX" gives 4; unknown or null text gives 0.
     */
    public static int getCodeByText(String text) {
        MaintenanceType[] values = MaintenanceType.values();
        for (MaintenanceType maintenanceType : values) {
            if (maintenanceType.getText().equalsIgnoreCase(text)) {
                return maintenanceType.getCode();
            }
        }
        return 0;
    }

    public static String getTextByCode(int code) {
        MaintenanceType[] mtypes = MaintenanceType.values();
        for (MaintenanceType type : mtypes) {
            if (type.getCode() == code) {
                return type.getText();
            }
        }
        return null;
    }

    /**
     * Labels come back in declaration order, so index 0 is "Insurance" and each list position plus
     * one equals that type's code.
     */
    public static ArrayList<String> getTypes() {
        ArrayList<String> types = new ArrayList<>();
        Log.d("MaintenaceType:value", MaintenanceType.values() + "");
        MaintenanceType[] mTypes = MaintenanceType.values();
        for (MaintenanceType type : mTypes) {
            types.add(type.getText());
        }
        return types;

    }

    public int getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setText(String text) {
        this.text = text;
    }
}
