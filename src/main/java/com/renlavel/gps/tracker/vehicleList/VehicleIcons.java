/*
 * Maps a vehicle's type and reported status to drawable resource ids for list icons, live-map
 * icons and travel-report icons, and maps a status alone to a resolved colour. getVehicleIcon and
 * getLiveVehicleIcon first pick a per-type helper by VehicleType, then that helper picks a
 * drawable by VehicleStatus, so each icon comes from two switches run in sequence;
 * getTravelReportIcon uses the type only. Every method is static and the class keeps no state.
 * Only getStatusColor takes a Context, because it turns a colour resource into a colour value,
 * while the other methods hand back unresolved resource ids. A null type or status that reaches
 * any switch here throws NullPointerException, since Java cannot switch on a null enum;
 * getStatusColor alone checks for null first.
 */
package com.renlavel.gps.tracker.vehicleList;

import android.content.Context;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.enums.VehicleStatus;
import com.renlavel.gps.tracker.enums.VehicleType;

/**
 * Has no fields, so each result depends only on the arguments and, for getStatusColor, on the
 * resources of the given context.
 */
public class VehicleIcons {
    /**
     * Returns a list-style drawable id by handing the status to the helper for the type; for
     * example Taxi with RUNNING goes to getCarIcon and yields R.drawable.car_running. Types that
     * share artwork fall through to one case: PersonalCar and Taxi use the car set, Machinery and
     * Bulldozer the bulldozer set.
     */
    public static int getVehicleIcon(VehicleStatus status, VehicleType vehicleType) {
        switch (vehicleType) {
            case Bike:
                return getBikeIcon(status);
            case PersonalCar:
            case Taxi:
                return getCarIcon(status);
            case ThreeWheeler:
                return getErickshawIcon(status);
            case PublicBus:
                return getBusIcon(status);
            case SchoolBus:
                return getSchoolBusIcon(status);
            case Ambulance:
                return getAmbulanceIcon(status);
            case Machinery:
            case Bulldozer:
                return getBulldozerIcon(status);
            case Asset:
                return getAssetIcon(status);
            case Pickup:
                return getPickupIcon(status);
            case Tanker:
                return getTankerIcon(status);
            case Tractor:
                return getFarmTractorIcon(status);
            case Garbage:
                return getGarbageIcon(status);
            case Dumper:
                return getDumperIcon(status);
            case Mixer:
                return getMixerIcon(status);
            case Crane:
                return getCraneIcon(status);
            // These named cases add nothing beyond default: they and any VehicleType not named
            // above all get the truck icons from getTruckIcon.
            case Sonographic:
            case Jeep:
            case Truck:
            case Trailer:
            case Tempo:
            default:
                return getTruckIcon(status);
        }
    }

    /**
     * Routes types the same way as getVehicleIcon but into the live helpers, which return live_
     * drawables, so a map marker and a list row for one vehicle use different artwork sets.
     */
    public static int getLiveVehicleIcon(VehicleStatus status, VehicleType vehicleType) {
        switch (vehicleType) {
            case Bike:
                return getLiveBikeIcon(status);
            case PersonalCar:
            case Taxi:
                return getLiveCarIcon(status);
            case ThreeWheeler:
                return getLiveErickshawIcon(status);
            case PublicBus:
                return getLiveBusIcon(status);
            case SchoolBus:
                return getLiveSchoolBusIcon(status);
            case Ambulance:
                return getLiveAmbulanceIcon(status);
            case Machinery:
            case Bulldozer:
                return getLiveBulldozerIcon(status);
            case Asset:
                return getLiveAssetIcon(status);
            case Pickup:
                return getLivePickupIcon(status);
            case Tanker:
                return getLiveTankerIcon(status);
            case Tractor:
                return getLiveTractorIcon(status);
            // Garbage has no live helper of its own, so getLiveVehicleIcon(IDLE, Garbage) returns
            // R.drawable.live_truck_idle, while the list icon for the same vehicle is
            // garbage_idle.
            case Garbage:
                return getLiveTruckIcon(status);
            case Dumper:
                return getLiveDumperIcon(status);
            case Mixer:
                return getLiveMixerIcon(status);
            case Crane:
                return getLiveCraneIcon(status);
            // As in getVehicleIcon, these names and any type not listed end in the live truck set.
            case Sonographic:
            case Jeep:
            case Truck:
            case Trailer:
            case Tempo:
            default:
                return getLiveTruckIcon(status);
        }
    }

