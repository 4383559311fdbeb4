/*
 * Holds four profile values as strings: name, mobile number, email and address. They are set and
 * read through plain accessors, and toString prints them together.
 */
package com.renlavel.gps.tracker.model;

public class MyProfileData {
    private String myProfileAddress;
    private String myProfileEmailId;
    private String myProfileMobileNumber;
    private String myProfileName;

    public MyProfileData() {
    }

    public String getMyProfileAddress() {
        return myProfileAddress;
    }

    public String getMyProfileEmailId() {
        return myProfileEmailId;
    }

    public String getMyProfileMobileNumber() {
        return myProfileMobileNumber;
    }

    public String getMyProfileName() {
        return myProfileName;
    }

    public void setMyProfileAddress(String myProfileAddress) {
        this.myProfileAddress = myProfileAddress;
    }

    public void setMyProfileEmailId(String myProfileEmailId) {
        this.myProfileEmailId = myProfileEmailId;
    }

    public void setMyProfileMobileNumber(String myProfileMobileNumber) {
        this.myProfileMobileNumber = myProfileMobileNumber;
    }

    public void setMyProfileName(String myProfileName) {
        this.myProfileName = myProfileName;
    }

    @Override
    public String toString() {
        // Prints the fields in a fixed order that differs from declaration order: name, mobile,
        // email, then address. A null field appears as the text null rather than causing a
        // failure.
        return "MyProfileData [myProfileName=" + myProfileName + ", myProfileMobileNumber=" + myProfileMobileNumber
                + ", myProfileEmailId=" + myProfileEmailId + ", myProfileAddress=" + myProfileAddress + "]";
    }
}
