// Stand-in for the AMap search SDK (it needs AMap's cloud): plans a drive from start to end along straight roads, answering on the main looper.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class RouteSearch {
    public static final int DRIVING_SINGLE_DEFAULT = 0;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;
        final int mode;

        /**
         * The waypoints, avoid areas and avoid road are dropped, so the planned drive never passes
         * through or avoids them, unlike the real SDK's query.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
        }
    }

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) throws AMapException {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    /**
     * The path is built locally along straight roads and always reported with CODE_AMAP_SUCCESS,
     * whereas the real SDK plans it on AMap's service and can fail.
     */
    public void calculateDriveRouteAsyn(final DriveRouteQuery query) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDriveRouteSearched(new DriveRouteResult(query), AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
