/*
 * Summarises a vehicle's route for one date: start and end coordinates, total kilometres and total
 * running time. Gson maps the date field by an explicit key.
 */
package com.renlavel.gps.tracker.model;

import com.google.gson.annotations.SerializedName;

public class RoutePerDate {
    /**
     * Gson reads and writes this field under the key rDate whatever field naming policy the Gson
     * instance uses, so renaming the field does not change the JSON key.
     */
    @SerializedName("rDate")
    String rDate;
    /**
     * All numbers are boxed Doubles, so a value missing from the source stays null instead of
     * becoming 0.
     */
    Double endLat;
    Double endLong;
    Double startLat;
    Double startLong;
    Double totalKm;
    Double totalRunningTime;

    public RoutePerDate() {}

    public Double getEndLat() {
        return endLat;
    }

    public Double getEndLong() {
        return endLong;
    }

    public Double getStartLat() {
        return startLat;
    }

    public Double getStartLong() {
        return startLong;
    }

    public Double getTotalKm() {
        return totalKm;
    }

    public Double getTotalRunningTime() {
        return totalRunningTime;
    }

    public String getrDate() {
        return rDate;
    }

    public void setEndLat(Double endLat) {
        this.endLat = endLat;
    }

    public void setEndLong(Double endLong) {
        this.endLong = endLong;
    }

    public void setStartLat(Double startLat) {
        this.startLat = startLat;
    }

    public void setStartLong(Double startLong) {
        this.startLong = startLong;
    }

    public void setTotalKm(Double totalKm) {
        this.totalKm = totalKm;
    }

    public void setTotalRunningTime(Double totalRunningTime) {
        this.totalRunningTime = totalRunningTime;
    }

    public void setrDate(String rDate) {
        this.rDate = rDate;
    }
}
