/*
 * Pairs a report date, held as text, with the TravelSummaryModel for that date. Both are stored by
 * reference and are null until set.
 */
package com.renlavel.gps.tracker.model;

public class TravelSummaryDayWiseResponseModel {
    private TravelSummaryModel travelSummaryModel;
    private String reportDate;

    public String getReportDate() {
        return reportDate;
    }

    public TravelSummaryModel getTravelSummaryModel() {
        return travelSummaryModel;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public void setTravelSummaryModel(TravelSummaryModel travelSummaryModel) {
        this.travelSummaryModel = travelSummaryModel;
    }
}
