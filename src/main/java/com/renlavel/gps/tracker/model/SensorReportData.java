/*
 * Carries one sensor report entry as ten string properties and one double array, loc. Each has a
 * plain getter and setter that store and return values unchanged, and toString prints every field,
 * for logging or debugging.
 */
package com.renlavel.gps.tracker.model;

import java.util.Arrays;

public class SensorReportData {
    private String ouid;
    private String type;
    private String added;
    /**
     * Held by reference: the setter keeps the caller's array and the getter returns that same
     * array, so changing its elements elsewhere also changes this object.
     */
    private double[] loc;
    private String address;
    private String ip;
    private String result;
    private String medium;
    private String createdBy;
    private String clientUsername;
    private String requestType;

    public String getAdded() {
        return added;
    }

    public String getAddress() {
        return address;
    }

    public String getClientUsername() {
        return clientUsername;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getIp() {
        return ip;
    }

    public double[] getLoc() {
        return loc;
    }

    public String getMedium() {
        return medium;
    }

    public String getOuid() {
        return ouid;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getResult() {
        return result;
    }

    public String getType() {
        return type;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setClientUsername(String clientUsername) {
        this.clientUsername = clientUsername;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * No copy or length check is made, so an array of any length, or null, is accepted.
     */
    public void setLoc(double[] loc) {
        this.loc = loc;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public void setOuid(String ouid) {
        this.ouid = ouid;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Arrays.toString prints the numbers themselves, e.g. [1.5, 2.0], rather than the array's
     * identity. A null loc prints as null, and a null string prints inside its quotes, e.g.
     * ouid='null'.
     */
    @Override
    public String toString() {
        return "SensorReportData{" +
                "ouid='" + ouid + '\'' +
                ", type='" + type + '\'' +
                ", added='" + added + '\'' +
                ", loc=" + Arrays.toString(loc) +
                ", address='" + address + '\'' +
                ", ip='" + ip + '\'' +
                ", result='" + result + '\'' +
                ", medium='" + medium + '\'' +
                ", createdBy='" + createdBy + '\'' +
                ", clientUsername='" + clientUsername + '\'' +
                ", requestType='" + requestType + '\'' +
                '}';
    }
}
