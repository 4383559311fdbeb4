/*
 * Kinds of driver request, used to route a response to its callback.
 */
package com.renlavel.gps.tracker.driver;

enum DriverAction {
  getList,
  assingDriver
}
