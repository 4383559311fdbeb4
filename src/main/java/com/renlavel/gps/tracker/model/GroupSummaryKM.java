/*
 * Holds one vehicle's summary: an AC flag with AC time and distance, total distance, time and fuel
 * consumed, the vehicle number and type, and an hhmmss string.
 */
package com.renlavel.gps.tracker.model;

public class GroupSummaryKM {
  private double acTime;
  private double acDistance;
  private boolean ac;
  private double totalDistance;
  private int totalTime;
  private String vehileType;
  private double totalFuleConsumed;
  private String vehicleNo;
  private String hhmmss;

  public double getAcDistance() {
    return acDistance;
  }

  public double getAcTime() {
    return acTime;
  }

  public String getHhmmss() {
    return hhmmss;
  }

  /**
   * Casts the stored double to int, which drops the fraction toward zero: 12.9 gives 12 and -1.7
   * gives -1. Values beyond the int range clamp to Integer.MAX_VALUE or Integer.MIN_VALUE.
   */
  public int getTotalDistance() {
    return (int) totalDistance;
  }

  public double getTotalFuleConsumed() {
    return totalFuleConsumed;
  }

  public int getTotalTime() {
    return totalTime;
  }

  public String getVehicleNo() {
    return vehicleNo;
  }

  /**
   * This getter and its setter are named vehicleType, but they read and write the vehileType
   * field.
   */
  public String getVehicleType() {
    return vehileType;
  }

  public boolean isAc() {
    return ac;
  }

  public void setAc(boolean ac) {
    this.ac = ac;
  }

  public void setAcDistance(double acDistance) {
    this.acDistance = acDistance;
  }

  public void setAcTime(double acTime) {
    this.acTime = acTime;
  }

  public void setHhmmss(String hhmmss) {
    this.hhmmss = hhmmss;
  }

  public void setTotalDistance(double totalDistance) {
    this.totalDistance = totalDistance;
  }

  public void setTotalFuleConsumed(double totalFuleConsumed) {
    this.totalFuleConsumed = totalFuleConsumed;
  }

  public void setTotalTime(int totalTime) {
    this.totalTime = totalTime;
  }

  public void setVehicleNo(String vehicleNo) {
    this.vehicleNo = vehicleNo;
  }

  public void setVehicleType(String vehileType) {
    this.vehileType = vehileType;
  }
}
