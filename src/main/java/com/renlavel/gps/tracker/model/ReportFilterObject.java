/*
 * Collects the filters for a report request as strings: vehicle, date range, report types,
 * overspeed limit, email and idle range. All are set and read through accessors.
 */
package com.renlavel.gps.tracker.model;

public class ReportFilterObject {

    String vehicleNo;
    String dateRange;
    String reportTypes;
    /**
     * Held as text, not as a number; any parsing happens outside this class.
     */
    String overspeedLimit;
    String email;
    /**
     * Defaults to the string "0,5", so a filter that never calls setIdleRange still carries this
     * value. Passing null to the setter replaces it with null.
     */
    String idleRange= "0,5";

    public String getDateRange() {
        return dateRange;
    }

    public String getEmail() {
        return email;
    }

    public String getIdleRange() {
        return idleRange;
    }

    public String getOverspeedLimit() {
        return overspeedLimit;
    }

    public String getReportTypes() {
        return reportTypes;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIdleRange(String idleRange) {
        this.idleRange = idleRange;
    }

    public void setOverspeedLimit(String overspeedLimit) {
        this.overspeedLimit = overspeedLimit;
    }

    public void setReportTypes(String reportTypes) {
        this.reportTypes = reportTypes;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }
}
