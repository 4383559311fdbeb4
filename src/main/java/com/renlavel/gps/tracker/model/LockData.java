/*
 * Holds an ouid, a request type and a medium as package-private strings, with getters and setters
 * and no check on their values.
 */
package com.renlavel.gps.tracker.model;

public class LockData {
  String ouid;
  String requestType;
  String medium;

  public String getMedium() {
    return medium;
  }

  public String getOuid() {
    return ouid;
  }

  public String getRequestType() {
    return requestType;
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
}
