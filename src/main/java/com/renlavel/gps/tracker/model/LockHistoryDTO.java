/*
 * Holds one lock-history record as five plain strings. The record is built with the no-argument
 * constructor, filled through setters and read back through the matching getters. No field is
 * parsed or checked, so dates and results stay in whatever text form the caller supplied.
 */
package com.renlavel.gps.tracker.model;

public class LockHistoryDTO {
    String added;
    String lockedBy;
    String requestType;
    String result;
    String vehicleNo;

    public LockHistoryDTO() {}

    public String getAdded() {
        return added;
    }

    public String getLockedBy() {
        return lockedBy;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getResult() {
        return result;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public void setLockedBy(String lockedBy) {
        this.lockedBy = lockedBy;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }
}
