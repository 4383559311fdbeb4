/*
 * Pairs each downloadable report with the key string that identifies it, and looks a report up
 * from that key.
 */
package com.renlavel.gps.tracker.enums;

public enum DownloadReportType {
    TRAVEL_SUMMARY_REPORT("travel_summary"),
    KM_SUMMARY_REPORT("km_summary"),
    STATUS_REPORT("status"),
    GEOFENCE_REPORT("geofencee_report"),
    FUEL_FILL("fuel_fill"),
    FUEL_EJECT("fuel_eject"),
    FUEL_REPORT("fuel_report"),
    FUEL_FILL_EJECT_REPORT("Fuel_fill_eject_reprot");

    String report;

    DownloadReportType(String report) {
        this.report = report;
    }

    /**
     * Exact, case-sensitive match on the key: "km_summary" gives KM_SUMMARY_REPORT, while
     * "KM_SUMMARY" or null gives null, so callers must check the result.
     */
    public static DownloadReportType getDownloadReportType(String report) {
        DownloadReportType[] reportTypes = DownloadReportType.values();
        for (DownloadReportType r : reportTypes) {
            if (r.getReport().equals(report)) {
                return r;
            }

        }
        return null;
    }

    public String getReport() {
        return report;
    }
}
