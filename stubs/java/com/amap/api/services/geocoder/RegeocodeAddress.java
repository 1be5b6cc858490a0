// Stand-in for the AMap search SDK (it needs AMap's cloud): nearby places nearest first (at least the nearest one, the data being sparse), building = nearest place within the radius, formatted address = nearest place.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceData;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class RegeocodeAddress {
    private final List<PoiItem> pois = new ArrayList<>();
    private String building = "";
    private String formatAddress = "";

    RegeocodeAddress(RegeocodeQuery q) {
        double lat = q.point.getLatitude(), lng = q.point.getLongitude();
        for (PlaceData.Place p : PlaceData.byDistance(lat, lng)) {
            int m = (int) PlaceData.metres(lat, lng, p.lat, p.lng);
            if (pois.isEmpty()) {
                formatAddress = p.name;
            }
            if (m <= q.radius && pois.isEmpty()) {
                building = p.name;
            }
            if (m > q.radius && !pois.isEmpty()) {
                break;
            }
            pois.add(new PoiItem(p.name, new LatLonPoint(p.lat, p.lng), m));
        }
    }

    public List<PoiItem> getPois() {
        return pois;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getBuilding() {
        return building;
    }
}
