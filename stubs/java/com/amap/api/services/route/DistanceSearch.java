// Stand-in for the AMap search SDK (it needs AMap's cloud): measures from each origin to the destination (by road or straight), answering on the main looper.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceData;

import java.util.ArrayList;
import java.util.List;

public class DistanceSearch {
    public static final int TYPE_DRIVING_DISTANCE = 1;

    public interface OnDistanceSearchListener {
        void onDistanceSearched(DistanceResult result, int errorCode);
    }

    public static class DistanceQuery {
        List<LatLonPoint> origins = new ArrayList<>();
        LatLonPoint destination;
        int type = TYPE_DRIVING_DISTANCE;

        public void setOrigins(List<LatLonPoint> origins) {
            this.origins = origins;
        }

        public void setDestination(LatLonPoint destination) {
            this.destination = destination;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    private OnDistanceSearchListener listener;

    public DistanceSearch(Context context) throws AMapException {
    }

    public void setDistanceSearchListener(OnDistanceSearchListener listener) {
        this.listener = listener;
    }

    /**
     * The distances are worked out on the device from PlaceData rather than fetched from AMap's
     * service, and the answer always carries CODE_AMAP_SUCCESS, whereas the real SDK queries the
     * network and can report errors.
     */
    public void calculateRouteDistanceAsyn(final DistanceQuery query) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<DistanceItem> items = new ArrayList<>();
                LatLonPoint d = query.destination;
                for (LatLonPoint o : query.origins) {
                    double m = query.type == TYPE_DRIVING_DISTANCE ? PlaceData.length(PlaceData.road(o, d))
                            : PlaceData.metres(o.getLatitude(), o.getLongitude(), d.getLatitude(), d.getLongitude());
                    items.add(new DistanceItem((float) m, (float) PlaceData.seconds(m)));
                }
                if (listener != null) {
                    listener.onDistanceSearched(new DistanceResult(items), AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
