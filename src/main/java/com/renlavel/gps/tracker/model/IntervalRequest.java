/*
 * Carries a vehicle number, date range, report types, overspeed range and idle range, all as
 * unvalidated package-private strings.
 */
package com.renlavel.gps.tracker.model;

public class IntervalRequest {
  String vehicleNumber;
  String dateRange;
  String reportTypes;
  String overspeedRange;
  String idleRange;

  /**
   * Builds a sample request from fixed literals for the vehicle number, idle range and date range,
   * whose literal holds a start and an end separated by a dash. overspeedRange and reportTypes
   * stay null. Each call returns a new object.
   */
  public static IntervalRequest getDummy() {
    IntervalRequest request = new IntervalRequest();
    request.setVehicleNumber("HR745951");
    request.setIdleRange("0,5");
    request.setDateRange("29/04/2017 12:00 - 29/04/2017 13:00");
    return request;
  }

  public String getDateRange() {
    return dateRange;
  }

  public String getIdleRange() {
    return idleRange;
  }

  public String getOverspeedRange() {
    return overspeedRange;
  }

  public String getReportTypes() {
    return reportTypes;
  }

  public String getVehicleNumber() {
    return vehicleNumber;
  }

  public void setDateRange(String dateRange) {
    this.dateRange = dateRange;
  }

  public void setIdleRange(String idleRange) {
    this.idleRange = idleRange;
  }

  public void setOverspeedRange(String overspeedRange) {
    this.overspeedRange = overspeedRange;
  }

  public void setReportTypes(String reportTypes) {
    this.reportTypes = reportTypes;
  }

  public void setVehicleNumber(String vehicleNumber) {
    this.vehicleNumber = vehicleNumber;
  }
}
