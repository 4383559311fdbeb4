/*
 * Holds one travel summary: max and average speed as ints, total distance as a double, total
 * duration and working hours as longs, and start and end dates and addresses as text. It also
 * holds the first start and last end locations as double arrays, a list of ReportTypeData, an ouid
 * and an untyped _id. All members are plain accessors with no logic, so any summing or
 * first-and-last selection is done by whoever fills the object.
 */
package com.renlavel.gps.tracker.model;

import java.util.List;

public class TravelSummaryModel {

    private int maxSpeed;
    private int averageSpeed;
    private double totalDistance;
    /**
     * A long holds totals well past the int limit of 2,147,483,647 without overflow; no unit is
     * fixed here.
     */
    private long totalDuration;
    /**
     * Stored by reference and null until set; the getter returns the same list, so adding to it
     * changes this object.
     */
    private List<ReportTypeData> reportTypeDatas;
    /**
     * Both location arrays are kept by reference, with no copy and no length check.
     */
    private double[] startLocFirst;
    private double[] endLocLast;
    private String startDate;
    private String endDate;
    private String startAddressFirst;
    private String endAddressLast;
    private long totalWorkingHours;
    private String ouid;
    /**
     * Typed as Object, so any identifier value fits, and callers must cast the result of get_id to
     * use it as a specific type.
     */
    private Object _id;


    public int getAverageSpeed() {
        return averageSpeed;
    }

    public String getEndAddressLast() {
        return endAddressLast;
    }

    public String getEndDate() {
        return endDate;
    }

    public double[] getEndLocLast() {
        return endLocLast;
    }

    public int getMaxSpeed() {
        return maxSpeed;
    }

    public String getOuid() {
        return ouid;
    }

    public List<ReportTypeData> getReportTypeDatas() {
        return reportTypeDatas;
    }

    public String getStartAddressFirst() {
        return startAddressFirst;
    }

    public String getStartDate() {
        return startDate;
    }

    public double[] getStartLocFirst() {
        return startLocFirst;
    }

    public double getTotalDistance() {
        return totalDistance;
    }

    public long getTotalDuration() {
        return totalDuration;
    }

    public long getTotalWorkingHours() {
        return totalWorkingHours;
    }

    public Object get_id() {
        return _id;
    }

    public void setAverageSpeed(int averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public void setEndAddressLast(String endAddressLast) {
        this.endAddressLast = endAddressLast;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndLocLast(double[] endLocLast) {
        this.endLocLast = endLocLast;
    }

    public void setMaxSpeed(int maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setOuid(String ouid) {
        this.ouid = ouid;
    }

    public void setReportTypeDatas(List<ReportTypeData> reportTypeDatas) {
        this.reportTypeDatas = reportTypeDatas;
    }

    public void setStartAddressFirst(String startAddressFirst) {
        this.startAddressFirst = startAddressFirst;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartLocFirst(double[] startLocFirst) {
        this.startLocFirst = startLocFirst;
    }

    public void setTotalDistance(double totalDistance) {
        this.totalDistance = totalDistance;
    }

    public void setTotalDuration(long totalDuration) {
        this.totalDuration = totalDuration;
    }

    public void setTotalWorkingHours(long totalWorkingHours) {
        this.totalWorkingHours = totalWorkingHours;
    }

    public void set_id(Object _id) {
        this._id = _id;
    }
}
