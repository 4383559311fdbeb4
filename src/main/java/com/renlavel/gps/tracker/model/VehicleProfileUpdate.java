/*
 * Plain data holder for a vehicle profile change, with one getter and one setter per field and no
 * checks in either. Fields that are never set stay at their starting values: null for strings, 0
 * for odometer, and the defaults given for mileage and overspeed.
 */
package com.renlavel.gps.tracker.model;

public class VehicleProfileUpdate {

    String remark1;
    String remark2;
    String vehicleType;
    /**
     * Starts at 18, so an update that never calls setMileage still reports 18 rather than 0.
     */
    double mileage =18;
    /**
     * Stored as an int, so fractional odometer values cannot be held here, unlike mileage, which
     * is a double.
     */
    int odometer;
    String loadingStatus;
    String vehicleId;

    String newVehicleNo;
    String driverPhoneNo;
    String newAliasName;
    /**
     * Starts at 80 and stays there unless setOverspeed is called.
     */
    int overspeed = 80;

    public String getDriverPhoneNo() {
        return driverPhoneNo;
    }

    public String getLoadingStatus() {
        return loadingStatus;
    }

    public double getMileage() {
        return mileage;
    }

    public String getNewAliasName() {
        return newAliasName;
    }

    public String getNewVehicleNo() {
        return newVehicleNo;
    }

    public int getOdometer() {
        return odometer;
    }

    public int getOverspeed() {
        return overspeed;
    }

    public String getRemark1() {
        return remark1;
    }

    public String getRemark2() {
        return remark2;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setDriverPhoneNo(String driverPhoneNo) {
        this.driverPhoneNo = driverPhoneNo;
    }

    public void setLoadingStatus(String loadingStatus) {
        this.loadingStatus = loadingStatus;
    }

    public void setMileage(double mileage) {
        this.mileage = mileage;
    }

    public void setNewAliasName(String newAliasName) {
        this.newAliasName = newAliasName;
    }

    public void setNewVehicleNo(String newVehicleNo) {
        this.newVehicleNo = newVehicleNo;
    }

    public void setOdometer(int odometer) {
        this.odometer = odometer;
    }

    public void setOverspeed(int overspeed) {
        this.overspeed = overspeed;
    }

    public void setRemark1(String remark1) {
        this.remark1 = remark1;
    }

    public void setRemark2(String remark2) {
        this.remark2 = remark2;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }
}
