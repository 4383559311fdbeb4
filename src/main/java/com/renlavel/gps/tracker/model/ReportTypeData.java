/*
 * Holds totals for one report type, named by reportType: a count, a distance and a duration.
 */
package com.renlavel.gps.tracker.model;

public class ReportTypeData {
    private int count;
    private double distance;
    /**
     * Duration is a long, so totals can go beyond the int range; all three numbers default to 0
     * when unset.
     */
    private long duration;
    private String reportType;

    public int getCount() {
        return count;
    }

    public double getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }

    public String getReportType() {
        return reportType;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }
}
