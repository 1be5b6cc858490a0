// Stand-in for the AMap search SDK (it needs AMap's cloud): the places of amap_places.json (class path) and the geometry the searches and location share.
package com.amap.api.services.core;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PlaceData {
    public static class Place {
        public String name, city, district;
        public double lat, lng;
    }

    private static List<Place> places;

    public static synchronized List<Place> all() {
        if (places == null) {
            places = Arrays.asList(new Gson().fromJson(new InputStreamReader(
                    PlaceData.class.getResourceAsStream("/amap_places.json"), StandardCharsets.UTF_8), Place[].class));
        }
        return places;
    }

    /** All places, nearest to the point first. */
    public static List<Place> byDistance(final double lat, final double lng) {
        List<Place> list = new ArrayList<>(all());
        Collections.sort(list, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Double.compare(metres(lat, lng, a.lat, a.lng), metres(lat, lng, b.lat, b.lng));
            }
        });
        return list;
    }

    /** Great-circle distance in metres. */
    public static double metres(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371008.8 * Math.asin(Math.sqrt(a));
    }

    /** A drive along straight roads: first north or south to the end's latitude, then east or west to it. */
    public static List<LatLonPoint> road(LatLonPoint from, LatLonPoint to) {
        return Arrays.asList(from, new LatLonPoint(to.getLatitude(), from.getLongitude()), to);
    }

    public static double length(List<LatLonPoint> points) {
        double m = 0;
        for (int i = 1; i < points.size(); i++) {
            LatLonPoint a = points.get(i - 1), b = points.get(i);
            m += metres(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
        }
        return m;
    }

    /** Seconds at an urban driving speed of 30 km/h. */
    public static double seconds(double metres) {
        return metres / (30 / 3.6);
    }
}
