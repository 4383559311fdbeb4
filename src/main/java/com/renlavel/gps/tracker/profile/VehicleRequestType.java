/*
 * Labels which vehicle request VehicleProfilePresenter last started, so it can route the reply.
 */
package com.renlavel.gps.tracker.profile;

enum VehicleRequestType {
    vehicleProfile, update
}
