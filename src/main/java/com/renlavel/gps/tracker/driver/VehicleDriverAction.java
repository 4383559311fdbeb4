/*
 * Which VehicleDriverRequestController request a response belongs to.
 */
package com.renlavel.gps.tracker.driver;

enum VehicleDriverAction {
  remove,
  vehicleDriver
}
