// Stand-in for the AMap search SDK (it needs AMap's cloud): one drive path for a query, with the taxi fare for its length.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceData;

import java.util.Collections;
import java.util.List;

public class DriveRouteResult {
    private final RouteSearch.DriveRouteQuery query;
    private final List<DrivePath> paths;

    DriveRouteResult(RouteSearch.DriveRouteQuery query) {
        this.query = query;
        paths = Collections.singletonList(new DrivePath(PlaceData.road(query.fromAndTo.from, query.fromAndTo.to)));
    }

    public List<DrivePath> getPaths() {
        return paths;
    }

    public LatLonPoint getStartPos() {
        return query.fromAndTo.from;
    }

    public LatLonPoint getTargetPos() {
        return query.fromAndTo.to;
    }

    public RouteSearch.DriveRouteQuery getDriveQuery() {
        return query;
    }

    /** 10 yuan for the first 3 km, then 2 yuan a km. */
    public float getTaxiCost() {
        double km = PlaceData.length(PlaceData.road(query.fromAndTo.from, query.fromAndTo.to)) / 1000;
        return (float) (10 + Math.max(0, km - 3) * 2);
    }

    public int describeContents() {
        return 0;
    }
}
