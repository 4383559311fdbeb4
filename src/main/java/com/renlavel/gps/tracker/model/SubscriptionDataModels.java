/*
 * Holds one vehicle's subscription status: a day count as an int, a due date as text, an ouid, a
 * vehicle number, a message and an applicationClosed flag. All are plain get/set fields with
 * package access.
 */
package com.renlavel.gps.tracker.model;

public class SubscriptionDataModels {
    /**
     * Defaults to 0 and accepts any int, including negatives. Nothing here ties it to
     * subscriptionDueDate, so whoever sets them must keep the two in step.
     */
    int days;
    String ouid;
    String subscriptionDueDate;
    String vehicleNo, message;
    boolean applicationClosed;

    public int getDays() {
        return days;
    }

    public String getMessage() {
        return message;
    }

    public String getOuid() {
        return ouid;
    }

    public String getSubscriptionDueDate() {
        return subscriptionDueDate;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public boolean isApplicationClosed() {
        return applicationClosed;
    }

    public void setApplicationClosed(boolean applicationClosed) {
        this.applicationClosed = applicationClosed;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOuid(String ouid) {
        this.ouid = ouid;
    }

    public void setSubscriptionDueDate(String subscriptionDueDate) {
        this.subscriptionDueDate = subscriptionDueDate;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }
}
