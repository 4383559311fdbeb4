/*
 * Carries the details of one login: browser, operating system, device, network address, location
 * and time. It is a mutable bean built through its no-argument constructor and setters. Nothing is
 * validated or converted, and every value is returned exactly as it was given, so format rules
 * belong to whoever fills or reads it.
 */
package com.renlavel.gps.tracker.model;

public class LoginHistoryData {
    private String browserName;
    private String browserVersion;
    /**
     * A boxed Boolean has three states: true, false, or null when never set. Unboxing getCookies()
     * into a boolean while it is null throws NullPointerException.
     */
    private Boolean cookies;
    private String deviceImei;
    private String deviceMobileNumber;
    private String deviceModelNumber;
    private String ipAddress;
    /**
     * The location is a raw double array whose length and order are not enforced here; it stays
     * null until setLoc is called.
     */
    private double[] loc;
    private String loginMobileNumber;
    /**
     * Kept as text with no date parsing here, so sorting by this field sorts by string order, not
     * by time.
     */
    private String loginTime;
    private String operatingSystem;
    private String operatingSystemVersion;
    private String username;

    public LoginHistoryData() {
    }

    public String getBrowserName() {
        return browserName;
    }

    public String getBrowserVersion() {
        return browserVersion;
    }

    public Boolean getCookies() {
        return cookies;
    }

    public String getDeviceImei() {
        return deviceImei;
    }

    public String getDeviceMobileNumber() {
        return deviceMobileNumber;
    }

    public String getDeviceModelNumber() {
        return deviceModelNumber;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public double[] getLoc() {
        return loc;
    }

    public String getLoginMobileNumber() {
        return loginMobileNumber;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public String getOperatingSystem() {
        return operatingSystem;
    }

    public String getOperatingSystemVersion() {
        return operatingSystemVersion;
    }

    public String getUsername() {
        return username;
    }

    public void setBrowserName(String browserName) {
        this.browserName = browserName;
    }

    public void setBrowserVersion(String browserVersion) {
        this.browserVersion = browserVersion;
    }

    public void setCookies(Boolean cookies) {
        this.cookies = cookies;
    }

    public void setDeviceImei(String deviceImei) {
        this.deviceImei = deviceImei;
    }

    public void setDeviceMobileNumber(String deviceMobileNumber) {
        this.deviceMobileNumber = deviceMobileNumber;
    }

    public void setDeviceModelNumber(String deviceModelNumber) {
        this.deviceModelNumber = deviceModelNumber;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    /**
     * Stores the caller's array itself, not a copy, so later writes to that array, or to the one
     * returned by getLoc, change this object's location too.
     */
    public void setLoc(double[] loc) {
        this.loc = loc;
    }

    public void setLoginMobileNumber(String loginMobileNumber) {
        this.loginMobileNumber = loginMobileNumber;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public void setOperatingSystem(String operatingSystem) {
        this.operatingSystem = operatingSystem;
    }

    public void setOperatingSystemVersion(String operatingSystemVersion) {
        this.operatingSystemVersion = operatingSystemVersion;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
