/*
 * Carries one notification about a vehicle: message, time, driver, type, optional over-speed text,
 * and a position with an address. It has only the implicit no-argument constructor, so every value
 * arrives through a setter.
 */
package com.renlavel.gps.tracker.model;

public class NotificationData {
    /**
     * Starts as an empty string instead of null, so getAddress returns a non-null value unless
     * setAddress is given null.
     */
    String address= "";
    String driverNo;
    /**
     * Both coordinates are boxed Doubles, so a notification without a position keeps null here,
     * and unboxing that into a double throws NullPointerException.
     */
    Double lat;
    Double lng;
    String message;
    String notiTime;
    String overSpeed;
    int type;
    String vehicleNo;



    public String getAddress() {
        return address;
    }

    public String getDriverNo() {
        return driverNo;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public String getMessage() {
        return message;
    }

    public String getNotiTime() {
        return notiTime;
    }

    public String getOverSpeed() {
        return overSpeed;
    }

    public int getType() {
        return type;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDriverNo(String driverNo) {
        this.driverNo = driverNo;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNotiTime(String notiTime) {
        this.notiTime = notiTime;
    }

    public void setOverSpeed(String overSpeed) {
        this.overSpeed = overSpeed;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }
}
