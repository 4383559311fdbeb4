/*
 * Holds one point of a fuel chart: x as a long and y as a double, together with speed, duration,
 * distance, fuel voltage and the added and address strings. It has plain getters and setters and a
 * one-line toString.
 */
package com.renlavel.gps.tracker.model;

public class FuelChartReportData {

  private String added;
  private String address;
  /**
   * The setters store x and y exactly as given, with no conversion or range check, and an unset x
   * or y reads as 0.
   */
  private long x;
  private double y;
  private int speed;
  private long duration;
  private double distance;
  private double fuelVoltage;

  public String getAdded() {
    return added;
  }

  public String getAddress() {
    return address;
  }

  public double getDistance() {
    return distance;
  }

  public long getDuration() {
    return duration;
  }

  public double getFuelVoltage() {
    return fuelVoltage;
  }

  public int getSpeed() {
    return speed;
  }

  public long getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public void setAdded(String added) {
    this.added = added;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setDistance(double distance) {
    this.distance = distance;
  }

  public void setDuration(long duration) {
    this.duration = duration;
  }

  public void setFuelVoltage(double fuelVoltage) {
    this.fuelVoltage = fuelVoltage;
  }

  public void setSpeed(int speed) {
    this.speed = speed;
  }

  public void setX(long x) {
    this.x = x;
  }

  public void setY(double y) {
    this.y = y;
  }

  /**
   * Prints x and y first, then speed, duration, distance, added, address and fuelVoltage, all on
   * one line.
   */
  @Override public String toString() {
    return "FuelChartReportData [x=" + x + ", y=" + y + ", speed=" + speed + ", duration="
        + duration + ", distance=" + distance + ", added=" + added + ", address=" + address
        + ", fuelVoltage=" + fuelVoltage + "]";
  }
}
