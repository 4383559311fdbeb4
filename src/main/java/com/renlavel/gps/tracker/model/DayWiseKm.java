/*
 * Holds one day's date string, an hhmmss string and a total distance.
 */
package com.renlavel.gps.tracker.model;

public class DayWiseKm {
    String date;
    String hhmmss;
    double totalDistance;

    public String getDate() {
        return date;
    }

    public String getHhmmss() {
        return hhmmss;
    }

    /**
     * The stored double is cast to int, which truncates toward zero: 12.9 reads as 12 and -0.7 as
     * 0.
     */
    public int getTotalDistance() {
        return (int) totalDistance;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHhmmss(String hhmmss) {
        this.hhmmss = hhmmss;
    }

    public void setTotalDistance(double totalDistance) {
        this.totalDistance = totalDistance;
    }
}
