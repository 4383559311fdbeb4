/*
 * Whether DriverSaver last sent an add or an edit, choosing which result callback runs.
 */
package com.renlavel.gps.tracker.driver;

enum DriverSaveMode {
  edit,
  add
}