    /**
     * Reached from getLiveVehicleIcon for Ambulance. Each live helper lists six statuses and has
     * no INACTIVE case, so INACTIVE, like any status not listed, leaves the switch and the method
     * returns 0 instead of a drawable id.
     */
    public static int getLiveAmbulanceIcon(VehicleStatus status) {
        switch (status) {

            case STOPPED:
                return R.drawable.live_ambulance_stop;
            case IDLE:
                return R.drawable.live_ambulance_idle;
            case RUNNING:
                return R.drawable.live_ambulance_running;
            case OVERSPEED:
                return R.drawable.live_ambulance_overspeed;
            case UNREACHABLE:
                return R.drawable.live_ambulance_inactive;
            case NEW:
                return R.drawable.live_ambulance_nodata;
        }
        // Android does not give 0 to generated resource ids, so a caller can tell this result
        // apart from every drawable above.
        return 0;
    }

    /**
     * Used for the Asset type; INACTIVE gives 0 here as in every live helper.
     */
    public static int getLiveAssetIcon(VehicleStatus status) {
        switch (status) {

            case STOPPED:
                return R.drawable.live_asset_stop;
            case IDLE:
                return R.drawable.live_asset_idle;
            case RUNNING:
                return R.drawable.live_asset_running;
            case OVERSPEED:
                return R.drawable.live_asset_overspeed;
            case UNREACHABLE:
                return R.drawable.live_asset_inactive;
            case NEW:
                return R.drawable.live_asset_nodata;
        }
        return 0;
    }

    /**
     * Used for the Bike type.
     */
    public static int getLiveBikeIcon(VehicleStatus status) {
        switch (status) {

            case STOPPED:
                return R.drawable.live_bike_stop;
            case IDLE:
                return R.drawable.live_bike_idle;
            case RUNNING:
                return R.drawable.live_bike_running;
            case OVERSPEED:
                return R.drawable.live_bike_overspeed;
            case UNREACHABLE:
                return R.drawable.live_bike_inactive;
            case NEW:
                return R.drawable.live_bike_nodata;
        }
        return 0;
    }

    /**
     * Shared by the Machinery and Bulldozer types, which fall through to one case in
     * getLiveVehicleIcon.
     */
    public static int getLiveBulldozerIcon(VehicleStatus status) {
        switch (status) {

            case STOPPED:
                return R.drawable.live_buldozer_stop;
            case IDLE:
                return R.drawable.live_buldozer_idle;
            case RUNNING:
                return R.drawable.live_buldozer_running;
            case OVERSPEED:
                return R.drawable.live_buldozer_overspeed;
            case UNREACHABLE:
                return R.drawable.live_buldozer_inactive;
            case NEW:
                return R.drawable.live_buldozer_nodata;
        }
        return 0;
    }

    /**
     * Used for PublicBus only; SchoolBus has its own set in getLiveSchoolBusIcon.
     */
    public static int getLiveBusIcon(VehicleStatus status) {
        switch (status) {

            case STOPPED:
                return R.drawable.live_bus_stop;
            case IDLE:
                return R.drawable.live_bus_idle;
            case RUNNING:
                return R.drawable.live_bus_running;
            case OVERSPEED:
                return R.drawable.live_bus_overspeed;
            case UNREACHABLE:
                return R.drawable.live_bus_inactive;
            case NEW:
                return R.drawable.live_bus_nodata;
        }
        return 0;
    }

