/*
 * Holds a point-of-interest report request: the ids to include, a type, a date range and a
 * download format, all set and read through accessors.
 */
package com.renlavel.gps.tracker.model;

import java.util.List;

public class PoiRequestModel {
    private List<String> ids;
    private String type;
    private String dateRange;

    public PoiRequestModel() {
    }

    public String getDateRange() {
        return dateRange;
    }

    public String getDownloadFormat() {
        return downloadFormat;
    }

    /**
     * Declared after its getter, which has no effect in Java; the field is set only through
     * setDownloadFormat.
     */
    private String downloadFormat;

    public List<String> getIds() {
        return ids;
    }

    public String getType() {
        return type;
    }

    public void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }

    public void setDownloadFormat(String downloadFormat) {
        this.downloadFormat = downloadFormat;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints ids, type and dateRange only; downloadFormat does not appear in the output.
        return "PoiRequestModel{" +
                "ids=" + ids +
                ", type='" + type + '\'' +
                ", dateRange='" + dateRange + '\'' +
                '}';
    }
}
