/*
 * Represents one row of a vehicle report. It covers start and end times and addresses, start and
 * end points of interest, distance, duration, top speed, status and the device IMEI. It has only
 * the implicit no-argument constructor and stores every value exactly as set.
 */
package com.renlavel.gps.tracker.model;

public class ReportData {
    /**
     * Boxed, so a row with no distance keeps null, and reading it into a double without a null
     * check throws NullPointerException.
     */
    Double distance;
    String ePoi;
    String sPoi;
    /**
     * A primitive int, unlike distance and maxSpeed, so an unset duration reads as 0 rather than
     * null.
     */
    int duration;
    String endAddress;
    String endDateTime;
    String imei;
    /**
     * A boxed Integer, so null marks a row where no top speed was set.
     */
    Integer maxSpeed;
    String startAddress;
    String startDateTime;
    String time;
    String vehicleNo;
    String vehicleStatus;

    public Double getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public String getImei() {
        return imei;
    }

    public Integer getMaxSpeed() {
        return maxSpeed;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public String getTime() {
        return time;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getVehicleStatus() {
        return vehicleStatus;
    }

    /**
     * These accessor names keep the lowercase second letter of ePoi and sPoi, as in getePoi and
     * setsPoi, so any code that calls them by name must use this exact spelling.
     */
    public String getePoi() {
        return ePoi;
    }

    public String getsPoi() {
        return sPoi;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMaxSpeed(Integer maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public void setVehicleStatus(String vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public void setePoi(String ePoi) {
        this.ePoi = ePoi;
    }

    public void setsPoi(String sPoi) {
        this.sPoi = sPoi;
    }
}
