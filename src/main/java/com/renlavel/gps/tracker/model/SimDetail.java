/*
 * Groups a vehicle's settings with a nested Device record. The settings are alias, subscription
 * dates as text, overspeed and odometer ints, mileage, type, flags, driver phone and transporter
 * username; Device holds device type, operator, IMEI, SIM number and an AC flag. All state is
 * plain get/set with no logic, and the outer object links to one Device through deviceDTO, which
 * stays null until setDeviceDTO is called.
 */
package com.renlavel.gps.tracker.model;

public class SimDetail {
    /**
     * Subscription dates are plain strings with no format check; this class does no parsing or
     * date comparison on them.
     */
    String alias,subscriptionStart, subscriptionDue;
    /**
     * Primitive ints default to 0, so a value that was never set cannot be told apart from one set
     * to 0.
     */
    int overspeed,odometer;
    String type;
    boolean active;
    double mileage;
    String vehicleNo;
    String driverPhoneNumber;
    /**
     * Only these two fields are private; the rest have package access, so classes in the same
     * package can read or write them directly without the setters.
     */
    private boolean ignitionWirePositive, lockEnable;
    Device deviceDTO;
    String transporterUsername;

    public String getAlias() {
        return alias;
    }

    public Device getDeviceDTO() {
        return deviceDTO;
    }

    public String getDriverPhoneNumber() {
        return driverPhoneNumber;
    }

    public double getMileage() {
        return mileage;
    }

    public int getOdometer() {
        return odometer;
    }

    public int getOverspeed() {
        return overspeed;
    }

    public String getSubscriptionDue() {
        return subscriptionDue;
    }

    public String getSubscriptionStart() {
        return subscriptionStart;
    }

    public String getTransporterUsername() {
        return transporterUsername;
    }

    public String getType() {
        return type;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    /**
     * Boolean getters use the is- prefix, so bean tools expose these as the properties active,
     * ignitionWirePositive and lockEnable.
     */
    public boolean isActive() {
        return active;
    }

    public boolean isIgnitionWirePositive() {
        return ignitionWirePositive;
    }

    public boolean isLockEnable() {
        return lockEnable;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setDeviceDTO(Device deviceDTO) {
        this.deviceDTO = deviceDTO;
    }

    public void setDriverPhoneNumber(String driverPhoneNumber) {
        this.driverPhoneNumber = driverPhoneNumber;
    }

    public void setIgnitionWirePositive(boolean ignitionWirePositive) {
        this.ignitionWirePositive = ignitionWirePositive;
    }

    public void setLockEnable(boolean lockEnable) {
        this.lockEnable = lockEnable;
    }

    public void setMileage(double mileage) {
        this.mileage = mileage;
    }

    public void setOdometer(int odometer) {
        this.odometer = odometer;
    }

    public void setOverspeed(int overspeed) {
        this.overspeed = overspeed;
    }

    public void setSubscriptionDue(String subscriptionDue) {
        this.subscriptionDue = subscriptionDue;
    }

    public void setSubscriptionStart(String subscriptionStart) {
        this.subscriptionStart = subscriptionStart;
    }

    public void setTransporterUsername(String transporterUsername) {
        this.transporterUsername = transporterUsername;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    /**
     * Static nested class, so a Device can be built on its own, e.g. new SimDetail.Device(). Its
     * string fields start as null, acPositive starts as false, and all of them have package
     * access.
     */
    public static class Device{
        String deviceType, operator, imei, simNo;
        boolean acPositive;

        public String getDeviceType() {
            return deviceType;
        }

        public String getImei() {
            return imei;
        }

        public String getOperator() {
            return operator;
        }

        public String getSimNo() {
            return simNo;
        }

        public boolean isAcPositive() {
            return acPositive;
        }

        public void setAcPositive(boolean acPositive) {
            this.acPositive = acPositive;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public void setSimNo(String simNo) {
            this.simNo = simNo;
        }
    }
}
