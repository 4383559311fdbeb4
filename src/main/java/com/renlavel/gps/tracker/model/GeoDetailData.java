/*
 * Describes one geofence or point of interest: an id, an int type, a poi flag, a name, a creator,
 * a geometry type string, a list of GeoFencePoint vertices, an assignment type with its target
 * list, and an optional radius. GeoFencePoint is an inner class that holds a latitude and
 * longitude pair, either of which may be null. toString places each point's own toString inside
 * the text of the list.
 */
package com.renlavel.gps.tracker.model;

import java.util.List;

public class GeoDetailData {
  private String id;
  private int type;
  private boolean poi;
  private String name;
  private String createdBy;
  private String geometryType;
  /**
   * points and geoAssignTo keep the exact list references passed to the setters and hand them back
   * from the getters, without copying them.
   */
  private List<GeoFencePoint> points;
  private String geoAssignType;
  private List<String> geoAssignTo;
  /**
   * radius is a boxed Double and may be null; unboxing a null into a double throws a
   * NullPointerException.
   */
  private Double radius;

  public String getCreatedBy() {
    return createdBy;
  }

  public List<String> getGeoAssignTo() {
    return geoAssignTo;
  }

  public String getGeoAssignType() {
    return geoAssignType;
  }

  public String getGeometryType() {
    return geometryType;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public List<GeoFencePoint> getPoints() {
    return points;
  }

  public Double getRadius() {
    return radius;
  }

  public int getType() {
    return type;
  }

  public boolean isPoi() {
    return poi;
  }

  public void setCreatedBy(String createdBy) {
    this.createdBy = createdBy;
  }

  public void setGeoAssignTo(List<String> geoAssignTo) {
    this.geoAssignTo = geoAssignTo;
  }

  public void setGeoAssignType(String geoAssignType) {
    this.geoAssignType = geoAssignType;
  }

  public void setGeometryType(String geometryType) {
    this.geometryType = geometryType;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPoi(boolean poi) {
    this.poi = poi;
  }

  public void setPoints(List<GeoFencePoint> points) {
    this.points = points;
  }

  public void setRadius(Double radius) {
    this.radius = radius;
  }

  public void setType(int type) {
    this.type = type;
  }

  /**
   * String fields are wrapped in single quotes, while lists and radius are printed bare; each
   * point appears as Points [lat=..., lng=...].
   */
  @Override public String toString() {
    return "GeoDetailData{"
        + "id='"
        + id
        + '\''
        + ", type="
        + type
        + ", poi="
        + poi
        + ", name='"
        + name
        + '\''
        + ", createdBy='"
        + createdBy
        + '\''
        + ", geometryType='"
        + geometryType
        + '\''
        + ", points="
        + points
        + ", geoAssignType='"
        + geoAssignType
        + '\''
        + ", geoAssignTo="
        + geoAssignTo
        + ", radius="
        + radius
        + '}';
  }

  /**
   * Because this is a non-static inner class, each instance holds a reference to an enclosing
   * GeoDetailData, so outside code must create one as outer.new GeoFencePoint(lat, lng).
   */
  public class GeoFencePoint {

    /**
     * lat and lng are boxed Doubles that may be null; the two-argument constructor stores them
     * without checking.
     */
    private Double lat;
    private Double lng;

    public GeoFencePoint() {
    }

    public GeoFencePoint(Double lat, Double lng) {
      this.lat = lat;
      this.lng = lng;
    }

    public Double getLat() {
      return lat;
    }

    public Double getLng() {
      return lng;
    }

    public void setLat(Double lat) {
      this.lat = lat;
    }

    public void setLng(Double lng) {
      this.lng = lng;
    }

    @Override public String toString() {
      return "Points [lat=" + lat + ", lng=" + lng + "]";
    }
  }
}
