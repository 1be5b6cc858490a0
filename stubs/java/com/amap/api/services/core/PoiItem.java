// Stand-in for the AMap search SDK (it needs AMap's cloud): a place found by a search.
package com.amap.api.services.core;

public class PoiItem {
    private final String title;
    private final LatLonPoint latLonPoint;
    private final int distance;

    public PoiItem(String title, LatLonPoint latLonPoint, int distance) {
        this.title = title;
        this.latLonPoint = latLonPoint;
        this.distance = distance;
    }

    public String getTitle() {
        return title;
    }
}
