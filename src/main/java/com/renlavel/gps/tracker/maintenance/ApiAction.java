/*
 * Names the request MaintenancePresenter is currently waiting on.
 */
package com.renlavel.gps.tracker.maintenance;

enum ApiAction {
    list,
    save,
    delete
}
