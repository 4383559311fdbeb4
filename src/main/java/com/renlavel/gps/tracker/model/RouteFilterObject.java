/*
 * Names a vehicle and a date range for a route query, set either through the two-argument
 * constructor or through setters.
 */
package com.renlavel.gps.tracker.model;

public class RouteFilterObject {

    String dateRange;
    String vehicleNo;

    public RouteFilterObject() {
    }

    /**
     * Takes dateRange first, then vehicleNo; because both are strings, swapped arguments still
     * compile.
     */
    public RouteFilterObject(String dateRange, String vehicleNo) {
        this.dateRange = dateRange;
        this.vehicleNo = vehicleNo;
    }

    public String getDateRange() {
        return dateRange;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }
}
