/*
 * Kinds of request LockController tracks to route its shared callback.
 */
package com.renlavel.gps.tracker.lock;

enum LockType {
    lock,
    history
}