    /**
     * Shared by PersonalCar and Taxi.
     */
    public static int getLiveCarIcon(VehicleStatus status) {
        switch (status) {

            case STOPPED:
                return R.drawable.live_car_stop;
            case IDLE:
                return R.drawable.live_car_idle;
            case RUNNING:
                return R.drawable.live_car_running;
            case OVERSPEED:
                return R.drawable.live_car_overspeed;
            case UNREACHABLE:
                return R.drawable.live_car_inactive;
            case NEW:
                return R.drawable.live_car_nodata;
        }
        return 0;
    }

    /**
     * Used for the Crane type.
     */
    public static int getLiveCraneIcon(VehicleStatus status) {
        switch (status) {

            case STOPPED:
                return R.drawable.live_crane_stop;
            case IDLE:
                return R.drawable.live_crane_idle;
            case RUNNING:
                return R.drawable.live_crane_running;
            case OVERSPEED:
                return R.drawable.live_crane_overspeed;
            case UNREACHABLE:
                return R.drawable.live_crane_inactive;
            case NEW:
                return R.drawable.live_crane_nodata;
        }
        return 0;
    }

    /**
     * Used for the Dumper type.
     */
    public static int getLiveDumperIcon(VehicleStatus status) {
        switch (status) {

            case STOPPED:
                return R.drawable.live_dumper_stop;
            case IDLE:
                return R.drawable.live_dumper_idle;
            case RUNNING:
                return R.drawable.live_dumper_running;
            case OVERSPEED:
                return R.drawable.live_dumper_overspeed;
            case UNREACHABLE:
                return R.drawable.live_dumper_inactive;
            case NEW:
                return R.drawable.live_dumper_nodata;
        }
        return 0;
    }

    /**
     * Used for the Mixer type.
     */
    public static int getLiveMixerIcon(VehicleStatus status) {
        switch (status) {

            case STOPPED:
                return R.drawable.live_mixer_stop;
            case IDLE:
                return R.drawable.live_mixer_idle;
            case RUNNING:
                return R.drawable.live_mixer_running;
            case OVERSPEED:
                return R.drawable.live_mixer_overspeed;
            case UNREACHABLE:
                return R.drawable.live_mixer_inactive;
            case NEW:
                return R.drawable.live_mixer_nodata;
        }
        return 0;
    }

    /**
     * Used for the Pickup type.
     */
    public static int getLivePickupIcon(VehicleStatus status) {
        switch (status) {

            case STOPPED:
                return R.drawable.live_pickup_stop;
            case IDLE:
                return R.drawable.live_pickup_idle;
            case RUNNING:
                return R.drawable.live_pickup_running;
            case OVERSPEED:
                return R.drawable.live_pickup_overspeed;
            case UNREACHABLE:
                return R.drawable.live_pickup_inactive;
            case NEW:
                return R.drawable.live_pickup_nodata;
        }
        return 0;
    }

    /**
     * Used for SchoolBus; its drawables use the live_school_ prefix.
     */
    public static int getLiveSchoolBusIcon(VehicleStatus status) {
        switch (status) {

            case STOPPED:
                return R.drawable.live_school_stop;
            case IDLE:
                return R.drawable.live_school_idle;
            case RUNNING:
                return R.drawable.live_school_running;
            case OVERSPEED:
                return R.drawable.live_school_overspeed;
            case UNREACHABLE:
                return R.drawable.live_school_inactive;
            case NEW:
                return R.drawable.live_school_nodata;
        }
        return 0;
    }

    /**
     * Used for the Tanker type.
     */
    public static int getLiveTankerIcon(VehicleStatus status) {
        switch (status) {

            case STOPPED:
                return R.drawable.live_tanker_stop;
            case IDLE:
                return R.drawable.live_tanker_idle;
            case RUNNING:
                return R.drawable.live_tanker_running;
            case OVERSPEED:
                return R.drawable.live_tanker_overspeed;
            case UNREACHABLE:
                return R.drawable.live_tanker_inactive;
            case NEW:
                return R.drawable.live_tanker_nodata;
        }
        return 0;
    }

