/*
 * Deprecated short list of four tracker models; DeviceTypes covers many more, with codes and
 * labels.
 */
package com.renlavel.gps.tracker.enums;

@Deprecated
public enum DeviceType {
    Select, Concox, Concox_Ac, Coban;
}
