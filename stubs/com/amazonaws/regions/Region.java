// Stand-in for the AWS Android SDK Region (not served): Region.getRegion(Regions) for setRegion.
package com.amazonaws.regions;

public final class Region {
    private final Regions regions;

    private Region(Regions regions) { this.regions = regions; }

    public static Region getRegion(Regions regions) { return new Region(regions); }
}