    /**
     * Used for the ThreeWheeler type.
     */
    public static int getLiveErickshawIcon(VehicleStatus status) {
        switch (status) {

            case STOPPED:
                return R.drawable.live_erickshaw_stop;
            case IDLE:
                return R.drawable.live_erickshaw_idle;
            case RUNNING:
                return R.drawable.live_erickshaw_running;
            case OVERSPEED:
                return R.drawable.live_erickshaw_overspeed;
            case UNREACHABLE:
                return R.drawable.live_erickshaw_inactive;
            case NEW:
                return R.drawable.live_erickshaw_nodata;
        }
        return 0;
    }

    /**
     * Used for the Tractor type; the list counterpart is getFarmTractorIcon.
     */
    public static int getLiveTractorIcon(VehicleStatus status) {
        switch (status) {

            case STOPPED:
                return R.drawable.live_tractor_stop;
            case IDLE:
                return R.drawable.live_tractor_idle;
            case RUNNING:
                return R.drawable.live_tractor_running;
            case OVERSPEED:
                return R.drawable.live_tractor_overspeed;
            case UNREACHABLE:
                return R.drawable.live_tractor_inactive;
            case NEW:
                return R.drawable.live_tractor_nodata;
        }
        return 0;
    }

    /**
     * Serves Garbage, Sonographic, Jeep, Truck, Trailer, Tempo and any type not named in
     * getLiveVehicleIcon, so it is the widest-used live helper; INACTIVE still returns 0.
     */
    public static int getLiveTruckIcon(VehicleStatus status) {
        switch (status) {

            case STOPPED:
                return R.drawable.live_truck_stop;
            case IDLE:
                return R.drawable.live_truck_idle;
            case RUNNING:
                return R.drawable.live_truck_running;
            case OVERSPEED:
                return R.drawable.live_truck_overspeed;
            case UNREACHABLE:
                return R.drawable.live_truck_inactive;
            case NEW:
                return R.drawable.live_truck_nodata;
        }
        return 0;
    }

    /**
     * Unlike the live helpers, each list helper maps NEW and INACTIVE together to its nodata
     * drawable: getCarIcon(INACTIVE) returns R.drawable.car_nodata, where getLiveCarIcon(INACTIVE)
     * returns 0. Used for PersonalCar and Taxi.
     */
    public static int getCarIcon(VehicleStatus status) {
        switch (status) {

            case STOPPED:
                return R.drawable.car_stop;
            case IDLE:
                return R.drawable.car_idle;
            case RUNNING:
                return R.drawable.car_running;
            case OVERSPEED:
                return R.drawable.car_overspeed;
            case UNREACHABLE:
                return R.drawable.car_inactive;
            case NEW:
            case INACTIVE:
                return R.drawable.car_nodata;
        }
        // Reached only by a status outside the seven cases above, since each case returns.
        return 0;
    }

    /**
     * Returns a resolved colour value for a non-null status. Any status without its own case,
     * INACTIVE for example, shows as green like RUNNING. For a null status it returns the resolved
     * yellow colour, the same kind of int as every other path.
     */
    public static int getStatusColor(Context context, VehicleStatus vehicleStatus) {
        // Keeps a null status away from the switch, which would otherwise throw
        // NullPointerException.
        if (vehicleStatus != null) {
            // Each branch reads through the one-argument Resources.getColor, which applies no
            // theme. IDLE gives n_yellow_dot, the same colour a null status gets, so the two
            // cannot be told apart by colour.
            switch (vehicleStatus) {

                case RUNNING:  //moving vehicle
                    return context.getResources().getColor(R.color.n_green_dot);
                case IDLE:
                    return context.getResources().getColor(R.color.n_yellow_dot);
                case STOPPED:
                    return context.getResources().getColor(R.color.n_orange_dot);
                case OVERSPEED:
                    return context.getResources().getColor(R.color.n_red_dot);
                case UNREACHABLE:
                    return context.getResources().getColor(R.color.n_blue_dot);
                case NEW:
                    return context.getResources().getColor(R.color.n_grey_dot);
                default:
                    return context.getResources().getColor(R.color.n_green_dot);
            }
        }
        // Resolved like every other return in this method.
        return context.getResources().getColor(R.color.n_yellow_dot);
    }

