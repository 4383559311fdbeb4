/*
 * Holds four double values named for speed bands (zeroToForty, fortyToSixty, sixtyToEighty,
 * eightyPlus) plus an ouid. Nothing here fills or checks them, so any band limit or totalling rule
 * belongs to whoever sets them.
 */
package com.renlavel.gps.tracker.model;

public class SpeedVsDistanceReport {

    /**
     * Each band defaults to 0.0, so an unset band cannot be told apart from a real zero.
     */
    private double zeroToForty;
    private double fortyToSixty;
    private double sixtyToEighty;
    private double eightyPlus;
    private String ouid;

    public double getEightyPlus() {
        return eightyPlus;
    }

    public double getFortyToSixty() {
        return fortyToSixty;
    }

    public String getOuid() {
        return ouid;
    }

    public double getSixtyToEighty() {
        return sixtyToEighty;
    }

    public double getZeroToForty() {
        return zeroToForty;
    }

    public void setEightyPlus(double eightyPlus) {
        this.eightyPlus = eightyPlus;
    }

    public void setFortyToSixty(double fortyToSixty) {
        this.fortyToSixty = fortyToSixty;
    }

    public void setOuid(String ouid) {
        this.ouid = ouid;
    }

    public void setSixtyToEighty(double sixtyToEighty) {
        this.sixtyToEighty = sixtyToEighty;
    }

    public void setZeroToForty(double zeroToForty) {
        this.zeroToForty = zeroToForty;
    }
}
