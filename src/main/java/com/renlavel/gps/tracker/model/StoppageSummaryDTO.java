/*
 * Holds one stoppage summary row: arrival and departure times, halt time, duration and distance
 * from the previous stop, a poi and an address, all as strings, plus an int average speed. Unlike
 * StoppageModel it has no row number or shared counter, and each accessor just stores or returns a
 * field.
 */
package com.renlavel.gps.tracker.model;

public class StoppageSummaryDTO {
    /**
     * Times and distances are held as strings, so this class does no arithmetic or unit handling
     * on them.
     */
    private String arrivalTime, departureTime, stoppageHaltTime, durationFromPrevious, distanceFromPrevious, poi, address;
    /**
     * Defaults to 0 when never set.
     */
    private int averageSpeed;

    public String getAddress() {
        return address;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public int getAverageSpeed() {
        return averageSpeed;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getDistanceFromPrevious() {
        return distanceFromPrevious;
    }

    public String getDurationFromPrevious() {
        return durationFromPrevious;
    }

    public String getPoi() {
        return poi;
    }

    public String getStoppageHaltTime() {
        return stoppageHaltTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setAverageSpeed(int averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public void setDistanceFromPrevious(String distanceFromPrevious) {
        this.distanceFromPrevious = distanceFromPrevious;
    }

    public void setDurationFromPrevious(String durationFromPrevious) {
        this.durationFromPrevious = durationFromPrevious;
    }

    public void setPoi(String poi) {
        this.poi = poi;
    }

    public void setStoppageHaltTime(String stoppageHaltTime) {
        this.stoppageHaltTime = stoppageHaltTime;
    }
}
