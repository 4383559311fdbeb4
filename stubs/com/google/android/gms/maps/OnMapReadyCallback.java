// Stand-in for Play services maps' OnMapReadyCallback: SupportMapFragment.getMapAsync hands the
// app its stand-in GoogleMap through this (the real SDK can't produce a GoogleMap on the JVM).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
