/*
 * Holds four Double totals (AC distance, distance, fuel, time) and three Integer vehicle counts
 * (idle, running, stopped), each with a plain getter and setter and no computation. The counts are
 * stored as given and are not checked against each other.
 */
package com.renlavel.gps.tracker.model;

public class TotalSummeryDashboard {
    /**
     * All fields are boxed and start as null, so a missing total shows as null. Unboxing one into
     * double or int before it is set throws a NullPointerException.
     */
    Double totalAcDistance;
    Double totalDistance;
    Double totalFuel;
    Double totalTime;
    Integer idleVehicle;
    Integer runningVehicle;
    Integer stoppedVehicle;

    public Integer getIdleVehicle() {
        return idleVehicle;
    }

    public Integer getRunningVehicle() {
        return runningVehicle;
    }

    public Double getTotalAcDistance() {
        return totalAcDistance;
    }

    public Double getTotalDistance() {
        return totalDistance;
    }

    public Double getTotalFuel() {
        return totalFuel;
    }

    public Double getTotalTime() {
        return totalTime;
    }

    public Integer getStoppedVehicle() {
        return stoppedVehicle;
    }

    public void setIdleVehicle(Integer idleVehicle) {
        this.idleVehicle = idleVehicle;
    }

    public void setRunningVehicle(Integer runningVehicle) {
        this.runningVehicle = runningVehicle;
    }

    public void setStoppedVehicle(Integer stoppedVehicle) {
        this.stoppedVehicle = stoppedVehicle;
    }

    public void setTotalAcDistance(Double totalAcDistance) {
        this.totalAcDistance = totalAcDistance;
    }

    public void setTotalDistance(Double totalDistance) {
        this.totalDistance = totalDistance;
    }

    public void setTotalFuel(Double totalFuel) {
        this.totalFuel = totalFuel;
    }

    public void setTotalTime(Double totalTime) {
        this.totalTime = totalTime;
    }
}