    /**
     * Used for the Ambulance type; a null status throws at the switch and never reaches the return
     * of 0.
     */
    public static int getAmbulanceIcon(VehicleStatus status) {

        switch (status) {

            case STOPPED:
                return R.drawable.ambulance_stop;
            case IDLE:
                return R.drawable.ambulance_idle;
            case RUNNING:
                return R.drawable.ambulance_running;
            case OVERSPEED:
                return R.drawable.ambulance_overspeed;
            case UNREACHABLE:
                return R.drawable.ambulance_inactive;
            case NEW:
            case INACTIVE:
                return R.drawable.ambulance_nodata;
        }

        return 0;

    }

    /**
     * Used for the Asset type.
     */
    public static int getAssetIcon(VehicleStatus status) {
        switch (status) {

            case STOPPED:
                return R.drawable.asset_stop;
            case IDLE:
                return R.drawable.asset_idle;
            case RUNNING:
                return R.drawable.asset_running;
            case OVERSPEED:
                return R.drawable.asset_overspeed;
            case UNREACHABLE:
                return R.drawable.asset_inactive;
            case NEW:
            case INACTIVE:
                return R.drawable.asset_nodata;
        }

        return 0;
    }

    /**
     * Used for the Bike type.
     */
    public static int getBikeIcon(VehicleStatus status) {
        switch (status) {

            case STOPPED:
                return R.drawable.bike_stop;
            case IDLE:
                return R.drawable.bike_idle;
            case RUNNING:
                return R.drawable.bike_running;
            case OVERSPEED:
                return R.drawable.bike_overspeed;
            case UNREACHABLE:
                return R.drawable.bike_inactive;
            case NEW:
            case INACTIVE:
                return R.drawable.bike_nodata;
        }

        return 0;
    }

    /**
     * Shared by Machinery and Bulldozer through the fall-through in getVehicleIcon.
     */
    public static int getBulldozerIcon(VehicleStatus status) {

        switch (status) {

            case STOPPED:
                return R.drawable.buldozer_stop;
            case IDLE:
                return R.drawable.buldozer_idle;
            case RUNNING:
                return R.drawable.buldozer_running;
            case OVERSPEED:
                return R.drawable.buldozer_overspeed;
            case UNREACHABLE:
                return R.drawable.buldozer_inactive;
            case NEW:
            case INACTIVE:
                return R.drawable.buldozer_nodata;
        }

        return 0;

    }

    /**
     * Used for PublicBus; SchoolBus goes to getSchoolBusIcon.
     */
    public static int getBusIcon(VehicleStatus status) {
        switch (status) {

            case STOPPED:
                return R.drawable.bus_stop;
            case IDLE:
                return R.drawable.bus_idle;
            case RUNNING:
                return R.drawable.bus_running;
            case OVERSPEED:
                return R.drawable.bus_overspeed;
            case UNREACHABLE:
                return R.drawable.bus_inactive;
            case NEW:
            case INACTIVE:
                return R.drawable.bus_nodata;
        }

        return 0;

    }

