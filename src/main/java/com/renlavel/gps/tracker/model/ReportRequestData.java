/*
 * Gathers the parameters of a report or download request. These are one ouid or a list of ouids, a
 * date range, transporter, vehicle, file extension and format, a single DownloadReportType, a list
 * of report type names, and a status sub-type. Values pass through unchanged, and the class does
 * not check that the single and list forms agree.
 */
package com.renlavel.gps.tracker.model;

import com.renlavel.gps.tracker.enums.DownloadReportType;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class is Serializable, Java serialization succeeds only if every field value is
 * serializable too, so the lists passed to setOuids and setReportTypes must be serializable
 * implementations.
 */
public class ReportRequestData implements Serializable {
    private String ouid;
    private String dateRange;
    private String transporter;
    private List<String> ouids;
    private String extension;
    private String downloadFormat;
    private String statusSubReportType;

    public String getVehicleNo() {
        return vehicleNo;
    }

    private String vehicleNo;
    /**
     * Holds a single typed report kind next to reportTypes, which keeps report kinds as plain
     * strings; neither is derived from the other.
     */
    private DownloadReportType reportType;
    private List<String> reportTypes;

    public List<String> getReportTypes() {
        return reportTypes;
    }

    public DownloadReportType getReportType() {
        return reportType;
    }

    public void setReportTypes(List<String> reportTypes) {
        this.reportTypes = reportTypes;
    }

    public void setReportType(DownloadReportType reportType) {
        this.reportType = reportType;
    }

    public String getStatusSubReportType() {
        return statusSubReportType;
    }

    public void setStatusSubReportType(String statusSubReportType) {
        this.statusSubReportType = statusSubReportType;
    }

    public ReportRequestData() {
    }

    public String getDateRange() {
        return dateRange;
    }

    public String getDownloadFormat() {
        return downloadFormat;
    }

    public String getExtension() {
        return extension;
    }

    public String getOuid() {
        return ouid;
    }

    public List<String> getOuids() {
        return ouids;
    }

    public String getTransporter() {
        return transporter;
    }

    public void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }

    public void setDownloadFormat(String downloadFormat) {
        this.downloadFormat = downloadFormat;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setOuid(String ouid) {
        this.ouid = ouid;
    }

    public void setOuids(List<String> ouids) {
        this.ouids = ouids;
    }

    public void setTransporter(String transporter) {
        this.transporter = transporter;
    }
    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    @Override
    public String toString() {
        // Labels the output TravelSummaryRequestData and prints only ouid, dateRange, transporter,
        // ouids, extension and downloadFormat. vehicleNo, reportType, reportTypes and
        // statusSubReportType are left out.
        return "TravelSummaryRequestData{" +
                "ouid='" + ouid + '\'' +
                ", dateRange='" + dateRange + '\'' +
                ", transporter='" + transporter + '\'' +
                ", ouids=" + ouids +
                ", extension='" + extension + '\'' +
                ", downloadFormat='" + downloadFormat + '\'' +
                '}';
    }
}
