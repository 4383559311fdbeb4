/*
 * Summarises one point of interest in a report: its id, name, ouid, a count, total halt time as
 * text, and the geofence report rows behind the summary. Values are stored as given. Count and
 * totalHaltTime are not computed from the list here, so keeping them consistent with it is up to
 * the caller.
 */
package com.renlavel.gps.tracker.model;

import java.util.List;

public class PoiReportResponseModel {
    private String id;
    private String geoName;
    private String ouid;
    /**
     * A primitive int, so it reads 0 until set.
     */
    private int count;
    private String totalHaltTime;
    private List<GeofenceReportModel> geoFenceReportModels;

    public PoiReportResponseModel() {
    }

    public int getCount() {
        return count;
    }

    public List<GeofenceReportModel> getGeoFenceReportModels() {
        return geoFenceReportModels;
    }

    public String getGeoName() {
        return geoName;
    }

    public String getId() {
        return id;
    }

    public String getOuid() {
        return ouid;
    }

    public String getTotalHaltTime() {
        return totalHaltTime;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGeoFenceReportModels(List<GeofenceReportModel> geoFenceReportModels) {
        this.geoFenceReportModels = geoFenceReportModels;
    }

    public void setGeoName(String geoName) {
        this.geoName = geoName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOuid(String ouid) {
        this.ouid = ouid;
    }

    public void setTotalHaltTime(String totalHaltTime) {
        this.totalHaltTime = totalHaltTime;
    }

    @Override
    public String toString() {
        // Appends the list through its own toString, so a null list prints as null and each row
        // prints through its element's toString.
        return "PoiReportResponseModel{" +
                "id='" + id + '\'' +
                ", geoName='" + geoName + '\'' +
                ", ouid='" + ouid + '\'' +
                ", count=" + count +
                ", totalHaltTime='" + totalHaltTime + '\'' +
                ", geoFenceReportModels=" + geoFenceReportModels +
                '}';
    }
}
