// Stand-in for the AMap location SDK (it needs a device and AMap's cloud): a position fix with its city and nearest place.
package com.amap.api.location;

public class AMapLocation {
    private final double latitude, longitude;
    private final String city, poiName;

    AMapLocation(double latitude, double longitude, String city, String poiName) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.poiName = poiName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getPoiName() {
        return poiName;
    }
}
