/*
 * A mutable record of one driver's personal, employment, licence, insurance, mediclaim, identity
 * and assignment details, with a getter and setter for each field. It implements Android's
 * Parcelable so it can be passed between components inside a Parcel. writeToParcel and the
 * protected Parcel constructor form a pair that must handle fields in the same order, and CREATOR
 * calls that constructor when the framework rebuilds an object. toString builds a multi-line text
 * of part of the fields.
 */
package com.renlavel.gps.tracker.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DriverData implements Parcelable {

  /**
   * The Parcelable framework looks up this static field to rebuild objects: createFromParcel
   * delegates to the Parcel constructor, and newArray returns an array of the requested size with
   * every slot null.
   */
  public static final Creator<DriverData> CREATOR = new Creator<DriverData>() {
    @Override public DriverData createFromParcel(Parcel in) {
      return new DriverData(in);
    }

    @Override public DriverData[] newArray(int size) {
      return new DriverData[size];
    }
  };
  private String id;
  private String firstName;
  private String lastName;
  private String clientUsername;
  private String transUsername;
  private String phoneNo;
  private String address;
  /**
   * age, experience and salary are primitive ints, so an unset value reads as 0 and can't be told
   * apart from a real zero.
   */
  private int age;
  /**
   * Dates such as dob, dateOfJoining, dateOfLeaving and the expiry fields are kept as plain
   * strings; this class never parses or checks their format.
   */
  private String dob;
  private String dateOfJoining;
  private String dateOfLeaving;
  private int experience;
  private String insuranceNo;
  private String insuranceExpiry;
  private boolean licenseAvailable;
  private String licenseType;
  private String licenseIssue;
  private String licenseExpiry;
  private String mediclaimNo;
  private String mediclaimExpiry;
  private String ouid;
  private boolean enabled;
  private String licenseNumber;
  private String aadhaarNo;
  private boolean aadhaarVerificationStatus;
  private boolean licenseVerificationStatus;
  private int salary;
  private boolean assigned;
  /**
   * finId is the only boxed number here, so it may be null; the Parcel code writes an extra
   * presence byte so that a null survives a round trip.
   */
  private Integer finId;
  private String vehicleNo;

  /**
   * Leaves every String and finId null, every int 0 and every boolean false; callers fill the
   * object through the setters.
   */
  public DriverData() {
  }

  /**
   * Reads values in exactly the order writeToParcel writes them, which differs from the
   * declaration order: ouid and enabled come right after transUsername, and licenseNumber comes
   * before licenseType. Parcel entries carry no names, so adding, removing or moving a field on
   * one side only shifts every later read onto the wrong value.
   */
  protected DriverData(Parcel in) {
    id = in.readString();
    firstName = in.readString();
    lastName = in.readString();
    clientUsername = in.readString();
    transUsername = in.readString();
    ouid = in.readString();
    // Booleans travel as a single byte; any nonzero byte reads as true, which matches the 1 or 0
    // that writeToParcel writes.
    enabled = in.readByte() != 0;
    phoneNo = in.readString();
    address = in.readString();
    age = in.readInt();
    dob = in.readString();
    dateOfJoining = in.readString();
    dateOfLeaving = in.readString();
    experience = in.readInt();
    insuranceNo = in.readString();
    insuranceExpiry = in.readString();
    licenseAvailable = in.readByte() != 0;
    licenseNumber = in.readString();
    licenseType = in.readString();
    licenseIssue = in.readString();
    licenseExpiry = in.readString();
    mediclaimNo = in.readString();
    mediclaimExpiry = in.readString();
    aadhaarNo = in.readString();
    aadhaarVerificationStatus = in.readByte() != 0;
    licenseVerificationStatus = in.readByte() != 0;
    salary = in.readInt();
    assigned = in.readByte() != 0;
    // A presence byte of 0 means finId was null and no int follows, so nothing more is read for
    // it. Any other byte is followed by the value. For example, finId 42 is stored as byte 1 and
    // then int 42.
    if (in.readByte() == 0) {
      finId = null;
    } else {
      finId = in.readInt();
    }
    vehicleNo = in.readString();
  }

  /**
   * Returns 0 because nothing written needs special handling such as file descriptors.
   */
  @Override public int describeContents() {
    return 0;
  }

  public String getAadhaarNo() {
    return aadhaarNo;
  }

  public String getAddress() {
    return address;
  }

  public int getAge() {
    return age;
  }

  public String getClientUsername() {
    return clientUsername;
  }

  public String getDateOfJoining() {
    return dateOfJoining;
  }

  public String getDateOfLeaving() {
    return dateOfLeaving;
  }

  public String getDob() {
    return dob;
  }

  public int getExperience() {
    return experience;
  }

  /**
   * This can return null, unlike the other numeric getters, which return primitives.
   */
  public Integer getFinId() {
    return finId;
  }

  public String getFirstName() {
    return firstName;
  }

  public String getId() {
    return id;
  }

  public String getInsuranceExpiry() {
    return insuranceExpiry;
  }

  public String getInsuranceNo() {
    return insuranceNo;
  }

  public String getLastName() {
    return lastName;
  }

  public String getLicenseExpiry() {
    return licenseExpiry;
  }

  public String getLicenseIssue() {
    return licenseIssue;
  }

  public String getLicenseNumber() {
    return licenseNumber;
  }

  public String getLicenseType() {
    return licenseType;
  }

  public String getMediclaimExpiry() {
    return mediclaimExpiry;
  }

  public String getMediclaimNo() {
    return mediclaimNo;
  }

  public String getOuid() {
    return ouid;
  }

  public String getPhoneNo() {
    return phoneNo;
  }

  public int getSalary() {
    return salary;
  }

  public String getTransUsername() {
    return transUsername;
  }

  public String getVehicleNo() {
    return vehicleNo;
  }

  public boolean isAadhaarVerificationStatus() {
    return aadhaarVerificationStatus;
  }

  public boolean isAssigned() {
    return assigned;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public boolean isLicenseAvailable() {
    return licenseAvailable;
  }

  public boolean isLicenseVerificationStatus() {
    return licenseVerificationStatus;
  }

  public void setAadhaarNo(String aadhaarNo) {
    this.aadhaarNo = aadhaarNo;
  }

  public void setAadhaarVerificationStatus(boolean aadhaarVerificationStatus) {
    this.aadhaarVerificationStatus = aadhaarVerificationStatus;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setAge(int age) {
    this.age = age;
  }

  public void setAssigned(boolean assigned) {
    this.assigned = assigned;
  }

  public void setClientUsername(String clientUsername) {
    this.clientUsername = clientUsername;
  }

  public void setDateOfJoining(String dateOfJoining) {
    this.dateOfJoining = dateOfJoining;
  }

  public void setDateOfLeaving(String dateOfLeaving) {
    this.dateOfLeaving = dateOfLeaving;
  }

  public void setDob(String dob) {
    this.dob = dob;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public void setExperience(int experience) {
    this.experience = experience;
  }

  public void setFinId(Integer finId) {
    this.finId = finId;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setInsuranceExpiry(String insuranceExpiry) {
    this.insuranceExpiry = insuranceExpiry;
  }

  public void setInsuranceNo(String insuranceNo) {
    this.insuranceNo = insuranceNo;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public void setLicenseAvailable(boolean licenseAvailable) {
    this.licenseAvailable = licenseAvailable;
  }

  public void setLicenseExpiry(String licenseExpiry) {
    this.licenseExpiry = licenseExpiry;
  }

  public void setLicenseIssue(String licenseIssue) {
    this.licenseIssue = licenseIssue;
  }

  public void setLicenseNumber(String licenseNumber) {
    this.licenseNumber = licenseNumber;
  }

  public void setLicenseType(String licenseType) {
    this.licenseType = licenseType;
  }

  public void setLicenseVerificationStatus(boolean licenseVerificationStatus) {
    this.licenseVerificationStatus = licenseVerificationStatus;
  }

  public void setMediclaimExpiry(String mediclaimExpiry) {
    this.mediclaimExpiry = mediclaimExpiry;
  }

  public void setMediclaimNo(String mediclaimNo) {
    this.mediclaimNo = mediclaimNo;
  }

  public void setOuid(String ouid) {
    this.ouid = ouid;
  }

  public void setPhoneNo(String phoneNo) {
    this.phoneNo = phoneNo;
  }

  public void setSalary(int salary) {
    this.salary = salary;
  }

  public void setTransUsername(String transUsername) {
    this.transUsername = transUsername;
  }

  public void setVehicleNo(String vehicleNo) {
    this.vehicleNo = vehicleNo;
  }

  /**
   * Lists only firstName through enabled, each on its own line. id, clientUsername, licenseNumber,
   * aadhaarNo, both verification flags, salary, assigned, finId and vehicleNo are not printed.
   */
  @Override public String toString() {
    return "\nDriverData [firstName=" + firstName + ", \nlastName=" + lastName
        + ", \ntransUsername=" + transUsername + ",\n phoneNo=" + phoneNo + ",\n address=" + address
        + ",\n age=" + age + ",\n dob=" + dob + ",\n dateOfJoining=" + dateOfJoining
        + ",\n dateOfLeaving=" + dateOfLeaving + ",\n experience=" + experience + ",\n insuranceNo="
        + insuranceNo + ",\n insuranceExpiry=" + insuranceExpiry + ",\n licenseAvailable="
        + licenseAvailable + ",\n licenseType=" + licenseType + ",\n licenseIssue=" + licenseIssue
        + ",\n licenseExpiry=" + licenseExpiry + ",\n mediclaimNo=" + mediclaimNo
        + ",\n mediclaimExpiry=" + mediclaimExpiry + ",\n ouid=" + ouid + ",\n enabled=" + enabled
        + "]";
  }

  /**
   * Writes every field in the same order the Parcel constructor reads them, so a change on one
   * side needs the same change on the other. The flags argument is not used.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(firstName);
    dest.writeString(lastName);
    dest.writeString(clientUsername);
    dest.writeString(transUsername);
    dest.writeString(ouid);
    dest.writeByte((byte) (enabled ? 1 : 0));
    dest.writeString(phoneNo);
    dest.writeString(address);
    dest.writeInt(age);
    dest.writeString(dob);
    dest.writeString(dateOfJoining);
    dest.writeString(dateOfLeaving);
    dest.writeInt(experience);
    dest.writeString(insuranceNo);
    dest.writeString(insuranceExpiry);
    dest.writeByte((byte) (licenseAvailable ? 1 : 0));
    dest.writeString(licenseNumber);
    dest.writeString(licenseType);
    dest.writeString(licenseIssue);
    dest.writeString(licenseExpiry);
    dest.writeString(mediclaimNo);
    dest.writeString(mediclaimExpiry);
    dest.writeString(aadhaarNo);
    dest.writeByte((byte) (aadhaarVerificationStatus ? 1 : 0));
    dest.writeByte((byte) (licenseVerificationStatus ? 1 : 0));
    dest.writeInt(salary);
    dest.writeByte((byte) (assigned ? 1 : 0));
    // For null, only the 0 byte is written; calling writeInt directly would unbox null and throw a
    // NullPointerException.
    if (finId == null) {
      dest.writeByte((byte) (0));
    } else {
      dest.writeByte((byte) (1));
      dest.writeInt(finId);
    }
    dest.writeString(vehicleNo);
  }
}
