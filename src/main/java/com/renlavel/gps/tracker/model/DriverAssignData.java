/*
 * Carries a driverId, an ouid and a vehicleNo together as plain strings, each null until its
 * setter is called.
 */
package com.renlavel.gps.tracker.model;

public class DriverAssignData {

    private String driverId;
    private String ouid;
    private String vehicleNo;

    public String getDriverId() {
        return driverId;
    }

    public String getOuid() {
        return ouid;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setOuid(String ouid) {
        this.ouid = ouid;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }
}
