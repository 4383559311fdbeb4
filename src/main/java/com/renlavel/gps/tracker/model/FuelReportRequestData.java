/*
 * Carries the parameters of a fuel report request: an ouid, a date range string, a list of report
 * type names and an output format string.
 */
package com.renlavel.gps.tracker.model;

import java.util.List;

public class FuelReportRequestData {

  private String ouid;
  private String dateRange;
  private List<String> reportTypes;
  private String format;

  public String getDateRange() {
    return dateRange;
  }

  public String getFormat() {
    return format;
  }

  public String getOuid() {
    return ouid;
  }

  /**
   * Returns the stored list reference itself, so changes the caller makes to it also show up in
   * this object.
   */
  public List<String> getReportTypes() {
    return reportTypes;
  }

  public void setDateRange(String dateRange) {
    this.dateRange = dateRange;
  }

  public void setFormat(String format) {
    this.format = format;
  }

  public void setOuid(String ouid) {
    this.ouid = ouid;
  }

  public void setReportTypes(List<String> reportTypes) {
    this.reportTypes = reportTypes;
  }

  /**
   * reportTypes is rendered with List.toString, giving text such as [a, b], or the word null when
   * no list was set.
   */
  @Override public String toString() {
    return "FuelReportRequestData [ouid=" + ouid + ", dateRange=" + dateRange + ", reportTypes="
        + reportTypes + ", format=" + format + "]";
  }
}
