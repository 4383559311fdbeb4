/*
 * Summarises one trip on a route: the list of coordinates travelled, source and destination
 * addresses and dates, distance, maximum speed, average speed and running time. Every value is
 * stored as given, and none of the summary figures is worked out from the coordinate list here.
 */
package com.renlavel.gps.tracker.model;

import java.util.List;

public class RouteTripSummaryModel {

    /**
     * setList stores the caller's list itself, not a copy, so changes made to that list show
     * through getList.
     */
    List<VehicleCoordinate> list;
    String sourceAddress;
    String destinationAddress;
    /**
     * Distance, speeds and running time are held as preformatted strings. Units and rounding
     * therefore come from whoever sets them, and any arithmetic needs parsing first.
     */
    String distance;
    String maxSpeed;
    String avgSpeed;
    String runningTime;
    String sourceDate;
    String destinationDate;

    public RouteTripSummaryModel() {
    }

    public String getAvgSpeed() {
        return avgSpeed;
    }

    public String getDestinationAddress() {
        return destinationAddress;
    }

    public String getDestinationDate() {
        return destinationDate;
    }

    public String getDistance() {
        return distance;
    }

    public List<VehicleCoordinate> getList() {
        return list;
    }

    public String getMaxSpeed() {
        return maxSpeed;
    }

    public String getRunningTime() {
        return runningTime;
    }

    public String getSourceAddress() {
        return sourceAddress;
    }

    public String getSourceDate() {
        return sourceDate;
    }

    public void setAvgSpeed(String avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public void setDestinationAddress(String destinationAddress) {
        this.destinationAddress = destinationAddress;
    }

    public void setDestinationDate(String destinationDate) {
        this.destinationDate = destinationDate;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setList(List<VehicleCoordinate> list) {
        this.list = list;
    }

    public void setMaxSpeed(String maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setRunningTime(String runningTime) {
        this.runningTime = runningTime;
    }

    public void setSourceAddress(String sourceAddress) {
        this.sourceAddress = sourceAddress;
    }

    public void setSourceDate(String sourceDate) {
        this.sourceDate = sourceDate;
    }
}
