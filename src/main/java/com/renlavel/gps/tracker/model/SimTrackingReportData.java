/*
 * Holds one tracking report row: ten string fields such as added, start, end, nextUpdate and
 * status, two int counters (frequency and trackCount), and a vehicleStatus flag. Each has a plain
 * getter and setter and no logic.
 */
package com.renlavel.gps.tracker.model;

public class SimTrackingReportData {
    /**
     * Time values such as added, start, end and nextUpdate are kept as strings, so compareTo on
     * them is only textual; nothing here parses or checks their format.
     */
    private String added,end,id,nextUpdate,ouid,simNo,start,status,vehicleNo,createdBy;
    /**
     * Primitive ints default to 0, unlike the Integer frequency in SimTrackData, so a frequency
     * that was never set reads as 0 here rather than null.
     */
    private int frequency,trackCount;
    /**
     * False until set; the getter is isVehicleStatus, so bean tools name the property
     * vehicleStatus.
     */
    private boolean vehicleStatus;

    public String getAdded() {
        return added;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getEnd() {
        return end;
    }

    public int getFrequency() {
        return frequency;
    }

    public String getId() {
        return id;
    }

    public String getNextUpdate() {
        return nextUpdate;
    }

    public String getOuid() {
        return ouid;
    }

    public String getSimNo() {
        return simNo;
    }

    public String getStart() {
        return start;
    }

    public String getStatus() {
        return status;
    }

    public int getTrackCount() {
        return trackCount;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public boolean isVehicleStatus() {
        return vehicleStatus;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNextUpdate(String nextUpdate) {
        this.nextUpdate = nextUpdate;
    }

    public void setOuid(String ouid) {
        this.ouid = ouid;
    }

    public void setSimNo(String simNo) {
        this.simNo = simNo;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTrackCount(int trackCount) {
        this.trackCount = trackCount;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public void setVehicleStatus(boolean vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }
}
