/*
 * Holds one geofence visit record: a name, an ouid, in and out time strings, in and out locations
 * as double arrays, and a halt time string.
 */
package com.renlavel.gps.tracker.model;

import java.util.Arrays;

public class GeofenceReportModel {
  private String name;
  private String ouid;
  private String inTime;
  private String outTime;
  /**
   * Locations are raw double arrays. The getters and setters hand over the same array object, so
   * writing to one of its elements changes the stored location too.
   */
  private double[] inLoc;
  private double[] outLoc;
  private String haltTime;

  public String getHaltTime() {
    return haltTime;
  }

  public double[] getInLoc() {
    return inLoc;
  }

  public String getInTime() {
    return inTime;
  }

  public String getName() {
    return name;
  }

  public String getOuid() {
    return ouid;
  }

  public double[] getOutLoc() {
    return outLoc;
  }

  public String getOutTime() {
    return outTime;
  }

  public void setHaltTime(String haltTime) {
    this.haltTime = haltTime;
  }

  public void setInLoc(double[] inLoc) {
    this.inLoc = inLoc;
  }

  public void setInTime(String inTime) {
    this.inTime = inTime;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setOuid(String ouid) {
    this.ouid = ouid;
  }

  public void setOutLoc(double[] outLoc) {
    this.outLoc = outLoc;
  }

  public void setOutTime(String outTime) {
    this.outTime = outTime;
  }

  /**
   * Arrays.toString prints each array's elements, for example [1.5, 2.0], or the word null when
   * the array is null, rather than the array's identity hash.
   */
  @Override public String toString() {
    return "GeofenceReportModel{"
        + "name='"
        + name
        + '\''
        + ", ouid='"
        + ouid
        + '\''
        + ", inTime='"
        + inTime
        + '\''
        + ", outTime='"
        + outTime
        + '\''
        + ", inLoc="
        + Arrays.toString(inLoc)
        + ", outLoc="
        + Arrays.toString(outLoc)
        + ", haltTime='"
        + haltTime
        + '\''
        + '}';
  }
}
