/*
 * Defines three account roles, with no attached values or lookup helpers.
 */
package com.renlavel.gps.tracker.enums;

public enum RenlavelUser {
    TRANSPORTER, CLIENT,SUPER_CLIENT
}
