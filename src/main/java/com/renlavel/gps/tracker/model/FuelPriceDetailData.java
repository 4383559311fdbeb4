/*
 * Holds fuel price details for one city or state: petrol and diesel prices as strings, their
 * changes as doubles, and strings for the creation date, price date, origin, type and seoname.
 */
package com.renlavel.gps.tracker.model;

public class FuelPriceDetailData {

  private String cityState;
  private String createdDate;
  private double dieselChange;
  /**
   * Prices are strings while the changes are doubles, so any arithmetic on a price needs parsing
   * first, and Double.parseDouble throws NumberFormatException on text that is not a number.
   */
  private String dieselPrice;
  private String origin;
  private double petrolChange;
  private String petrolPrice;
  private String priceDate;
  private String seoname;
  private String type;

  /**
   * cityState has a getter but no setter, so nothing in this class assigns it, and a freshly built
   * object returns null here.
   */
  public String getCityState() {
    return cityState;
  }

  public String getCreatedDate() {
    return createdDate;
  }

  public double getDieselChange() {
    return dieselChange;
  }

  public String getDieselPrice() {
    return dieselPrice;
  }

  public String getOrigin() {
    return origin;
  }

  public double getPetrolChange() {
    return petrolChange;
  }

  public String getPetrolPrice() {
    return petrolPrice;
  }

  public String getPriceDate() {
    return priceDate;
  }

  public String getSeoname() {
    return seoname;
  }

  public String getType() {
    return type;
  }

  public void setCreatedDate(String createdDate) {
    this.createdDate = createdDate;
  }

  public void setDieselChange(double dieselChange) {
    this.dieselChange = dieselChange;
  }

  public void setDieselPrice(String dieselPrice) {
    this.dieselPrice = dieselPrice;
  }

  public void setOrigin(String origin) {
    this.origin = origin;
  }

  public void setPetrolChange(double petrolChange) {
    this.petrolChange = petrolChange;
  }

  public void setPetrolPrice(String petrolPrice) {
    this.petrolPrice = petrolPrice;
  }

  public void setPriceDate(String priceDate) {
    this.priceDate = priceDate;
  }

  public void setSeoname(String seoname) {
    this.seoname = seoname;
  }

  public void setType(String type) {
    this.type = type;
  }
}
