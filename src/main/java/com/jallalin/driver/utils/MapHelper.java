/*
 * Distance helper for latitude and longitude pairs given in degrees.
 */
package com.jallalin.driver.utils;

public class MapHelper {

    /** Great-circle distance in km, two decimals. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // Haversine formula with a 6371 km mean Earth radius; for rounding, 1.23456 km becomes
        // 123.456, rounds to 123 and returns 1.23.
        double km = 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return Math.round(km * 100) / 100.0;
    }
}
