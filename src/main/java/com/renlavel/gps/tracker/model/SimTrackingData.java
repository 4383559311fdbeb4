/*
 * Pairs a coin count with a list of SimTrackingReportData rows. The list is stored and returned by
 * reference and is null until setTrackingData is called.
 */
package com.renlavel.gps.tracker.model;

import java.util.List;

public class SimTrackingData {
    int coins;
    List<SimTrackingReportData> trackingData;

    public int getCoins() {
        return coins;
    }

    public List<SimTrackingReportData> getTrackingData() {
        return trackingData;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setTrackingData(List<SimTrackingReportData> trackingData) {
        this.trackingData = trackingData;
    }
}
