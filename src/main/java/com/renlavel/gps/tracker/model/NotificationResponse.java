/*
 * Describes a notification as returned to a client. It holds the same data as a stored
 * notification, plus a driver name and a separate notification message. Fields are read and
 * written through getters and setters, except isGettingAddress, which has no accessors and is used
 * directly.
 */
package com.renlavel.gps.tracker.model;

public class NotificationResponse {

    /**
     * Subclasses and classes in the same package can reach the protected fields without the
     * accessors. Fields below with no modifier are visible only inside this package.
     */
    protected int type;
    protected String vehicleNo;
    protected String message;
    protected String notiTime;
    String overSpeed;
    String notiMessage;
    Double lat;
    Double lng;
    String address;
    /**
     * A public boxed flag that starts as false rather than null. No getter or setter exists for
     * it, so code reads and writes the field directly.
     */
    public Boolean isGettingAddress = false;
    protected String driverNo;
    protected String driverName;

    public String getAddress() {
        return address;
    }

    public String getDriverName() {
        return driverName;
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

    public String getNotiMessage() {
        return notiMessage;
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

    public void setDriverName(String driverName) {
        this.driverName = driverName;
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

    public void setNotiMessage(String notiMessage) {
        this.notiMessage = notiMessage;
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
