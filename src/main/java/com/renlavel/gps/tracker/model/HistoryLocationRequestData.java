/*
 * Pairs a date string with an ouid; both are package-private strings with plain getters and
 * setters.
 */
package com.renlavel.gps.tracker.model;

public class HistoryLocationRequestData {

  String date;
  String ouid;

  public String getDate() {
    return date;
  }

  public String getOuid() {
    return ouid;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public void setOuid(String ouid) {
    this.ouid = ouid;
  }
}