    /**
     * Used for the Crane type.
     */
    public static int getCraneIcon(VehicleStatus status) {
        switch (status) {

            case STOPPED:
                return R.drawable.crane_stop;
            case IDLE:
                return R.drawable.crane_idle;
            case RUNNING:
                return R.drawable.crane_running;
            case OVERSPEED:
                return R.drawable.crane_overspeed;
            case UNREACHABLE:
                return R.drawable.crane_inactive;
            case NEW:
            case INACTIVE:
                return R.drawable.crane_nodata;
        }

        return 0;
    }

    /**
     * Used for the Dumper type.
     */
    public static int getDumperIcon(VehicleStatus status) {
        switch (status) {

            case STOPPED:
                return R.drawable.dumper_stop;
            case IDLE:
                return R.drawable.dumper_idle;
            case RUNNING:
                return R.drawable.dumper_running;
            case OVERSPEED:
                return R.drawable.dumper_overspeed;
            case UNREACHABLE:
                return R.drawable.dumper_inactive;
            case NEW:
            case INACTIVE:
                return R.drawable.dumper_nodata;
        }

        return 0;
    }

    /**
     * Used for the ThreeWheeler type.
     */
    public static int getErickshawIcon(VehicleStatus status) {
        switch (status) {

            case STOPPED:
                return R.drawable.erickshaw_stop;
            case IDLE:
                return R.drawable.erickshaw_idle;
            case RUNNING:
                return R.drawable.erickshaw_running;
            case OVERSPEED:
                return R.drawable.erickshaw_overspeed;
            case UNREACHABLE:
                return R.drawable.erickshaw_inactive;
            case NEW:
            case INACTIVE:
                return R.drawable.erickshaw_nodata;
        }

        return 0;
    }

    /**
     * Used for the Tractor type; the drawables carry the farm_tractor_ prefix, while the live set
     * uses live_tractor_.
     */
    public static int getFarmTractorIcon(VehicleStatus status) {
        switch (status) {

            case STOPPED:
                return R.drawable.farm_tractor_stop;
            case IDLE:
                return R.drawable.farm_tractor_idle;
            case RUNNING:
                return R.drawable.farm_tractor_running;
            case OVERSPEED:
                return R.drawable.farm_tractor_overspeed;
            case UNREACHABLE:
                return R.drawable.farm_tractor_inactive;
            case NEW:
            case INACTIVE:
                return R.drawable.farm_tractor_nodata;
        }

        return 0;
    }

    /**
     * Used for Garbage in the list; live markers for the same type come from getLiveTruckIcon.
     */
    public static int getGarbageIcon(VehicleStatus status) {
        switch (status) {

            case STOPPED:
                return R.drawable.garbage_stop;
            case IDLE:
                return R.drawable.garbage_idle;
            case RUNNING:
                return R.drawable.garbage_running;
            case OVERSPEED:
                // OVERSPEED returns garbage_inactive, the same drawable as UNREACHABLE just below,
                // so in a list an overspeeding garbage vehicle and an unreachable one look the
                // same.
                return R.drawable.garbage_inactive;
            case UNREACHABLE:
                return R.drawable.garbage_inactive;
            case NEW:
            case INACTIVE:
                return R.drawable.garbage_nodata;
        }

        return 0;
    }

    /**
     * Used for the Mixer type.
     */
    public static int getMixerIcon(VehicleStatus status) {
        switch (status) {
            case STOPPED:
                return R.drawable.mixer_stop;
            case IDLE:
                return R.drawable.mixer_idle;
            case RUNNING:
                return R.drawable.mixer_running;
            case OVERSPEED:
                return R.drawable.mixer_overspeed;
            case UNREACHABLE:
                return R.drawable.mixer_inactive;
            case NEW:
            case INACTIVE:
                return R.drawable.mixer_nodata;
        }

        return 0;
    }

    /**
     * Used for the Pickup type.
     */
    public static int getPickupIcon(VehicleStatus status) {
        switch (status) {

            case STOPPED:
                return R.drawable.pickup_stop;
            case IDLE:
                return R.drawable.pickup_idle;
            case RUNNING:
                return R.drawable.pickup_running;
            case OVERSPEED:
                return R.drawable.pickup_overspeed;
            case UNREACHABLE:
                return R.drawable.pickup_inactive;
            case NEW:
            case INACTIVE:
                return R.drawable.pickup_nodata;
        }

        return 0;
    }

