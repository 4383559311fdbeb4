// Stand-in for the AWS Android SDK Regions (not served): only the region the vault uses.
package com.amazonaws.regions;

public enum Regions {
    AP_SOUTH_1
}
