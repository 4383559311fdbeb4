/*
 * Holds one dashboard graph entry: a date string and boxed Double totals for km and time, which
 * stay null until they are set.
 */
package com.renlavel.gps.tracker.model;

public class GraphDataDashboard {
  String date;
  Double totalKm;
  Double  totalTime;

  public String getDate() {
    return date;
  }

  public Double getTotalKm() {
    return totalKm;
  }

  public Double getTotalTime() {
    return totalTime;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public void setTotalKm(Double totalKm) {
    this.totalKm = totalKm;
  }

  public void setTotalTime(Double totalTime) {
    this.totalTime = totalTime;
  }

}
