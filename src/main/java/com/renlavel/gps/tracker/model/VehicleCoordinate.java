/*
 * Mutable record for one tracked position of a vehicle: coordinates, heading, speed, status,
 * ignition and AC flags, per-segment and running distance and duration, and an optional stoppage
 * model. The clone method makes a shallow copy. Fields are package-private, so classes in this
 * package can read and write them directly as well as through the accessors.
 */
package com.renlavel.gps.tracker.model;

public class VehicleCoordinate implements Cloneable {
    String added;
    String address;
    String alias;
    boolean acOn;
    int directionDegree;
    double distance;
    int duration;
    String id;
    boolean ignition;
    /**
     * Public flag initialised to false with no accessor; no method in this class reads or changes
     * it.
     */
    public Boolean isGettingAddress = Boolean.valueOf(false);
    String imei;
    /**
     * Boxed coordinates and speed start as null, unlike the primitive fields, which default to 0
     * or false; check them for null before unboxing.
     */
    Double latitude;
    Double longitude;
    boolean north;
    Integer speed;
    String status;
    /**
     * After clone, the copy and the original point to the same StoppageModel.
     */
    StoppageModel stoppageModel;
    double totalDistance;
    /**
     * The accessors for this capitalised field are getTotalDuration and setTotalDuration.
     */
    int TotalDuration;
    boolean west;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getAdded() {
        return this.added;
    }

    public String getAddress() {
        return this.address;
    }

    public String getAlias() {
        return this.alias;
    }

    public int getDirectionDegree() {
        return this.directionDegree;
    }

    public double getDistance() {
        return this.distance;
    }

    public int getDuration() {
        return this.duration;
    }

    public String getId() {
        return this.id;
    }

    public String getImei() {
        return this.imei;
    }

    public Double getLatitude() {
        return this.latitude;
    }

    public Double getLongitude() {
        return this.longitude;
    }

    public Integer getSpeed() {
        return this.speed;
    }

    public String getStatus() {
        return this.status;
    }

    public StoppageModel getStoppageModel() {
        return this.stoppageModel;
    }

    public double getTotalDistance() {
        return this.totalDistance;
    }

    public int getTotalDuration() {
        return this.TotalDuration;
    }

    public boolean isAcOn() {
        return this.acOn;
    }

    public boolean isIgnition() {
        return this.ignition;
    }

    public boolean isNorth() {
        return this.north;
    }

    public boolean isWest() {
        return this.west;
    }

    public void setAcOn(boolean acOn) {
        this.acOn = acOn;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setDirectionDegree(int directionDegree) {
        this.directionDegree = directionDegree;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIgnition(boolean ignition) {
        this.ignition = ignition;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setNorth(boolean north) {
        this.north = north;
    }

    public void setSpeed(Integer speed) {
        this.speed = speed;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStoppageModel(StoppageModel stoppageModel) {
        this.stoppageModel = stoppageModel;
    }

    public void setTotalDistance(double totalDistance) {
        this.totalDistance = totalDistance;
    }

    public void setTotalDuration(int totalDuration) {
        this.TotalDuration = totalDuration;
    }

    public void setWest(boolean west) {
        this.west = west;
    }
}
