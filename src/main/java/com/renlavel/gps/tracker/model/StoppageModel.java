/*
 * Holds one stoppage row's times, distances, poi and average speed, and numbers rows through a
 * counter shared by all instances. resetIndex zeroes the counter, and each setIndex call raises it
 * by one and copies it into that row's number. Call resetIndex before numbering a new list, or the
 * numbering carries on from the previous one.
 */
package com.renlavel.gps.tracker.model;

public class StoppageModel {
    String arrivalTime, departureTime, stoppageHaltTime, durationFromPrevious, distanceFromPrevious, poi;
    int averageSpeed,number;
    static int index;

    public static void resetIndex(){
        index = 0;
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

    /**
     * Returns the shared counter, not this object's number: after three setIndex calls, every
     * instance returns 3.
     */
    public int getIndex() {
        return index;
    }

    public int getNumber() {
        return number;
    }

    public String getPoi() {
        return poi;
    }

    public String getStoppageHaltTime() {
        return stoppageHaltTime;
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

    /**
     * Example: after resetIndex, calling setIndex on three rows in order gives them numbers 1, 2
     * and 3.
     */
    public void setIndex() {
        this.index = ++this.index;
        this.index = this.index;
        this.number = this.index;
    }

    public void setPoi(String poi) {
        this.poi = poi;
    }

    public void setStoppageHaltTime(String stoppageHaltTime) {
        this.stoppageHaltTime = stoppageHaltTime;
    }
}
