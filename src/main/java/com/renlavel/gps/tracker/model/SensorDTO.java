/*
 * Carries a medium, a notification type, a parked flag and a vehicle number as plain get/set
 * properties, with no checks on any value.
 */
package com.renlavel.gps.tracker.model;

public class SensorDTO {

    String medium, notificationType;
    /**
     * Boxed Boolean, so parked is null until set, and unboxing it to boolean before then throws a
     * NullPointerException.
     */
    Boolean parked;
    String vehicleNo;

    public String getMedium() {
        return medium;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public Boolean getParked() {
        return parked;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public void setParked(Boolean parked) {
        this.parked = parked;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }
}
