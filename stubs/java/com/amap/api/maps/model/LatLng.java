// Stand-in for the AMap SDK (the real map renderer is ARM-only native code): a map coordinate, latitude first.
package com.amap.api.maps.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
