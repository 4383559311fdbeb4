/*
 * Lists vehicle categories with display labels, for example ThreeWheeler shown as "3 Wheeler". The
 * labels are private and are read only through getBytype and getUiValues.
 */
package com.renlavel.gps.tracker.enums;

import java.util.ArrayList;

public enum VehicleType {
    Sonographic("Sonographic"),Jeep("Jeep"),Truck("Truck"),Trailer("Trailer"),
    Tempo("Tempo"),Tractor("Tractor"),PersonalCar("Personal Car"),
    Taxi("Taxi"),Bike("Bike"),SchoolBus("School Bus"),PublicBus("Public Bus"),
    Ambulance("Ambulance"),ThreeWheeler("3 Wheeler"),Machinery("Machinery"),
    Mobile("Mobile"),Asset("Asset"),Tanker("Tanker"),Pickup("Pickup"),Garbage("Garbage"),Dumper("Dumper"),
    Mixer("Mixer"),Crane("Crane"),Bulldozer("Bulldozer");

    private String uiValue;
    VehicleType(String uiValue){
        this.uiValue=uiValue;
    }


    private String getUiValue() {
        return uiValue;
    }

    /**
     * Matches the label ignoring case. Any unmatched or null input falls back to Truck instead of
     * null, so callers always get a constant. For example, "school bus" gives SchoolBus, while
     * "Van" gives Truck.
     */
    public static VehicleType getBytype(String type){
        for (VehicleType vehicleType : values()){
            if (vehicleType.getUiValue().equalsIgnoreCase(type))
                return vehicleType;
        }
        return Truck;
    }
    /**
     * Builds the label list in declaration order, starting with "Sonographic", for filling a
     * picker.
     */
    public static ArrayList<String > getUiValues(){
        ArrayList<String > list=new ArrayList<>();
        for (VehicleType vehicleType : values()){
            list.add(vehicleType.getUiValue());
        }
        return list;
    }
}
