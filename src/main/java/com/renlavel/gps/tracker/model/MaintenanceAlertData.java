/*
 * Describes one maintenance alert for a vehicle: its code, due and start dates, last service date,
 * last odometer reading and a display value. Values pass through the setters and getters
 * unchanged, and dates are held as strings.
 */
package com.renlavel.gps.tracker.model;

public class MaintenanceAlertData {

    /**
     * A primitive int reports 0 when the code was never set, so callers cannot tell an unset code
     * from a real code of 0.
     */
    int code;
    String dueDate;
    /**
     * Also primitive, so it reads 0 until setLastOdometerReading is called.
     */
    int lastOdometerReading;
    String lastServiceDate;
    String serviceEntityId;
    String startDate;
    String uiValue;
    String vehicleOuid;
    int odometer;

    public MaintenanceAlertData() {}

    public int getCode() {
        return code;
    }

    public String getDueDate() {
        return dueDate;
    }



    public int getLastOdometerReading() {
        return lastOdometerReading;
    }

    public String getLastServiceDate() {
        return lastServiceDate;
    }

    public String getServiceEntityId() {
        return serviceEntityId;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getUiValue() {
        return uiValue;
    }

    public String getVehicleOuid() {
        return vehicleOuid;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setLastOdometerReading(int lastOdometerReading) {
        this.lastOdometerReading = lastOdometerReading;
    }

    public void setLastServiceDate(String lastServiceDate) {
        this.lastServiceDate = lastServiceDate;
    }

    public void setServiceEntityId(String serviceEntityId) {
        this.serviceEntityId = serviceEntityId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setUiValue(String uiValue) {
        this.uiValue = uiValue;
    }

    public void setVehicleOuid(String vehicleOuid) {
        this.vehicleOuid = vehicleOuid;
    }
}
