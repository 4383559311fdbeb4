/*
 * Tallies a list of vehicles into public per-status counters; doStateCount recomputes every
 * counter from scratch, so it can be called again on a fresh list.
 */
package com.renlavel.gps.tracker.model;

import com.renlavel.gps.tracker.enums.VehicleStatus;

import java.util.List;

public class DefaultVehicleStatusCount {
    public int total, inactive, running, idle, stop, noData, unr, overspeed;


    public DefaultVehicleStatusCount() {

    }


    /**
     * Each state is mapped through VehicleStatus.getByUiValue, so RUNNING, RUNNING, IDLE gives
     * running 2, idle 1 and total 3. total comes from the list size, so a status without a case
     * here counts toward total only.
     */
    public void doStateCount(List<VehicleData> vehicleModels) {
        inactive = 0;
        total = 0;
        unr = 0;
        stop = 0;
        idle = 0;
        running = 0;
        overspeed = 0;
        noData = 0;
        for (VehicleData model : vehicleModels) {
            VehicleStatus status = VehicleStatus.getByUiValue(model.getState());
            switch (status) {
                case INACTIVE:
                    inactive++;
                    break;
                case RUNNING:
                    running++;
                    break;
                case NEW:
                    noData++;
                    break;
                case IDLE:
                    idle++;
                    break;
                case STOPPED:
                    stop++;
                    break;
                case OVERSPEED:
                    overspeed++;
                    break;
                case UNREACHABLE:
                    unr++;
                    break;
            }
        }
        total = vehicleModels.size();
    }
}
