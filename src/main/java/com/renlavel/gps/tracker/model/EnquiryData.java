/*
 * Holds an enquiry's type and free-text comment as two package-private strings, which classes in
 * this package can also set directly.
 */
package com.renlavel.gps.tracker.model;

public class EnquiryData {
  String enquiryType;
  String comment;

  public String getComment() {
    return comment;
  }

  public String getEnquiryType() {
    return enquiryType;
  }

  public void setComment(String comment) {
    this.comment = comment;
  }

  public void setEnquiryType(String enquiryType) {
    this.enquiryType = enquiryType;
  }
}
