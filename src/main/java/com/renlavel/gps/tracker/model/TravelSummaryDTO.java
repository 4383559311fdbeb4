/*
 * Holds one vehicle's travel summary: total distance as a double, a vehicle type, four int
 * durations (idle, stop, start, inactive), a stop count, an ouid and a vehicle number. It has
 * plain accessors and no computation.
 */
package com.renlavel.gps.tracker.model;

public class TravelSummaryDTO {
    private double totalDistanceKm;
    private String vehicleType ;
    /**
     * Durations are plain ints with no unit fixed here and default to 0; nothing checks that they
     * add up to any total.
     */
    private int idleDuration;
    private int stopDuration;
    private int startDuration;
    private int stopCount;
    private int inactiveDuration;
    private String ouid;
    /**
     * The field is spelled vehileNo, but its accessors are getVehicleNo and setVehicleNo, so bean
     * tools see the property as vehicleNo.
     */
    private String vehileNo;

    public int getIdleDuration() {
        return idleDuration;
    }

    public int getInactiveDuration() {
        return inactiveDuration;
    }

    public String getOuid() {
        return ouid;
    }

    public int getStartDuration() {
        return startDuration;
    }

    public int getStopCount() {
        return stopCount;
    }

    public int getStopDuration() {
        return stopDuration;
    }

    public double getTotalDistanceKm() {
        return totalDistanceKm;
    }

    public String getVehicleNo() {
        return vehileNo;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setIdleDuration(int idleDuration) {
        this.idleDuration = idleDuration;
    }

    public void setInactiveDuration(int inactiveDuration) {
        this.inactiveDuration = inactiveDuration;
    }

    public void setOuid(String ouid) {
        this.ouid = ouid;
    }

    public void setStartDuration(int startDuration) {
        this.startDuration = startDuration;
    }

    public void setStopCount(int stopCount) {
        this.stopCount = stopCount;
    }

    public void setStopDuration(int stopDuration) {
        this.stopDuration = stopDuration;
    }

    public void setTotalDistanceKm(double totalDistanceKm) {
        this.totalDistanceKm = totalDistanceKm;
    }

    public void setVehicleNo(String vehileNo) {
        this.vehileNo = vehileNo;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }
}
