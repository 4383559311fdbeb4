/*
 * Lists vehicle work states with display labels, and converts a constant's name to its label or
 * lists every label in declaration order.
 */
package com.renlavel.gps.tracker.enums;

import android.text.TextUtils;

import java.util.ArrayList;

public enum LoadingStatus {
    LOADING("Loading"),
    UNLOADING("Unloading"),
    HALT("Halt"),
    INTRANSIT("In Transit"),
    MAINTENANCE("Maintenance"),
    RTO("RTO"),
    REPAIR("Repair"),
    WORKSHOP("Workshop");

    private String uiValue;

    LoadingStatus(String uiValue) {
        this.uiValue = uiValue;
    }

    public String getUiValue() {
        return uiValue;
    }

    public void setUiValue(String uiValue) {
        this.uiValue = uiValue;
    }

    /**
     * Looks up by constant name through valueOf, which is case-sensitive: "INTRANSIT" gives "In
     * Transit", but the label "In Transit" or "intransit" throws inside valueOf, is caught and
     * yields null, as does an empty or null name.
     */
    public static String getUiValue(String name){
        if(TextUtils.isEmpty(name)){
            return null;
        }
        try {
            LoadingStatus loadingStatus = LoadingStatus.valueOf(name);
            return loadingStatus.getUiValue();
        }catch (Exception e){

        }
        return null;
    }

    public static ArrayList<String> getUiValues(){
        ArrayList<String> uiValues = new ArrayList<>();
        LoadingStatus[] loadingStatusall = LoadingStatus.values();
        for (LoadingStatus status:loadingStatusall){
            uiValues.add(status.getUiValue());
        }
        return uiValues;
    }

}
