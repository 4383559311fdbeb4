/*
 * Lists vehicle states, each with a short stored code and a display label. Lookups from either
 * form ignore case and return null when nothing matches.
 */
package com.renlavel.gps.tracker.enums;

public enum VehicleStatus {
    OVERSPEED("ovr","Overspeed"),
    RUNNING("rng","Ignition on"),
    IDLE("idl","Idle"),
    STOPPED("stp","Ignition off"),
    UNREACHABLE("unr","Unreachable"),
    NEW("new","New"),
    INACTIVE("inactive","inactive"),
    STARTED("srt","Ignition  on"),
    AC_ON("acon","Ac on"),
    AC_OFF("acoff","Ac off");
    private String dbValue,uiValue;
    VehicleStatus(String dbValue,String uiValue) {
        this.dbValue=dbValue;
        this.uiValue=uiValue;
    }

    /**
     * "RNG" finds RUNNING because case is ignored. A null or unknown code matches nothing and
     * returns null.
     */
    public static VehicleStatus getByDbValue(String dbValue){
        for (VehicleStatus value: VehicleStatus.values()) {
            if (value.getDbValue().equalsIgnoreCase(dbValue)){
                return value;
            }
        }
        return null;
    }

    /**
     * RUNNING is labelled "Ignition on", while STARTED is "Ignition  on" with two spaces. Only the
     * exact spacing selects STARTED; any other "Ignition on" input returns RUNNING. There is no
     * empty-string guard here, and null returns null.
     */
    public static VehicleStatus getByUiValue(String uiValue){
        for (VehicleStatus value: VehicleStatus.values()){
            if (value.getUiValue().equalsIgnoreCase(uiValue)){
                return value;
            }
        }
        return null;
    }

    public String getDbValue() {
        return dbValue;
    }

    public String getUiValue() {
        return uiValue;
    }

    public void setDbValue(String dbValue) {
        this.dbValue = dbValue;
    }

    public void setUiValue(String uiValue) {
        this.uiValue = uiValue;
    }
}