    /**
     * Used for SchoolBus; its drawables use the school_bus_ prefix.
     */
    public static int getSchoolBusIcon(VehicleStatus status) {
        switch (status) {

            case STOPPED:
                return R.drawable.school_bus_stop;
            case IDLE:
                return R.drawable.school_bus_idle;
            case RUNNING:
                return R.drawable.school_bus_running;
            case OVERSPEED:
                return R.drawable.school_bus_overspeed;
            case UNREACHABLE:
                return R.drawable.school_bus_inactive;
            case NEW:
            case INACTIVE:
                return R.drawable.school_bus_nodata;
        }

        return 0;
    }

    /**
     * Used for the Tanker type.
     */
    public static int getTankerIcon(VehicleStatus status) {
        switch (status) {

            case STOPPED:
                return R.drawable.tanker_stop;
            case IDLE:
                return R.drawable.tanker_idle;
            case RUNNING:
                return R.drawable.tanker_running;
            case OVERSPEED:
                return R.drawable.tanker_overspeed;
            case UNREACHABLE:
                return R.drawable.tanker_inactive;
            case NEW:
            case INACTIVE:
                return R.drawable.tanker_nodata;
        }

        return 0;
    }

    /**
     * Serves Sonographic, Jeep, Truck, Trailer, Tempo and any type not named in getVehicleIcon,
     * but not Garbage, which has its own list helper.
     */
    public static int getTruckIcon(VehicleStatus status) {

        switch (status) {

            case STOPPED:
                return R.drawable.truck_stop;
            case IDLE:
                return R.drawable.truck_idle;
            case RUNNING:
                return R.drawable.truck_running;
            case OVERSPEED:
                return R.drawable.truck_overspeed;
            case UNREACHABLE:
                return R.drawable.truck_inactive;
            case NEW:
            case INACTIVE:
                return R.drawable.truck_nodata;
        }

        return 0;

    }

    /**
     * Picks a travel-report drawable from the type alone, with no status variant and no Context.
     * Garbage has its own travel_report_garbage here, as it does in the list icons. A null type
     * throws NullPointerException at the switch.
     */
    public static int getTravelReportIcon(VehicleType vehicleType) {
        switch (vehicleType) {
            case Bike:
                return R.drawable.travel_report_bike;
            case ThreeWheeler:
                return R.drawable.travel_report_erickshaw;
            case PersonalCar:
            case Taxi:
                return R.drawable.travel_report_car;
            case Tanker:
                return R.drawable.travel_report_tanker;
            case Pickup:
                return R.drawable.travel_report_pickup;
            case Tractor:
                return R.drawable.travel_report_farm_tractor;
            case PublicBus:
                return R.drawable.travel_report_bus;
            case SchoolBus:
                return R.drawable.travel_report_school_bus;
            case Asset:
                return R.drawable.travel_report_asset;
            case Ambulance:
                return R.drawable.travel_report_ambulance;
            case Garbage:
                return R.drawable.travel_report_garbage;
            case Dumper:
                return R.drawable.travel_report_dumper;
            case Mixer:
                return R.drawable.travel_report_mixer;
            case Crane:
                return R.drawable.travel_report_crane;
            // Machinery and Bulldozer share travel_report_buldozer, matching their shared list and
            // live helpers.
            case Machinery:
            case Bulldozer:
                return R.drawable.travel_report_buldozer;
            // Trailer, Truck, Jeep, Tempo, Sonographic and any type not named above all return
            // travel_report_truck.
            case Trailer:
            case Truck:
            case Jeep:
            case Tempo:
            case Sonographic:
            default:
                return R.drawable.travel_report_truck;
        }
    }
}
