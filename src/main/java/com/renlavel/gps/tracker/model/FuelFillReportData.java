/*
 * Holds one row of a fuel fill report: location, dateTime, added, address and reportType as
 * strings, plus a double quantity, with plain getters and setters.
 */
package com.renlavel.gps.tracker.model;

public class FuelFillReportData {
  private String location;
  private String dateTime;
  private String added;
  private String address;
  /**
   * The quantity is a primitive double, so a row whose quantity was never set reads as 0.0.
   */
  private double fuelQuntity;
  private String reportType;

  public String getAdded() {
    return added;
  }

  public String getAddress() {
    return address;
  }

  public String getDateTime() {
    return dateTime;
  }

  public double getFuelQuntity() {
    return fuelQuntity;
  }

  public String getLocation() {
    return location;
  }

  public String getReportType() {
    return reportType;
  }

  public void setAdded(String added) {
    this.added = added;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setDateTime(String dateTime) {
    this.dateTime = dateTime;
  }

  public void setFuelQuntity(double fuelQuntity) {
    this.fuelQuntity = fuelQuntity;
  }

  public void setLocation(String location) {
    this.location = location;
  }

  public void setReportType(String reportType) {
    this.reportType = reportType;
  }
}
